/*
 * Launches SplashActivity under Robolectric with different stored progress, cached settings and
 * network conditions, then checks which screen it opens, how much clock time passed, and what ends
 * up in AdsVariable and the settings cache. Network conditions come from replacing the JVM-wide
 * default ProxySelector: a proxy on a refused port, or a local socket that replays raw HTTP
 * answers. start() runs the main looper until one activity is started, then drains the remaining
 * work to prove no second one follows. The setup starts the local settings server and clears
 * shared AdsVariable fields, and the teardown puts the proxy selector back.
 */
package com.fenneto.aienlarge

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.activity.MainActivity
import com.fenneto.aienlarge.activity.SplashActivity
import com.fenneto.aienlarge.info.InfoActivity
import com.fenneto.aienlarge.language.LanguageActivity
import com.fenneto.aienlarge.purchase.PurchaseActivity
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured before any test swaps it, so restore() can put it back and a test's proxy does not
     * reach later tests in the same JVM.
     */
    private val proxies = ProxySelector.getDefault()

    @Before
    fun server() {
        TestSupport.startServer()
        // These values outlive a test, so they are cleared; otherwise a key left by an earlier
        // test could satisfy a later key assertion.
        AdsVariable.APiTokenEnlarge = null
        AdsVariable.APiTokenExpand = null
        AdsVariable.needToShow = false
    }

    @After
    fun restore() = ProxySelector.setDefault(proxies)

    /** Progress as BOOKER_SpManager / InfoActivity keep it, and settings cached by an earlier start. */
    private fun given(guideDone: Boolean, vararg cached: Pair<String, String>) {
        // commit() writes synchronously, so the values are stored before the activity starts;
        // firstStartOpensTheLanguageList skips given() and so reaches the language list.
        app.getSharedPreferences("MySharedPref123", Context.MODE_PRIVATE).edit()
            .putBoolean("language_selected", true).putBoolean("guide_completed", guideDone).commit()
        val e = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
        cached.forEach { e.putString(it.first, it.second) }
        e.commit()
    }

    /** Every connection goes through a proxy on [port]. */
    private fun throughProxy(port: Int) = ProxySelector.setDefault(object : ProxySelector() {
        // Every URI gets the same HTTP proxy, so the settings request cannot bypass it.
        override fun select(uri: URI?) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port)))
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: java.io.IOException?) {}
    })

    /** Settings server unreachable: the proxy refuses every connection. */
    private fun serverDown() = throughProxy(9)

    /** The settings request gets [answers] in turn, sent raw by a proxy that then hangs up. */
    private fun served(vararg answers: String) {
        // Port 0 picks a free port, bound to loopback only.
        val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        // A daemon thread, so one still blocked in accept() does not keep the JVM alive.
        thread(isDaemon = true) {
            // One answer per connection, in order; use closes each connection once its answer is
            // written.
            for (answer in answers) socket.accept().use { c ->
                val request = c.getInputStream().bufferedReader(Charsets.ISO_8859_1)
                // Reads up to the blank line that ends the request headers; ISO-8859-1 maps each
                // byte to one char, so Content-Length counted in chars matches the bytes sent.
                while (!request.readLine().isNullOrEmpty()) {}
                c.getOutputStream().write(answer.toByteArray(Charsets.ISO_8859_1))
            }
        }
        throughProxy(socket.localPort)
    }

    /** Runs the splash; returns the screen it opened and the clock time it took, checking it opens only one. */
    private fun start(): Pair<Intent, Long> {
        // This clock moves with Robolectric's looper, which idleUntil advances 50 ms at a time, so
        // took counts the splash's posted delays, not wall time.
        val t0 = SystemClock.uptimeMillis()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = TestSupport.nextStarted(30)!!
        val took = SystemClock.uptimeMillis() - t0
        // Lets any timers still pending fire, then gives background threads real time to post, so
        // the assertion below catches a second screen being opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        return next to took
    }

    private fun assertOpens(cls: Class<*>, next: Intent) = assertEquals(cls.name, next.component!!.className)

    @Test
    fun firstStartOpensTheLanguageList() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = TestSupport.nextStarted()!!
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // The -1 default makes a missing extra fail.
        assertEquals(1, next.getIntExtra("from", -1))
    }

    @Test
    fun onlineStartTakesTheServedSettingsAndKeysThenOpensTheGuide() {
        // The guide is not done, so the guide screen is expected; the cached banner_main must be
        // replaced by the served value in both AdsVariable and the cache.
        given(false, "banner_main" to "11")
        val (next, _) = start()
        assertOpens(InfoActivity::class.java, next)
        assertEquals("ca-app-pub-test/banner_main", AdsVariable.banner_main)
        val cache = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
        assertEquals("ca-app-pub-test/banner_main", cache.getString("banner_main", null))
        assertEquals("local-enlarge-key-7f3a", AdsVariable.APiTokenEnlarge)
        assertEquals("local-expand-key-2c9d", AdsVariable.APiTokenExpand)
    }

    @Test
    fun unreachableServerKeepsTheCachedSubscriptionAndOpensHome() {
        given(true, "SubscriptionCheck" to "1")
        serverDown()
        val (next, took) = start()
        assertOpens(MainActivity::class.java, next)
        assertTrue("no app-open wait with appopenSplash 11: $took", took < 4000)
        // The key is set even though the settings request failed.
        assertEquals("local-enlarge-key-7f3a", AdsVariable.APiTokenEnlarge)
    }

    @Test
    fun servedEntryWithoutValueOrBodyCutShortStillOpensHome() {
        given(true, "SubscriptionCheck" to "1")
        // # separates entries and $ a name from its value, as the banner_main assertion shows;
        // ads_load has no value.
        val body = "ads_load#banner_main\$ca-app-pub-test/served"
        served("HTTP/1.1 200 OK\r\nContent-Length: ${body.length}\r\n\r\n$body",
            "HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nbanner_main\$ca-app")
        assertOpens(MainActivity::class.java, start().first)
        assertEquals("ca-app-pub-test/served", AdsVariable.banner_main)
        assertOpens(MainActivity::class.java, start().first)
    }

    @Test
    fun appOpenSplashIdRunsTheTimerUntilTheLoadFailsThenOpensPremium() {
        given(true, "appopenSplash" to "ca-app-pub-test/appopenSplash")
        serverDown()
        val (next, took) = start()
        assertOpens(PurchaseActivity::class.java, next)
        // The default false means the extra must be present and true.
        assertTrue(next.getBooleanExtra("splash", false))
        // ads init (2 s), then the timer's ticks see the failed app-open load (2 s) and move on
        assertTrue("the app-open timer waited: $took", took in 4000..29999)
    }

    @Test
    fun offlineStartWarnsWaitsAndFollowsTheCachedPremiumFlag() {
        given(true, "premiumScreen" to "1")
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network makes the device read as offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        val (next, took) = start()
        assertOpens(MainActivity::class.java, next)
        assertEquals(app.getString(R.string.check_network_connection), ShadowToast.getTextOfLatestToast())
        assertTrue("ads init 2000 ms + offline 2500 ms: $took", took >= 4500)
    }
}
