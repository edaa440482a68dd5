/*
 * Tests the language picker and the three-slide guide, which share state through the
 * MySharedPref123 preferences. The picker writes language_code_snip and language_selected, and the
 * guide writes guide_completed. The next screen each one opens depends on those keys, on the
 * intent's from extra, and on AdsVariable.premiumScreen and SubscriptionCheck. open() launches a
 * screen with a from value, and each test follows the chain through the next started intent.
 */
package com.fenneto.aienlarge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.activity.MainActivity
import com.fenneto.aienlarge.activity.SplashActivity
import com.fenneto.aienlarge.info.InfoActivity
import com.fenneto.aienlarge.language.LanguageActivity
import com.fenneto.aienlarge.purchase.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageAndGuideTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The getter reopens the preferences on every read, so each assertion sees what the activities
     * last committed.
     */
    private val state get() = app.getSharedPreferences("MySharedPref123", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        TestSupport.startServer()
        AdsVariable.native_language = "11"; AdsVariable.native_intro = "11"
        AdsVariable.premiumScreen = "0"; AdsVariable.SubscriptionCheck = "0"
    }

    /**
     * from defaults to 1; the settings test shows settings passing 2, which here shows a back
     * button and ends at the home screen.
     */
    private fun <T : Activity> open(cls: Class<T>, from: Int = 1): T =
        TestSupport.launch(Intent(app, cls).putExtra("from", from))

    /** Taps the language row at [pos] through the adapter's own view, then done. */
    private fun choose(lang: LanguageActivity, pos: Int?) {
        val list = lang.findViewById<RecyclerView>(R.id.recyclerView)
        if (pos != null) {
            // A RecyclerView creates no view holders until it is measured and laid out, so a
            // 1080x1920 pass binds the rows and findViewHolderForAdapterPosition can find pos.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        }
        // With pos null only done is pressed, so the picker falls back to the row saved under
        // posTrue.
        lang.findViewById<View>(R.id.done).performClick()
    }

    private fun assertOpens(cls: Class<*>, next: Intent?) = assertEquals(cls.name, next!!.component!!.className)

    @Test
    fun choosingSpanishSavesItAndOpensTheGuideInSpanish() {
        choose(open(LanguageActivity::class.java), 1)
        val next = TestSupport.nextStarted()
        assertOpens(InfoActivity::class.java, next)
        // Row 1 saves the code es and marks the language as chosen.
        assertEquals("es", state.getString("language_code_snip", null))
        assertTrue(state.getBoolean("language_selected", false))
        // as after a restart, only the saved code can bring Spanish back
        Locale.setDefault(Locale.ENGLISH)
        // Both the JVM default and the app configuration go back to English, so any Spanish that
        // follows has to come from the guide applying its saved code.
        app.resources.updateConfiguration(Configuration(app.resources.configuration).apply { setLocale(Locale.ENGLISH) }, null)
        val guide = TestSupport.launch<InfoActivity>(next!!)
        assertEquals("es", guide.resources.configuration.locales[0].language)
        assertEquals("Amplía tus fotos", guide.getString(R.string.info_title))
        // posTrue records the chosen row, which is how a later visit can preselect it.
        assertEquals(1, app.getSharedPreferences("posTrue", Context.MODE_PRIVATE).getInt("posTrue", -1))
    }

    @Test
    fun doneWithoutATapTakesTheSavedRowAndFromSettingsRestartsHome() {
        // Row 3 is pre-saved, so a bare done has to resolve it, and it resolves to hi.
        app.getSharedPreferences("posTrue", Context.MODE_PRIVATE).edit().putInt("posTrue", 3).commit()
        choose(open(LanguageActivity::class.java), null)
        assertOpens(InfoActivity::class.java, TestSupport.nextStarted())
        assertEquals("hi", state.getString("language_code_snip", null))

        state.edit().putBoolean("guide_completed", true).commit()
        // After the guide is done, from 2 shows the back button, and done then restarts home in a
        // cleared task instead of opening the guide.
        val lang = open(LanguageActivity::class.java, 2)
        assertEquals(View.VISIBLE, lang.findViewById<View>(R.id.back_btn_all).visibility)
        choose(lang, 4)
        val home = TestSupport.nextStarted()
        assertOpens(MainActivity::class.java, home)
        assertTrue(home!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(lang.isFinishing)
        // Row 4 saves fr.
        assertEquals("fr", state.getString("language_code_snip", null))
    }

    @Test
    fun theGuideWalksThreeSlidesThenOpensPremiumAndTheNextStartGoesThere() {
        state.edit().putBoolean("language_selected", true).commit()
        val guide = open(InfoActivity::class.java)
        val title = guide.findViewById<View>(R.id.constraintLayout2).findViewById<TextView>(R.id.infoTitle)
        val next = guide.findViewById<View>(R.id.moveText)
        for (s in listOf(R.string.info_title_second_slide, R.string.info_title_third_slide)) {
            next.performClick()
            // Idling lets the slide change land before the title is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(guide.getString(s), title.text.toString())
        }
        // No screen starts until the third tap.
        assertNull(shadowOf(app).nextStartedActivity)
        next.performClick()
        assertTrue(state.getBoolean("guide_completed", false))
        val premium = TestSupport.nextStarted()
        assertOpens(PurchaseActivity::class.java, premium)
        // The splash extra makes the purchase screen behave as it does after a first start.
        assertTrue(premium!!.getBooleanExtra("splash", false))

        // Because guide_completed is saved, a new splash goes straight to purchase.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertOpens(PurchaseActivity::class.java, TestSupport.nextStarted())
    }

    @Test
    fun theGuideSkipsPremiumWhenSubscribedOrPremiumIsOff() {
        for (flag in listOf("premiumScreen", "SubscriptionCheck")) {
            // Each pass turns on one flag by itself, premiumScreen "1" or SubscriptionCheck "1",
            // and either alone makes three taps end the guide at home.
            AdsVariable.premiumScreen = if (flag == "premiumScreen") "1" else "0"
            AdsVariable.SubscriptionCheck = if (flag == "SubscriptionCheck") "1" else "0"
            val next = open(InfoActivity::class.java).findViewById<View>(R.id.moveText)
            repeat(3) { next.performClick() }
            assertOpens(MainActivity::class.java, TestSupport.nextStarted())
        }
    }
}
