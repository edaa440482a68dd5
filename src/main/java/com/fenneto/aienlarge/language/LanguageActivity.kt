/*
 * Shows a fixed list of languages, saves the one the user picks and applies it as the app locale,
 * then moves to the next screen. While the screen is open, it may also preload intro native ads
 * and show a small native ad. The adapter reports taps through onClickItem, which stores the
 * chosen row in posTrue and globalLanguage. The done button reads those fields later. It writes
 * the choice to BOOKER_SpManager and to a "posTrue" preference file, then starts MainActivity or
 * InfoActivity depending on the "from" extra and whether the guide is completed.
 */
package com.fenneto.aienlarge.language

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenneto.aienlarge.AD.AdsNativeSmallUtils
import com.fenneto.aienlarge.AD.AdsPreloadUtils
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.activity.MainActivity
import com.fenneto.aienlarge.databinding.ActivityLanguageBinding
import com.fenneto.aienlarge.info.InfoActivity
import com.fenneto.aienlarge.Utils.HelperResizer

/**
 * Acts as its own adapter click listener, so row taps come back into onClickItem on this activity.
 */
class LanguageActivity : BaseActivity(), LanguageAdapter.OnClickItemListener {
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var binding: ActivityLanguageBinding
    var adapter: LanguageAdapter? = null
    /**
     * Index into languageList of the selected row; it is restored from preferences at start and
     * saved again on done.
     */
    var posTrue=0
    val TAG = "LanguageActivity"
    var From = -1
    var languageList = mutableListOf<LanguageModel_new>()
    /**
     * Stays null until the user taps a row, which decides which branch the done button takes.
     */
    private var globalLanguage: LanguageModel_new? = null
    private var mLastClickTime: Long = 0
    var selectedCode = "en"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The default is -1 when the extra is absent; only the value 2 shows the back button and
        // routes done to MainActivity.
        From = intent.getIntExtra("from", -1)
        Log.d("textFrom", From.toString())
        if (From == 2) {
            binding.backBtnAll.visibility = View.VISIBLE
        } else {
            binding.backBtnAll.visibility = View.INVISIBLE
        }
        // Intro ads are preloaded only while the guide is not completed and neither intro id
        // equals "11"; the loader is kept in a shared AdsVariable field.
        if (!BOOKER_SpManager.getGuideCompleted() &&
            !AdsVariable.native_intro_high.equals("11") &&
            !AdsVariable.native_intro.equals("11")
        ) {
            AdsVariable.adsPreloadUtilsIntro = AdsPreloadUtils(this)
            AdsVariable.adsPreloadUtilsIntro.callPreloadSmallNativeDouble(AdsVariable.native_intro_high, AdsVariable.native_intro)
        }

        // If either language ad id equals "11", the whole ad block and its shimmer are hidden and
        // no load is started.
        if (AdsVariable.native_language.equals("11") ||
            AdsVariable.native_language_high.equals("11")
        ) {
            binding.mainNative.root.visibility = View.GONE
            binding.mainNative.shimmerEffect.visibility = View.GONE
        } else {
            val adsNavtiveutils = AdsNativeSmallUtils(this)
            binding.mainNative.constraintAds.background = adsNavtiveutils.roundRectForBg
            binding.mainNative.root.visibility = View.VISIBLE
            // Loads with both the normal and high ids. On success the ad replaces the shimmer; on
            // failure the whole ad container is hidden.
            adsNavtiveutils.callAdMobNativeDouble(
                AdsVariable.adsPreloadUtilsLanguage, binding.mainNative.nativeView1.flNativeAds,
                AdsVariable.native_language,
                AdsVariable.native_language_high,
                this,
                object : AdsNativeSmallUtils.AdsInterface {
                    override fun nextActivity() {
                        binding.mainNative.nativeView1.flNativeAds.visibility = View.VISIBLE
                        binding.mainNative.shimmerEffect.visibility = View.GONE
                    }

                    override fun loadToFail() {
                        binding.mainNative.root.visibility = View.GONE

                    }

                })

        }

