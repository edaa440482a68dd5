/*
 * Tests each home tool from its tap, through the camera-or-gallery dialog, to its crop screen, and
 * the rules those crop screens apply before they continue. choose() plays the picker: it answers
 * the intent the dialog started, either with a camera file written at EXTRA_OUTPUT or with a
 * picked gallery URI. It then returns the intent the home screen starts next. crop() launches that
 * crop screen and waits for a picture. coinAndNetworkRule() checks both refusals and leaves the
 * screen with enough coins and a network, so the caller can continue from there.
 */
package com.fenneto.aienlarge

import android.app.Activity
import android.content.Intent
import android.content.pm.*
import android.graphics.*
import android.net.*
import android.provider.MediaStore
import android.view.*
import android.widget.TextView
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.Utils.Sharef
import com.fenneto.aienlarge.activity.*
import com.theartofdev.edmodo.cropper.CropImageView
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        AdsVariable.SubscriptionCheck = "11"; AdsVariable.fullscreen_CropAll = "11"; AdsVariable.fullscreen_Crop = "11"
        AdsVariable.CropAll_avoid_continue_ads_online = "11"; AdsVariable.Crop_avoid_continue_ads_online = "11"
        TestSupport.clearFileProviderCache()
        // Registering a camera activity lets ACTION_IMAGE_CAPTURE resolve in Robolectric's package
        // manager, which knows no camera app unless one is added.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
    }

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun picture() = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
    /**
     * Returns the class name of the given intent, which defaults to the next started one, and
     * throws if nothing was started.
     */
    private fun started(i: Intent? = TestSupport.nextStarted()) = i!!.component!!.className
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Picks camera or gallery in the open dialog; the camera puts a 200x100 picture behind its EXTRA_OUTPUT.
     * The result goes to the home screen that [back] gives, the same one unless the system recreated it.
     */
    private fun choose(home: MainActivity, camera: Boolean, picked: Uri? = null, back: () -> MainActivity = { home }): Intent {
        ShadowDialog.getLatestDialog().findViewById<View>(if (camera) R.id.conFromCamera else R.id.conFromGallery).performClick()
        // The dialog starts the picker for a result from the home screen, so the request is taken
        // from that activity's shadow.
        val asked = shadowOf(home).nextStartedActivityForResult.intent
        if (camera) {
            val out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            // The capture target must be a FileProvider URI under the cache path, so the home
            // screen can later read the file at that name.
            assertEquals("content://com.fenneto.aienlarge.fileprovider/cache", out.toString().substringBeforeLast('/'))
            // Writes a 200x100 JPEG to the cache file the URI names, as the camera app would.
            File(app.cacheDir, out.lastPathSegment!!).outputStream().use { picture().compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } else assertEquals(Intent.ACTION_PICK, asked.action)
        // Clearing the started list makes the later nextStarted() return what the result handler
        // starts, not the picker request.
        shadowOf(app).clearNextStartedActivities()
        // A camera result carries no data because the picture already sits at EXTRA_OUTPUT, while
        // a gallery result carries the picked URI.
        shadowOf(back()).receiveResult(asked, Activity.RESULT_OK, if (camera) null else Intent().setData(picked))
        return TestSupport.nextStarted()!!
    }

    /**
     * croppedImage stays null until the cropper has loaded the picture, so the wait makes sure the
     * image is in place before any tap.
     */
    private fun <T : Activity> crop(intent: Intent): T = TestSupport.launch<T>(intent).also { a ->
        assertTrue(TestSupport.idleUntil { a.findViewById<CropImageView>(R.id.cropImageView).croppedImage != null })
    }

    /** Continue with 2 coins asks for coins, with 3 offline asks for a network; both stay. Leaves 3 coins, online. */
    private fun coinAndNetworkRule(a: Activity) {
        // Two coins are refused with a toast, three coins with no active network are refused with
        // another toast, and neither refusal starts a screen.
        Sharef.CurrentCoins(app, 2)
        a.click(R.id.continuBtn)
        assertEquals(a.getString(R.string.please_add_coin), ShadowToast.getTextOfLatestToast())
        assertNull(TestSupport.nextStarted(1))
        Sharef.CurrentCoins(app, 3)
        val cm = a.getSystemService(ConnectivityManager::class.java)
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        a.click(R.id.continuBtn)
        assertEquals(a.getString(R.string.check_network_connection), ShadowToast.getTextOfLatestToast())
        assertNull(TestSupport.nextStarted(1))
        // Restoring the saved network info leaves the screen online for the caller's next step.
        shadowOf(cm).setActiveNetworkInfo(online)
    }

    @Test
    fun homeCameraPictureReachesTheEnlargePreview() {
        Sharef.CurrentCoins(app, 5)
        // A banner id is set, so the layout is checked with an ad slot that stays empty.
        AdsVariable.banner_main = "ca-app-pub-test/banner_main"
        val home = home()
        assertEquals("5", home.findViewById<TextView>(R.id.txtCoin).text.toString())
        // the banner that never fills leaves the tools on screen above it
        val tool = Rect()
        // getGlobalVisibleRect returns false for a view entirely off screen, so a false result or
        // a zero height would fail here.
        assertTrue("$tool", home.findViewById<View>(R.id.conExpand).getGlobalVisibleRect(tool) && tool.height() > 0)
        home.click(R.id.conEnlarge)
        val next = choose(home, camera = true)
        assertEquals(CropForAllActivity::class.java.name, started(next))
        assertEquals("ENLARGEIMAGE", next.getStringExtra("NAME"))
        crop<CropForAllActivity>(next).click(R.id.continuBtn)
        assertEquals(EnlargerPreviewActivity::class.java.name, started())
        val jpeg = CropForAllActivity.file!!
        assertEquals(app.cacheDir, jpeg.parentFile)
        // inJustDecodeBounds reads only the header, which gives the type and size without decoding
        // the pixels; 200x100 shows that the untouched crop keeps the camera picture's full size.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        jpeg.inputStream().use { BitmapFactory.decodeStream(it, null, opts) }
        assertEquals("image/jpeg 200x100", "${opts.outMimeType} ${opts.outWidth}x${opts.outHeight}")
    }

    @Test
    fun returningHomeKeepsOneBannerAndACameraPictureOutlivesTheRecreatedScreen() {
        AdsVariable.banner_main = "ca-app-pub-test/banner_main"; AdsVariable.premiumScreen = "0"
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A full pause-to-resume cycle must still leave exactly one child in the banner container,
        // so resuming does not add a second banner.
        screen.pause().stop().restart().start().resume()
        assertEquals(1, screen.get().findViewById<ViewGroup>(R.id.ad_view_container).childCount)
        screen.get().click(R.id.conUpscale)
        // The result goes to a recreated instance, so the camera file's URI has to outlive the
        // first screen for the crop screen to start.
        val next = choose(screen.get(), camera = true) { screen.recreate().get() }
        assertEquals(CropForAllActivity::class.java.name, started(next))
        assertEquals("UPSCALEANIME", next.getStringExtra("NAME"))
    }

    @Test
    fun everyToolOpensTheChoiceAndAGalleryPickReachesItsCropScreen() {
        val home = home()
        val picked = Uri.parse("content://media/external/images/media/7")
        // Expand has no NAME: it goes to CropActivity, and getStringExtra returns null, matching
        // the null in the pair.
        for ((button, name) in listOf(R.id.conEnlarge to "ENLARGEIMAGE", R.id.conUpscale to "UPSCALEANIME",
                R.id.conRetouch to "RETOURCH", R.id.conEnhancePhoto to "ENHANCEPHOTO", R.id.conSharpen to "SHARPENPHOTO",
                R.id.conExpand to null)) {
            home.click(button)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            val next = choose(home, camera = false, picked = picked)
            assertEquals((if (name == null) CropActivity::class else CropForAllActivity::class).java.name, started(next))
            assertEquals(name, next.getStringExtra("NAME"))
            // The gallery URI is passed on as a string under the URI extra.
            assertEquals(picked.toString(), next.getStringExtra("URI"))
        }
    }

    @Test
    fun cropForToolsNeedsCoinsAndNetworkUnlessSubscribedAndCropsTheDraggedWindow() {
        val file = File(app.cacheDir, "pick.png").apply { outputStream().use { picture().compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val a = crop<CropForAllActivity>(Intent(app, CropForAllActivity::class.java).putExtra("URI", Uri.fromFile(file).toString()))
        coinAndNetworkRule(a)
        // The subscribed value "1", zero coins and no network together show that a subscriber
        // continues anyway.
        AdsVariable.SubscriptionCheck = "1"
        Sharef.CurrentCoins(app, 0)
        shadowOf(a.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // a subscriber needs neither; drag the window's right edge to the middle first
        val view = a.findViewById<CropImageView>(R.id.cropImageView)
        // The down point is 14 pixels inside the right edge, where the window's edge handle lies;
        // moving to the middle halves the width, so the 200-pixel picture should crop to about 100
        // wide and keep its full 100 height.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to view.width - 14f, MotionEvent.ACTION_MOVE to view.width / 2f,
                MotionEvent.ACTION_UP to view.width / 2f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.height / 2f, 0))
        }
        a.click(R.id.continuBtn)
        assertEquals(EnlargerPreviewActivity::class.java.name, started())
        val cropped = CropForAllActivity.file!!.inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(100, cropped.height)
        assertTrue("${cropped.width}", cropped.width in 95..105)
    }

    @Test
    fun expandCameraPictureIsFittedCroppedAndOpensExpandUnderTheCoinRule() {
        val home = home()
        home.click(R.id.conExpand)
        val next = choose(home, camera = true)
        assertEquals(CropActivity::class.java.name, started(next))
        val a = crop<CropActivity>(next)
        coinAndNetworkRule(a)
        // Clearing the field first makes sure the assertion below reads the bitmap that this
        // continue produced.
        CropActivity.mBitmap = null
        a.click(R.id.continuBtn)
        assertEquals(ExpandActivity::class.java.name, started())
        // the 200x100 picture was fitted to the 320-pixel-wide screen (Robolectric's default) before cropping
        assertEquals("320x160", CropActivity.mBitmap!!.run { "${width}x$height" })
    }
}
