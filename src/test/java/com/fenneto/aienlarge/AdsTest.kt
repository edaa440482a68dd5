/*
 * Runs screens under Robolectric to check two things: native and banner areas end up hidden
 * whether their ad id is off or set, and returning to the foreground tries an app-open ad unless
 * needToShow is set. The tests change static AdsVariable fields, so setUp puts them back first.
 */
package com.fenneto.aienlarge

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.AD.MyApplication
import com.fenneto.aienlarge.activity.CropForAllActivity
import com.fenneto.aienlarge.activity.MainActivity
import com.fenneto.aienlarge.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        // Fixes the shared static values these tests depend on before each run.
        AdsVariable.needToShow = false
        AdsVariable.native_intro = "11"
        AdsVariable.adsPreloadUtilsLanguage = null
    }

    @Test
    fun nativeAndBannerAreasHideWhenOffOrUnfilled() {
        // The first pass uses "11" and the second a test unit id; the banner loop below does the
        // same.
        for (id in listOf("11", "ca-app-pub-test/native")) {
            AdsVariable.native_language = id; AdsVariable.native_language_high = id
            val c = Robolectric.buildActivity(LanguageActivity::class.java).create()
            val area = c.get().findViewById<View>(R.id.mainNative)
            // with an id the area shows (shimmer) while the load is under way
            assertEquals(if (id == "11") View.GONE else View.VISIBLE, area.visibility)
            // Once the looper has run, the area is hidden in both passes: either there is no id,
            // or the load brought no ad.
            c.start().resume().visible(); looper.idle()
            assertEquals(View.GONE, area.visibility)
        }
        for (id in listOf("11", "ca-app-pub-test/banner_cropAll")) {
            AdsVariable.banner_cropAll = id
            // The URI names a file that does not exist; only the banner area is checked.
            val crop = TestSupport.launch<CropForAllActivity>(
                Intent(app, CropForAllActivity::class.java).putExtra("URI", "file:///none.png"))
            looper.idle()
            assertEquals(View.GONE, crop.findViewById<View>(R.id.mainbanner).visibility)
            // an AdView is placed only when a load is made
            assertEquals(if (id == "11") 0 else 1, crop.findViewById<ViewGroup>(R.id.ad_view_container).childCount)
        }
    }

    @Test
    fun comingBackToTheForegroundTriesTheAppOpenAdAndMovesOn() {
        // Starts ProcessLifecycleOwner so the app's moves to background and foreground are
        // reported.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        AdsVariable.appopen = "ca-app-pub-test/appopen"
        val manager = (app as MyApplication).appOpenAdManager
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The one-second idle lets the process lifecycle's delayed stop event fire, so the next
        // resume counts as coming back.
        fun away() { home.pause().stop(); looper.idleFor(Duration.ofSeconds(1)) }
        fun back() { home.restart().resume(); looper.idle() }
        // The flag is reset after the first trip away, so only the return below can change it.
        away(); manager.isFaildLoadingAd = false
        AdsVariable.needToShow = true // away picking a photo: no app-open ad on return
        back()
        assertFalse(manager.isFaildLoadingAd)
        away(); back() // MainActivity.onResume cleared needToShow
        assertTrue("the app-open load was tried and its failure handled", manager.isFaildLoadingAd)
        assertFalse(home.get().isFinishing)
        home.pause().stop().destroy(); looper.idleFor(Duration.ofSeconds(1))
    }
}
