package com.fenneto.aienlarge

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The start (README): Android is the host and Robolectric stands in for it. This does the host's
 * part only: it starts the manifest's providers, launches the launcher activity, and runs the main
 * looper and the clock, launching each activity the app starts, printing its name and saving a
 * picture of its screen under target/. It stops once no new screen has opened for a minute of app
 * time. start.sh runs it with the server stand-in listening.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, PackageManager.MATCH_ALL).first()
        var intent: Intent? = Intent(launcher).setClassName(app, info.activityInfo.name)
        var screen = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            println("started: " + cls.simpleName)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            intent = null
            var idle = 0
            while (intent == null && idle < 600) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
                idle++
                if (idle == 20) save(activity, ++screen)
                intent = shadowOf(app).nextStartedActivity
            }
            if (idle < 20) save(activity, ++screen)
        }
    }

    private fun save(activity: Activity, n: Int) {
        val view = activity.window.decorView
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screen-$n-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screen: " + file.path)
    }
}