        sharedPreferences=this.getSharedPreferences("posTrue",Context.MODE_PRIVATE)
         // The default 0 is the first entry of allData, English.
         posTrue=sharedPreferences.getInt("posTrue",0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this@LanguageActivity)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // The list must be filled before the adapter is built, because the adapter receives this
        // same list.
        allData()
        adapter = LanguageAdapter(languageList, this@LanguageActivity, this@LanguageActivity)
        binding.recyclerView.adapter = adapter
        binding.done.setOnClickListener {
            Log.d(TAG, "onCreate: Clicked")
            if (this@LanguageActivity.globalLanguage != null) {
                BOOKER_SpManager.initializingSharedPreference(this@LanguageActivity)
                    BOOKER_SpManager.setLanguageCode(globalLanguage!!.lan_name)

                BaseActivity().setLocale(this@LanguageActivity, globalLanguage!!.lan_code)
                    BOOKER_SpManager.setLanguageCode(globalLanguage!!.lan_name)
                BOOKER_SpManager.setLanguageCodeSnip(globalLanguage!!.lan_code)
                BOOKER_SpManager.setLanguageSelected(true)

                // Saving the index lets a later visit that ends without a tap fall back to this
                // same row.
                sharedPreferences.edit().putInt("posTrue",posTrue!!.toInt()).apply()

                // From inside the app, the task is cleared and MainActivity restarted, so no
                // earlier screen stays behind the new one.
                if (From == 2) {
                    startActivity(
                        Intent(this@LanguageActivity, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    finish()
                } else {
                    // When the guide is already completed, this branch starts nothing and the
                    // screen stays open.
                    if (!BOOKER_SpManager.getGuideCompleted()) {
                        startActivity(
                            Intent(
                                this@LanguageActivity,
                                InfoActivity::class.java
                            )
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                        finish()
                    }
                }
            } else {
                // Nothing tapped yet: fall back to the saved position
                globalLanguage = languageList[posTrue]
                // The fallback applies the language at posTrue, for example 3 gives "hi". It
                // writes only the code and the selected flag, not the name or posTrue. It starts
                // InfoActivity without the clear-task flags.
                BOOKER_SpManager.initializingSharedPreference(this@LanguageActivity)
                BaseActivity().setLocale(this@LanguageActivity, globalLanguage!!.lan_code)
                BOOKER_SpManager.setLanguageCodeSnip(globalLanguage!!.lan_code)
                BOOKER_SpManager.setLanguageSelected(true)
                if (!BOOKER_SpManager.getGuideCompleted()) {
                    startActivity(Intent(this@LanguageActivity, InfoActivity::class.java))
                    finish()
                }
            }

        }
        resize()
        binding.backBtnAll.setOnClickListener { finish() }
    }

    /**
     * Compares the stored language with a code, ignoring case, so that for a stored "es" only the
     * Spanish row is created with its flag true.
     */
    fun getflag(str: String): Boolean {
        return (BaseActivity().getSelectedLanguage(this)
            .equals(str, ignoreCase = true))
    }

    /**
     * Builds 18 entries in a fixed order. posTrue is a plain index into this order, so inserting
     * or moving entries changes which language a saved position means, and a saved value must stay
     * within 0..17.
     */
    private fun allData() {

        languageList.add(LanguageModel_new("en", "English(Default)", getflag("en"), R.drawable.english_icon))
        languageList.add(LanguageModel_new("es", "Spanish(Español)", getflag("es"), R.drawable.spanish_icon))
        languageList.add(LanguageModel_new("pt", "Portuguese(Português)", getflag("pt"), R.drawable.portuguese_icon))
        languageList.add(LanguageModel_new("hi", "Hindi(हिंदी)", getflag("hi"), R.drawable.hindi_icon))
        languageList.add(LanguageModel_new("fr", "French(Français)", getflag("fr"),  R.drawable.french_icon))
        languageList.add(LanguageModel_new("de", "German(Deutsch)", getflag("de"), R.drawable.german_icon))
        languageList.add(LanguageModel_new("pa", "Punjabi(ਪੰਜਾਬੀ)", getflag("pa"),  R.drawable.panjabi_icon))
        languageList.add(LanguageModel_new("ru", "Russian(Русский)", getflag("ru"),  R.drawable.russian_icon))
        languageList.add(LanguageModel_new("in", "Indonesian(bahasa Indonesia)", getflag("in"), R.drawable.indonesian_icon))
        languageList.add(LanguageModel_new("ja", "Japanese(日本語)", getflag("ja"),  R.drawable.japanese_icon))
        languageList.add(LanguageModel_new("zh", "Chinese(中国人)", getflag("zh"),  R.drawable.chinese_icon))
        languageList.add(LanguageModel_new("nl", "Dutch(Nederlands)", getflag("nl"),  R.drawable.dutch_icon))
        languageList.add(LanguageModel_new("it", "Italian(Italiana)", getflag("it"),  R.drawable.italian_icon))
        languageList.add(LanguageModel_new("th", "Thai(แบบไทย)", getflag("th"),  R.drawable.thai_icon))
        languageList.add(LanguageModel_new("tr", "Turkish(Türkçe)", getflag("tr"), R.drawable.turkish_icon))
        languageList.add(LanguageModel_new("vi", "Vietnamese(Tiếng Việt)", getflag("vi"), R.drawable.vietnamese_icon))
        languageList.add(LanguageModel_new("ko", "Korean(한국인)", getflag("ko"),  R.drawable.korean_icon))
        languageList.add(LanguageModel_new("ms", "Malaysian(Malaysia)", getflag("ms"), R.drawable.malaysian_icon))

    }

    private fun resize() {
        // Measures the screen before the setSize calls that follow.
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding!!.constraintLayout3, 1080, 150, true)
        HelperResizer.setSize(binding!!.done, 90, 90, true)
        HelperResizer.setSize(binding!!.backBtnAll, 90, 90, true)
    }

    override fun onBackPressed() {
        // When opened from inside the app, back just closes this screen; otherwise the default
        // back handling runs.
        if (From == 2) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The parameter named position is the tapped model and pos is its index. Both are kept for the
     * done button, and all rows are redrawn so the list shows the new selection.
     */
    override fun onClickItem(position: LanguageModel_new, pos: Int) {
        posTrue=pos
        globalLanguage = position
        adapter!!.notifyDataSetChanged()
    }
}
