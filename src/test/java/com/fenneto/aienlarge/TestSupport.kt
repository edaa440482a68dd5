package com.fenneto.aienlarge

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.Socket
import java.time.Duration

/** Helpers the tests share: the server stand-in, and running the main looper while background work ends. */
object TestSupport {
    private var server: Process? = null

    /** Starts stubs/server/StubServer.java on 127.0.0.1:8765 (R.string.srv_link), once per test JVM. */
    @Synchronized
    fun startServer() {
        if (server != null || listening()) return
        server = ProcessBuilder("java", "stubs/server/StubServer.java", "8765")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT).start()
        Runtime.getRuntime().addShutdownHook(Thread { server?.destroy() })
        val deadline = System.currentTimeMillis() + 60000
        while (!listening()) {
            check(System.currentTimeMillis() < deadline && server!!.isAlive) { "the server stand-in did not start" }
            Thread.sleep(100)
        }
    }

    private fun listening() = try { Socket("127.0.0.1", 8765).close(); true } catch (e: Exception) { false }

    /** Runs the main looper (and its clock) until [done] holds, giving background threads real time. */
    fun idleUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** The next activity the app started, waiting for it up to [seconds]. */
    fun nextStarted(seconds: Int = 20): Intent? {
        var intent: Intent? = null
        idleUntil(seconds) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        return intent
    }

    /** FileProvider keeps each authority's folders in a static map, while each test has a new data folder. */
    fun clearFileProviderCache() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Launches the activity an intent names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}
