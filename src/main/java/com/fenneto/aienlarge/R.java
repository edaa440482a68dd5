package com.fenneto.aienlarge;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int _969696 = 0x7f050000;
        public static final int appcolor = 0x7f05001e;
        public static final int black = 0x7f050023;
        public static final int dialog_text_color = 0x7f050065;
        public static final int native_ad_tag_bg = 0x7f050256;
        public static final int native_ad_tag_text = 0x7f050257;
        public static final int native_button_color = 0x7f050258;
        public static final int native_button_text_color = 0x7f050259;
        public static final int native_text_color_body = 0x7f05025a;
        public static final int native_text_color_title = 0x7f05025b;
        public static final int purple_200 = 0x7f050266;
        public static final int purple_500 = 0x7f050267;
        public static final int purple_700 = 0x7f050268;
        public static final int shimmer_color = 0x7f05026f;
        public static final int teal_200 = 0x7f050276;
        public static final int teal_700 = 0x7f050277;
        public static final int white = 0x7f05027a;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ai_enlarge_image = 0x7f070074;
        public static final int ai_enlarge_image_press = 0x7f070075;
        public static final int ai_enlarge_image_unpress = 0x7f070076;
        public static final int ai_expand_and_autofill = 0x7f070077;
        public static final int ai_expand_and_autofill_press = 0x7f070078;
        public static final int ai_expand_and_autofill_unpress = 0x7f070079;
        public static final int ai_photo_expand_tx = 0x7f07007a;
        public static final int back_button_ui = 0x7f07007d;
        public static final int back_press = 0x7f07007e;
        public static final int back_unpress = 0x7f07007f;
        public static final int bg = 0x7f070080;
        public static final int border = 0x7f070081;
        public static final int camera_bt_press = 0x7f07008a;
        public static final int camera_bt_unpress = 0x7f07008b;
        public static final int camera_icon_press = 0x7f07008c;
        public static final int camera_icon_unpress = 0x7f07008d;
        public static final int chinese_icon = 0x7f07008e;
        public static final int close_button_ui = 0x7f07008f;
        public static final int close_press = 0x7f070090;
        public static final int close_unpress = 0x7f070091;
        public static final int con_lang_button_ui = 0x7f0700a5;
        public static final int con_privacy_p_button_ui = 0x7f0700a6;
        public static final int con_rate_app_button_ui = 0x7f0700a7;
        public static final int con_share_app_button_ui = 0x7f0700a8;
        public static final int credit_bt_press = 0x7f0700a9;
        public static final int credit_bt_unpress = 0x7f0700aa;
        public static final int credit_coin_bg = 0x7f0700ab;
        public static final int credit_press = 0x7f0700ac;
        public static final int credit_unpress = 0x7f0700ad;
        public static final int d_cancel_bt_press = 0x7f0700b1;
        public static final int d_cancel_bt_unpress = 0x7f0700b2;
        public static final int d_popup_bg = 0x7f0700b3;
        public static final int delet_bt_icn_press = 0x7f0700b4;
        public static final int delet_bt_icn_unpress = 0x7f0700b5;
        public static final int delete_dialog_button_ui = 0x7f0700b6;
        public static final int delete_icon = 0x7f0700b7;
        public static final int delete_icon_ui = 0x7f0700b8;
        public static final int deselect_bt = 0x7f0700b9;
        public static final int dialog_text_color = 0x7f0700bf;
        public static final int done_button_ui = 0x7f0700c0;
        public static final int done_press = 0x7f0700c1;
        public static final int done_unpress = 0x7f0700c2;
        public static final int dutch_icon = 0x7f0700c4;
        public static final int empty_logo = 0x7f0700c5;
        public static final int english_icon = 0x7f0700c6;
        public static final int enhance_photo_color_constract = 0x7f0700c7;
        public static final int enhance_photo_color_contrast_press = 0x7f0700c8;
        public static final int enhance_photo_color_contrast_unpress = 0x7f0700c9;
        public static final int fill = 0x7f0700ca;
        public static final int french_icon = 0x7f0700cb;
        public static final int from_camera = 0x7f0700cc;
        public static final int from_gallery = 0x7f0700cd;
        public static final int gallery_bt_unpress = 0x7f0700ce;
        public static final int gallery_button_ui = 0x7f0700cf;
        public static final int gallery_icon_press = 0x7f0700d0;
        public static final int gallery_icon_unpress = 0x7f0700d1;
        public static final int generate_bt_press = 0x7f0700d2;
        public static final int generate_bt_unpress = 0x7f0700d3;
        public static final int generate_button_ui = 0x7f0700d4;
        public static final int german_icon = 0x7f0700d5;
        public static final int get_premium_button_ui = 0x7f0700d6;
        public static final int go_premium_press = 0x7f0700d7;
        public static final int go_premium_unpress = 0x7f0700d8;
        public static final int hindi_icon = 0x7f0700db;
        public static final int ic_launcher_background = 0x7f0700de;
        public static final int ic_launcher_foreground = 0x7f0700df;
        public static final int indonesian_icon = 0x7f0700e7;
        public static final int info_bg1 = 0x7f0700e8;
        public static final int info_bg2 = 0x7f0700e9;
        public static final int info_bg3 = 0x7f0700ea;
        public static final int italian_icon = 0x7f0700eb;
        public static final int japanese_icon = 0x7f0700ec;
        public static final int korean_icon = 0x7f0700ed;
        public static final int language_bg = 0x7f0700ee;
        public static final int language_press = 0x7f0700ef;
        public static final int language_unpress = 0x7f0700f0;
        public static final int lin_save_button_ui = 0x7f0700f1;
        public static final int loading = 0x7f0700f2;
        public static final int loading_popup_bg = 0x7f0700f3;
        public static final int malaysian_icon = 0x7f0700fc;
        public static final int my_creation_bt_press = 0x7f07012c;
        public static final int my_creation_bt_unpress = 0x7f07012d;
        public static final int mycreation_button_ui = 0x7f07012e;
        public static final int mycreationtext_color = 0x7f07012f;
        public static final int next_button_ui = 0x7f070131;
        public static final int next_press = 0x7f070132;
        public static final int next_unpress = 0x7f070133;
        public static final int omly_line = 0x7f070140;
        public static final int p_line = 0x7f070141;
        public static final int p_logo = 0x7f070142;
        public static final int p_select = 0x7f070143;
        public static final int p_unselect = 0x7f070144;
        public static final int panjabi_icon = 0x7f070145;
        public static final int pointer = 0x7f070146;
        public static final int popup_bg = 0x7f070147;
        public static final int portuguese_icon = 0x7f070148;
        public static final int privcy_policy_press = 0x7f070149;
        public static final int privcy_policy_unpress = 0x7f07014a;
        public static final int rate_app_press = 0x7f07014b;
        public static final int rate_app_unpress = 0x7f07014c;
        public static final int result_txt_bg = 0x7f07014d;
        public static final int retouch_and_fix_blurry = 0x7f07014e;
        public static final int retouch_and_fix_blurry_press = 0x7f07014f;
        public static final int retouch_and_fix_blurry_unpress = 0x7f070150;
        public static final int russian_icon = 0x7f070151;
        public static final int save_bt_press = 0x7f070152;
        public static final int save_bt_press_icon = 0x7f070153;
        public static final int save_bt_unpress = 0x7f070154;
        public static final int save_bt_unpress_icon = 0x7f070155;
        public static final int save_icon_ui = 0x7f070156;
        public static final int select = 0x7f070157;
        public static final int setting_button_ui = 0x7f070158;
        public static final int setting_press = 0x7f070159;
        public static final int setting_text_color = 0x7f07015a;
        public static final int setting_unpress = 0x7f07015b;
        public static final int share_app_press = 0x7f07015c;
        public static final int share_app_unpress = 0x7f07015d;
        public static final int share_bt_press = 0x7f07015e;
        public static final int share_bt_press_icon = 0x7f07015f;
        public static final int share_bt_unpress = 0x7f070160;
        public static final int share_bt_unpress_icon = 0x7f070161;
        public static final int share_icon_ui = 0x7f070162;
        public static final int sharpen_and_clear = 0x7f070163;
        public static final int sharpen_and_clear_photo_press = 0x7f070164;
        public static final int sharpen_and_clear_photo_unpress = 0x7f070165;
        public static final int size_press = 0x7f070166;
        public static final int size_unpress = 0x7f070167;
        public static final int spanish_icon = 0x7f070168;
        public static final int splash_bg = 0x7f070169;
        public static final int splash_logo = 0x7f07016a;
        public static final int thai_icon = 0x7f07016e;
        public static final int transperent_bg = 0x7f070171;
        public static final int turkish_icon = 0x7f070172;
        public static final int tx_bg = 0x7f070173;
        public static final int txt_color = 0x7f070174;
        public static final int unfill = 0x7f070175;
        public static final int upscale_image_anime = 0x7f070176;
        public static final int upscale_image_anime_you_love_press = 0x7f070177;
        public static final int upscale_image_anime_you_love_unpress = 0x7f070178;
        public static final int vietnamese_icon = 0x7f070179;
    }

    public static final class font {
        private font() {}

        public static final int baloo_regular = 0x7f080000;
        public static final int gilroy_bold = 0x7f080001;
        public static final int gilroy_heavy = 0x7f080002;
        public static final int gilroy_light = 0x7f080003;
        public static final int gilroy_medium = 0x7f080004;
        public static final int gilroy_regular = 0x7f080005;
        public static final int gilroy_semibold = 0x7f080006;
    }

    public static final class id {
        private id() {}

        public static final int BackBTN = 0x7f090003;
        public static final int BackBtn = 0x7f090004;
        public static final int DeleteIcon = 0x7f090008;
        public static final int FirstPrice = 0x7f09000a;
        public static final int HorizonScroll = 0x7f09000b;
        public static final int ImgPreview = 0x7f09000d;
        public static final int IvGallery = 0x7f09000e;
        public static final int IvSetting = 0x7f09000f;
        public static final int LinShare = 0x7f090010;
        public static final int LinShaveBtn = 0x7f090011;
        public static final int ScannerImg = 0x7f090019;
        public static final int TxtMOBILEVERTICAL = 0x7f09001c;
        public static final int UploadBtn = 0x7f09001d;
        public static final int ad_advertiser = 0x7f090056;
        public static final int ad_attribution = 0x7f090057;
        public static final int ad_body = 0x7f090058;
        public static final int ad_call_to_action = 0x7f090059;
        public static final int ad_headline = 0x7f09005a;
        public static final int ad_icon = 0x7f09005b;
        public static final int ad_stars = 0x7f09005c;
        public static final int ad_view = 0x7f09005d;
        public static final int ad_view_container = 0x7f09005e;
        public static final int ad_view_container12 = 0x7f09005f;
        public static final int admob_background = 0x7f090063;
        public static final int ads_lay = 0x7f090064;
        public static final int back_btn_all = 0x7f090075;
        public static final int btnDelete = 0x7f090087;
        public static final int btnShare = 0x7f090088;
        public static final int btn_card = 0x7f090089;
        public static final int button_ll = 0x7f09008b;
        public static final int cancel = 0x7f09008e;
        public static final int cl_instruction_logo = 0x7f09009d;
        public static final int conCancel = 0x7f0900a5;
        public static final int conCoin = 0x7f0900a6;
        public static final int conEnhancePhoto = 0x7f0900a7;
        public static final int conEnlarge = 0x7f0900a8;
        public static final int conExpand = 0x7f0900a9;
        public static final int conFirst = 0x7f0900aa;
        public static final int conFromCamera = 0x7f0900ab;
        public static final int conFromGallery = 0x7f0900ac;
        public static final int conLanguage = 0x7f0900ad;
        public static final int conLayout = 0x7f0900ae;
        public static final int conMyCreation = 0x7f0900af;
        public static final int conOk = 0x7f0900b0;
        public static final int conPopup = 0x7f0900b1;
        public static final int conPremium = 0x7f0900b2;
        public static final int conPrivacyPolicy = 0x7f0900b3;
        public static final int conRateApp = 0x7f0900b4;
        public static final int conRetouch = 0x7f0900b5;
        public static final int conSecond = 0x7f0900b6;
        public static final int conShareApp = 0x7f0900b7;
        public static final int conSharpen = 0x7f0900b8;
        public static final int conTopBar = 0x7f0900b9;
        public static final int conUpscale = 0x7f0900ba;
        public static final int con_collection_Top_bar = 0x7f0900bb;
        public static final int con_display_top_Bar = 0x7f0900bc;
        public static final int con_popup_delete_Btn = 0x7f0900bd;
        public static final int constraintAds = 0x7f0900c0;
        public static final int constraintLayout2 = 0x7f0900c1;
        public static final int constraintLayout3 = 0x7f0900c2;
        public static final int continuBtn = 0x7f0900c7;
        public static final int cropImageView = 0x7f0900cd;
        public static final int deleteIcon = 0x7f0900de;
        public static final int done = 0x7f0900ee;
        public static final int dot1 = 0x7f0900f0;
        public static final int dot2 = 0x7f0900f1;
        public static final int dot3 = 0x7f0900f2;
        public static final int dot4 = 0x7f0900f3;
        public static final int dots_indicator = 0x7f0900f4;
        public static final int fb_background = 0x7f09010d;
        public static final int firstCoin = 0x7f090112;
        public static final int flNativeAds = 0x7f090119;
        public static final int flag_img = 0x7f09011a;
        public static final int guid2 = 0x7f09012e;
        public static final int guideline = 0x7f09012f;
        public static final int guideline2 = 0x7f090130;
        public static final int guideline3 = 0x7f090131;
        public static final int guideline4 = 0x7f090132;
        public static final int guideline5 = 0x7f090133;
        public static final int guideline6 = 0x7f090134;
        public static final int guideline7 = 0x7f090135;
        public static final int guideline8 = 0x7f090136;
        public static final int imageView2 = 0x7f090144;
        public static final int infoSubTitle = 0x7f090149;
        public static final int infoTitle = 0x7f09014a;
        public static final int instruction_logo = 0x7f09014b;
        public static final int ivAppLogo = 0x7f090150;
        public static final int ivBackBtn = 0x7f090151;
        public static final int ivCamera = 0x7f090152;
        public static final int ivDisplay = 0x7f090153;
        public static final int ivEmpty = 0x7f090154;
        public static final int ivPline = 0x7f090155;
        public static final int iv_collection_back_btn = 0x7f090156;
        public static final int iv_display = 0x7f090157;
        public static final int lan_select = 0x7f09015b;
        public static final int lan_txt = 0x7f09015c;
        public static final int layADs12 = 0x7f09015d;
        public static final int mainBigNative = 0x7f090169;
        public static final int mainNative = 0x7f09016a;
        public static final int mainbanner = 0x7f09016b;
        public static final int moveText = 0x7f09018d;
        public static final int nativeView1 = 0x7f0901a6;
        public static final int native_ad_body = 0x7f0901a7;
        public static final int native_ad_call_to_action = 0x7f0901a8;
        public static final int native_ad_icon = 0x7f0901a9;
        public static final int native_ad_layout = 0x7f0901aa;
        public static final int native_ad_social_context = 0x7f0901ab;
        public static final int native_ad_title = 0x7f0901ac;
        public static final int parent = 0x7f0901c9;
        public static final int privacyTOpBarBack_Btn = 0x7f0901d6;
        public static final int privacyTOpBarText = 0x7f0901d7;
        public static final int recyclerView = 0x7f0901df;
        public static final int row_item_img = 0x7f0901ea;
        public static final int rv_all_image = 0x7f0901eb;
        public static final int saveIcon = 0x7f0901ec;
        public static final int secondCoin = 0x7f090201;
        public static final int secondPreice = 0x7f090202;
        public static final int selectionFirst = 0x7f090205;
        public static final int selectionSecond = 0x7f090206;
        public static final int shareIcon = 0x7f090208;
        public static final int shimmerEffect = 0x7f09020b;
        public static final int splashLogo = 0x7f09021b;
        public static final int splash_progress = 0x7f09021c;
        public static final int star_lay = 0x7f090228;
        public static final int textPlaySubs = 0x7f090245;
        public static final int textPrivacyPolicy = 0x7f090246;
        public static final int textView11 = 0x7f09024b;
        public static final int textView2 = 0x7f09024c;
        public static final int textView3 = 0x7f09024d;
        public static final int textView4 = 0x7f09024e;
        public static final int titleTV = 0x7f09025b;
        public static final int topBar = 0x7f09025f;
        public static final int topBarOfPrivacyPolicy = 0x7f090260;
        public static final int txt1 = 0x7f09026c;
        public static final int txt2 = 0x7f09026d;
        public static final int txt3 = 0x7f09026e;
        public static final int txt4 = 0x7f09026f;
        public static final int txtCoin = 0x7f090270;
        public static final int txtLANDSCAPE = 0x7f090271;
        public static final int txtPORTRAIT = 0x7f090272;
        public static final int txtSQUARE = 0x7f090273;
        public static final int txtWIDESCREEN = 0x7f090274;
        public static final int txtpremium = 0x7f090275;
        public static final int vi_display_back_btn = 0x7f09027c;
        public static final int viewPager = 0x7f09027d;
        public static final int webboost = 0x7f090286;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_crop = 0x7f0c001c;
        public static final int activity_crop_for_all = 0x7f0c001d;
        public static final int activity_display_img = 0x7f0c001e;
        public static final int activity_enlarger_preview = 0x7f0c001f;
        public static final int activity_enlarger_result = 0x7f0c0020;
        public static final int activity_expand = 0x7f0c0021;
        public static final int activity_expand_result = 0x7f0c0022;
        public static final int activity_info = 0x7f0c0023;
        public static final int activity_language = 0x7f0c0024;
        public static final int activity_main = 0x7f0c0025;
        public static final int activity_my_creation = 0x7f0c0026;
        public static final int activity_privacy_policy = 0x7f0c0027;
        public static final int activity_purchase = 0x7f0c0028;
        public static final int activity_setting = 0x7f0c0029;
        public static final int activity_splash = 0x7f0c002a;
        public static final int banner_all = 0x7f0c002c;
        public static final int language_item_new = 0x7f0c0043;
        public static final int layout_all_image_item = 0x7f0c0044;
        public static final int layout_back_dialog = 0x7f0c0045;
        public static final int layout_choose_camera_gallery = 0x7f0c0046;
        public static final int layout_delete_dialog = 0x7f0c0047;
        public static final int layout_scanner = 0x7f0c0048;
        public static final int main_small_native_bottom_button = 0x7f0c004d;
        public static final int native_admob_small_bottom_button = 0x7f0c007a;
        public static final int native_shimmer_small_bottom_button = 0x7f0c007b;
        public static final int shimmer_small_all_banner_layout = 0x7f0c0086;
        public static final int slide_view = 0x7f0c0087;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_round = 0x7f0f0001;
    }

    public static final class string {
        private string() {}

        public static final int AI_Enlarge_image = 0x7f120000;
        public static final int AI_Photo_Expand = 0x7f120001;
        public static final int Ads_free = 0x7f120002;
        public static final int Ai_Expand = 0x7f120003;
        public static final int Camera = 0x7f120004;
        public static final int Continue = 0x7f120005;
        public static final int Credit = 0x7f120006;
        public static final int Cropped_Image = 0x7f120007;
        public static final int Enhance_photo_color = 0x7f120008;
        public static final int Exit = 0x7f120009;
        public static final int Gallery = 0x7f12000a;
        public static final int Get_Premium = 0x7f12000b;
        public static final int Image_enlarge = 0x7f12000c;
        public static final int Please_wait = 0x7f12000d;
        public static final int Preview = 0x7f12000e;
        public static final int Privacy_Policy = 0x7f12000f;
        public static final int Retouch_and_fix = 0x7f120010;
        public static final int Setting = 0x7f120011;
        public static final int Share_app = 0x7f120012;
        public static final int Sharpen_photo = 0x7f120013;
        public static final int Upscale_Image_anime = 0x7f120014;
        public static final int already_toast = 0x7f120030;
        public static final int app_name = 0x7f120032;
        public static final int cancel = 0x7f12003a;
        public static final int check_network_connection = 0x7f12003e;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120040;
        public static final int delete = 0x7f12005c;
        public static final int delete_dialog_title = 0x7f12005d;
        public static final int dialog_title = 0x7f12005e;
        public static final int expand_image = 0x7f120061;
        public static final int fullAppId = 0x7f120068;
        public static final int gcm_defaultSenderId = 0x7f120069;
        public static final int generate = 0x7f12006a;
        public static final int google_api_key = 0x7f12006b;
        public static final int google_app_id = 0x7f12006c;
        public static final int google_crash_reporting_api_key = 0x7f12006d;
        public static final int google_play = 0x7f12006e;
        public static final int google_storage_bucket = 0x7f12006f;
        public static final int image_without_watermark = 0x7f120072;
        public static final int info_done = 0x7f120073;
        public static final int info_next = 0x7f120074;
        public static final int info_sub_title = 0x7f120075;
        public static final int info_subtitle_second_slide = 0x7f120076;
        public static final int info_subtitle_third_slide = 0x7f120077;
        public static final int info_title = 0x7f120078;
        public static final int info_title_second_slide = 0x7f120079;
        public static final int info_title_third_slide = 0x7f12007a;
        public static final int language = 0x7f12007c;
        public static final int loading_image = 0x7f12007d;
        public static final int myCreation = 0x7f1200d5;
        public static final int no = 0x7f1200d9;
        public static final int no_image_yet = 0x7f1200da;
        public static final int ok = 0x7f1200e2;
        public static final int oops = 0x7f1200e3;
        public static final int please_add_coin = 0x7f1200ea;
        public static final int please_wiat_dialog = 0x7f1200eb;
        public static final int pre_description = 0x7f1200ec;
        public static final int privacy_link = 0x7f1200ed;
        public static final int project_id = 0x7f1200ee;
        public static final int rate_app = 0x7f1200ef;
        public static final int result = 0x7f1200f0;
        public static final int save = 0x7f1200f8;
        public static final int save_image = 0x7f1200f9;
        public static final int share = 0x7f1200fb;
        public static final int showingads = 0x7f1200fc;
        public static final int size_toast = 0x7f1200fd;
        public static final int something_went = 0x7f1200fe;
        public static final int sorry_some_issue = 0x7f1200ff;
        public static final int srv_link = 0x7f120100;
        public static final int string_Ads = 0x7f120102;
        public static final int sub_success = 0x7f120103;
        public static final int take_moment = 0x7f120104;
        public static final int toast_save = 0x7f120105;
        public static final int tryagain = 0x7f120106;
        public static final int txt_save_dialog = 0x7f120107;
        public static final int unlimited_ai_expand = 0x7f120108;
        public static final int unlock_premium_feature = 0x7f120109;
        public static final int upgrade_plan = 0x7f12010a;
        public static final int yes = 0x7f12010c;
    }

    public static final class style {
        private style() {}

        public static final int AlertDialogButton = 0x7f130002;
        public static final int MyProgressDialog = 0x7f130125;
        public static final int RatingBar = 0x7f130134;
        public static final int ShapeAppearanceOverlay_App_CornerSize10Percent = 0x7f130162;
        public static final int Theme_AIEnlarger = 0x7f1301e9;
        public static final int TransparentDialogTheme = 0x7f1302b9;
    }

    public static final class xml {
        private xml() {}

        public static final int file_paths = 0x7f150000;
        public static final int network_security_config = 0x7f150002;
    }
}
