/*
 * Tests the purchase screen with IapConnector.testPaid deciding whether a purchase comes back
 * paid, and reads the outcome from Sharef coins, the InAppBilling preferences and AdsVariable.
 * open() builds the screen with the splash extra and idles the main looper so that posted setup
 * has run before a test looks at it. weekly() reads which of the two plan cards is selected.
 * testPaid is set on the class, so reset() and unpaid() put it back to false around every test.
 */
package com.fenneto.aienlarge

import android.content.*
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import com.aemerse.iap.IapConnector
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.Utils.Sharef
import com.fenneto.aienlarge.activity.MainActivity
import com.fenneto.aienlarge.activity.PrivacyPolicyActivity
import com.fenneto.aienlarge.purchase.PurchaseActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val billing get() = app.getSharedPreferences("InAppBilling", Context.MODE_PRIVATE)

    @Before
    fun reset() {
        IapConnector.testPaid = false
        AdsVariable.SubscriptionCheck = "11"; AdsVariable.fullscreen_purchase = "11"
        AdsVariable.purchase_avoid_continue_ads_online = "11"; AdsVariable.purchaseFlag = 0
    }

    @After
    fun unpaid() = run { IapConnector.testPaid = false }

    private fun open(splash: Boolean) = Robolectric.buildActivity(PurchaseActivity::class.java,
        Intent(app, PurchaseActivity::class.java).putExtra("splash", splash)).setup().get().also { idle() }

    private fun started() = TestSupport.nextStarted()!!.component!!.className
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** True when the weekly card is the selected one, false for monthly; the images and colours must agree. */
    private fun weekly(a: PurchaseActivity) = a.binding.run {
        // Every check is true when the weekly card is selected; distinct().single() throws if the
        // checks disagree, so a half-updated card fails the test instead of yielding a value.
        listOf(FirstPrice.currentTextColor == Color.WHITE, firstCoin.currentTextColor == Color.WHITE,
            secondPreice.currentTextColor != Color.WHITE, shadowOf(selectionFirst.drawable).createdFromResId == R.drawable.p_select,
            shadowOf(selectionSecond.drawable).createdFromResId == R.drawable.p_unselect,
            shadowOf(conFirst.background).createdFromResId == R.drawable.credit_bt_press).distinct().single()
    }

    @Test
    fun fromSplashPurchaseEndsUnpaidAndCloseLeadsHomeWith99Coins() {
        val a = open(splash = true)
        a.binding.conPremium.performClick()
        idle()
        // An unpaid purchase gives no coins and records subscribed as false.
        assertEquals(0, Sharef.getCurrentCoins(a))
        assertFalse(billing.getBoolean("subscribed", true))
        assertEquals(View.INVISIBLE, a.binding.cancel.visibility)
        // The close button appears only after three seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, a.binding.cancel.visibility)
        a.binding.cancel.performClick()
        // From the splash, close grants 99 coins and goes home.
        assertEquals(99, Sharef.getCurrentCoins(a))
        assertEquals(MainActivity::class.java.name, started())
        assertTrue(a.isFinishing)
    }

    @Test
    fun theChosenCardDecidesWhatAPaidPurchaseBuys() {
        IapConnector.testPaid = true
        val a = open(splash = false)
        // The monthly card starts selected.
        assertFalse(weekly(a))
        a.binding.conFirst.performClick()
        assertTrue(weekly(a))
        a.binding.conPremium.performClick()
        idle()
        // The weekly card buys the ai_enlarge_99 sku, gives 99 coins and switches
        // SubscriptionCheck to "1".
        assertEquals(99, Sharef.getCurrentCoins(a))
        assertTrue(billing.getBoolean("subscribed", false))
        assertEquals("ai_enlarge_99", billing.getString("sku", null))
        assertEquals("1", AdsVariable.SubscriptionCheck)
        // the weekly plan is now the user's own: tapping it again only says so
        a.binding.conFirst.performClick()
        assertEquals(a.getString(R.string.upgrade_plan), ShadowToast.getTextOfLatestToast())
        a.binding.conSecond.performClick()
        assertFalse(weekly(a))
        a.binding.conPremium.performClick()
        idle()
        // After switching to the monthly card, the purchase records ai_enlarge_219 and the count
        // reads 219.
        assertEquals(219, Sharef.getCurrentCoins(a))
        assertEquals("ai_enlarge_219", billing.getString("sku", null))
    }

    @Test
    fun offlineContinueShowsTheNetworkToastAndBuysNothing() {
        IapConnector.testPaid = true
        val a = open(splash = false)
        // With no active network the purchase is refused, so nothing is bought even though
        // testPaid is true.
        shadowOf(a.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        a.binding.conPremium.performClick()
        idle()
        assertEquals(a.getString(R.string.check_network_connection), ShadowToast.getTextOfLatestToast())
        assertEquals(0, Sharef.getCurrentCoins(a))
        assertFalse(billing.getBoolean("subscribed", false))
    }

    @Test
    fun linksAndCloseOutsideTheSplash() {
        val a = open(splash = false)
        a.binding.textPrivacyPolicy.performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, started())
        a.binding.textPlaySubs.performClick()
        val manage = TestSupport.nextStarted()!!.data.toString()
        // The manage link carries the monthly sku and the package name.
        assertTrue(manage, manage.contains("sku=ai_enlarge_219&package=com.fenneto.aienlarge"))
        // close: 99 coins, back to the caller (no home), the ad counter steps on; "0" resets it first
        AdsVariable.purchaseFlag = 3
        a.binding.cancel.performClick()
        idle()
        assertEquals(99, Sharef.getCurrentCoins(a))
        assertTrue(a.isFinishing)
        assertNull(TestSupport.nextStarted(1))
        // Outside the splash, close adds the 99 coins, starts nothing, finishes and steps the
        // counter from 3 to 4.
        assertEquals(4, AdsVariable.purchaseFlag)
        AdsVariable.purchase_avoid_continue_ads_online = "0"
        AdsVariable.fullscreen_purchase = "ca-app-pub-test"
        val b = open(splash = false)
        b.onBackPressed()
        // The counter reads 1 right after back, but the screen is finishing only once the looper
        // idles, so closing waits on posted work.
        assertEquals(1, AdsVariable.purchaseFlag)
        idle()
        assertTrue(b.isFinishing)
    }
}
