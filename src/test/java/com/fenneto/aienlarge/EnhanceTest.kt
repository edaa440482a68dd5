/*
 * ImageFlows holds helpers the image tests share: clicks that fail on a missing view, the download
 * folder and the My Creations count, a pixel comparison and a permission grant. EnhanceTest
 * prepares a cropped JPEG, coins and the API key from stubs/firestore.json. It then drives
 * EnlargerPreviewActivity through an upload against the server that TestSupport starts, and
 * EnlargerResultActivity through saving, sharing and going back. Screens pass data through static
 * fields such as MainActivity.tools and CropForAllActivity.file, so each test sets them before
 * building a screen.
 */
package com.fenneto.aienlarge

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.Utils.Sharef
import com.fenneto.aienlarge.activity.CropForAllActivity
import com.fenneto.aienlarge.activity.EnlargerPreviewActivity
import com.fenneto.aienlarge.activity.EnlargerResultActivity
import com.fenneto.aienlarge.activity.MainActivity
import com.fenneto.aienlarge.activity.MainActivity.Tools
import com.fenneto.aienlarge.activity.MyCreationActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.fenneto.aienlarge.ImageFlows.click
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlin.math.abs

/** What the image-flow tests share (issues 7, 9 and 10). */
internal object ImageFlows {
    /**
     * The !! turns a missing view into a NullPointerException, so a wrong id fails the test at
     * once.
     */
    fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
    fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()
    fun saved() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Ai Enlarger/Image")
    /**
     * Builds a fresh MyCreationActivity on each call and counts its list adapter's items.
     */
    fun listedInMyCreations() = Robolectric.buildActivity(MyCreationActivity::class.java).setup().get()
        .findViewById<RecyclerView>(R.id.rv_all_image)!!.adapter!!.itemCount

    /** Mean channel difference between [b] and the part of [a] that starts [left] pixels in. */
    fun meanDiff(a: Bitmap, b: Bitmap, left: Int = 0): Double {
        var sum = 0L
        for (y in 0 until b.height) for (x in 0 until b.width) {
            // a must be at least left plus b's width wide and at least b's height tall, or
            // getPixel throws.
            val p = a.getPixel(left + x, y); val q = b.getPixel(x, y)
            sum += abs(Color.red(p) - Color.red(q)) + abs(Color.green(p) - Color.green(q)) + abs(Color.blue(p) - Color.blue(q))
        }
        // Dividing by three channels per pixel gives an average per channel in 0..255, with alpha
        // ignored; for example, every pixel off by 6 in red only gives 6/3 = 2.
        return sum / (3.0 * b.width * b.height)
    }

    /** Answers the app's permission request (if any) as the user granting it. */
    fun grant(a: Activity) {
        // Does nothing when no permission was requested.
        val req = shadowOf(a).lastRequestedPermission ?: return
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*req.requestedPermissions)
        // Every requested permission is answered as granted, with one result per permission.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(req.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }
}

/** Issues 7 and 9: crop → EnlargerPreviewActivity (five tools) → EnlargerResultActivity. */
@RunWith(RobolectricTestRunner::class)
class EnhanceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The file is read relative to the working directory; its api_enlarge entry becomes
     * APiTokenEnlarge in setUp.
     */
    private val key = JSONObject(File("stubs/firestore.json").readText()).getJSONObject("api_key").getJSONObject("key")
    private lateinit var crop: Bitmap
    /**
     * Captured once so that restoreApiBase can put back a base a test redirected.
     */
    private val apiBase = System.getProperty("aienlarge.api.base")
    private var noResultServer: HttpServer? = null

    @Before
    fun setUp() {
        TestSupport.startServer()
        AdsVariable.APiTokenEnlarge = key.getString("api_enlarge")
        // Makes this a non-subscriber run so each tool charges coins; subscriberKeepsCoins
        // switches it to "1".
        AdsVariable.SubscriptionCheck = "11"
        AdsVariable.banner_Result = "11"; AdsVariable.fullscreen_Result = "11"; AdsVariable.Result_Flag = 0
        MainActivity.name = "Tool"
        // The crop screen's output: a 400x300 JPEG with detail and a narrow tonal range.
        crop = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        for (y in 0 until 300) for (x in 0 until 400) {
            // Red alternates 70 and 180 in 4-pixel cells, green ramps 60 to 179 across x, and blue
            // 190 to 71 down y; for example, at x=399 green is 60+119=179 by integer division.
            val v = if ((x / 4 + y / 4) % 2 == 0) 70 else 180
            crop.setPixel(x, y, Color.rgb(v, 60 + x * 120 / 400, 190 - y * 120 / 300))
        }
        CropForAllActivity.file = File(app.cacheDir, "crop.jpg").apply { outputStream().use { crop.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        // Tests compare against the decoded JPEG, not the drawn pixels, so compression loss does
        // not count as a tool's change.
        crop = decode(CropForAllActivity.file!!)
        Sharef.CurrentCoins(app, 10)
        // Empties the save folder so the save test can expect exactly one file.
        ImageFlows.saved().deleteRecursively()
    }

    private fun decode(f: File) = f.inputStream().use { BitmapFactory.decodeStream(it) }
    /**
     * Returns null until ImgPreview holds a bitmap drawable, which is what idleUntil waits for.
     */
    private fun shown(a: Activity) = ((a.findViewById<ImageView>(R.id.ImgPreview)!!.drawable as? BitmapDrawable)?.bitmap)

    /** The preview for [tool], upload tapped. */
    private fun upload(tool: Tools): EnlargerPreviewActivity {
        // The tool is set before the preview is built; the screen is given no intent.
        MainActivity.tools = tool
        val preview = Robolectric.buildActivity(EnlargerPreviewActivity::class.java).setup().get()
        preview.click(R.id.UploadBtn)
        return preview
    }

    private fun resultScreen(): EnlargerResultActivity { // as a base64 tool leaves it
        EnlargerPreviewActivity.isUrl = false
        EnlargerPreviewActivity.finalBitmap = crop
        return Robolectric.buildActivity(EnlargerResultActivity::class.java).setup().get()
    }

    @Test
    fun eachToolUploadsTheCropAndShowsItsComputedResultForThreeCoins() {
        for (tool in Tools.values()) {
            // Coins are reset for each tool, so 7 after a run means exactly three were charged for
            // that tool.
            Sharef.CurrentCoins(app, 10)
            upload(tool)
            val next = TestSupport.nextStarted(30)
            assertEquals(tool.name, EnlargerResultActivity::class.java.name, next?.component?.className)
            val result = TestSupport.launch<EnlargerResultActivity>(next!!)
            assertTrue(tool.name, TestSupport.idleUntil { shown(result) != null })
            val pic = shown(result)!!
            if (tool == Tools.ENLARGEIMAGE) {
                // ENLARGEIMAGE doubles each side, from 400x300 to 800x600; scaled back down, it
                // must stay within a mean difference of 6.
                assertEquals(800 to 600, pic.width to pic.height)
                assertTrue("enlarged from the crop", ImageFlows.meanDiff(Bitmap.createScaledBitmap(pic, 400, 300, true), crop) < 6)
            } else {
                assertEquals(tool.name, 400 to 300, pic.width to pic.height)
                val d = ImageFlows.meanDiff(pic, crop)
                // Other tools keep 400x300; a difference below 3 would count as unchanged and one
                // above 40 as a different picture.
                assertTrue("$tool changed the crop ($d)", d in 3.0..40.0) // changed, yet still the crop
            }
            assertEquals(tool.name, 7, Sharef.getCurrentCoins(app))
        }
    }

    @Test
    fun subscriberKeepsCoins() {
        AdsVariable.SubscriptionCheck = "1"
        upload(Tools.ENLARGEIMAGE)
        assertTrue(TestSupport.nextStarted(30) != null)
        assertEquals(10, Sharef.getCurrentCoins(app))
    }

    @After
    fun restoreApiBase() {
        // Restores the base a test may have redirected and stops the no-result server with no
        // delay.
        System.setProperty("aienlarge.api.base", apiBase)
        noResultServer?.stop(0)
    }

    /** An image API that answers every call with success and no result, as when the body reports an error. */
    private fun noResultApi(): String {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Drains the request before answering with HTTP 200 and an error body, so the app sees a
        // successful call that carries no image.
        server.createContext("/") { ex ->
            ex.requestBody.readAllBytes()
            val body = """{"error_code":-1,"error_msg":"no result"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        noResultServer = server
        return "http://127.0.0.1:${server.address.port}/api/"
    }

    @Test
    fun wrongKeyNonPictureOrNoResultEndsInTryAgainWhoseOkClosesThePreview() {
        val picture = CropForAllActivity.file
        val noResult = noResultApi()
        val notPicture = File(app.cacheDir, "notes.jpg").apply { writeText("not a picture") }
        // The cases run in this order: every tool with a wrong key, then ENLARGEIMAGE with a
        // non-picture file, then every tool with no result.
        val cases = Tools.values().map { it to "wrong-key" } + (Tools.ENLARGEIMAGE to "not a picture") +
            Tools.values().map { it to "no result" }
        for ((tool, fault) in cases) {
            // Each branch sets only what its fault needs. The non-picture case restores the real
            // key after the wrong-key runs, and the no-result cases restore the picture and switch
            // the API base, which stays switched until restoreApiBase.
            if (fault == "wrong-key") AdsVariable.APiTokenEnlarge = "wrong-key"
            else if (fault == "not a picture") { AdsVariable.APiTokenEnlarge = key.getString("api_enlarge"); CropForAllActivity.file = notPicture }
            else { CropForAllActivity.file = picture; System.setProperty("aienlarge.api.base", noResult) }
            val preview = upload(tool)
            assertTrue("$tool/$fault", TestSupport.idleUntil(30) { ShadowDialog.getLatestDialog() is AlertDialog })
            assertNull(shadowOf(app).nextStartedActivity)
            val alert = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(alert.isShowing && !preview.isFinishing)
            assertEquals(app.getString(R.string.tryagain), alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            // Tapping OK on the Try again alert must finish the preview, and coins stay at 10
            // because a failed call charges nothing.
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("$tool/$fault", preview.isFinishing)
            assertEquals(10, Sharef.getCurrentCoins(app))
        }
    }

    @Test
    fun saveWritesOneFileThatMyCreationsListsThenSaysAlreadySavedAndBackGoesHome() {
        val result = resultScreen()
        // grant answers any permission request the save raised, and the file is checked only after
        // that.
        result.click(R.id.LinShaveBtn)
        ImageFlows.grant(result)
        val files = ImageFlows.saved().listFiles()!!
        assertEquals(1, files.size)
        assertEquals(400, decode(files[0]).width)
        assertEquals(1, ImageFlows.listedInMyCreations())

        // A second save of the same image writes nothing and shows the already-saved toast.
        result.click(R.id.LinShaveBtn)
        ImageFlows.grant(result)
        assertEquals(app.getString(R.string.already_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(1, ImageFlows.saved().listFiles()!!.size)

        // After a save, back goes straight to MainActivity with no confirm dialog.
        result.click(R.id.BackBtn)
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted()?.component?.className)
        assertTrue(result.isFinishing)
    }

    @Test
    fun shareOffersTheImageThroughTheFileProvider() {
        TestSupport.clearFileProviderCache()
        val result = resultScreen()
        result.click(R.id.LinShare)
        val chooser = TestSupport.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream URI must come from the app's fileprovider authority under the content scheme.
        assertEquals("content" to "${app.packageName}.fileprovider", uri.scheme to uri.authority)
        val sent = decode(File(app.cacheDir, uri.lastPathSegment!!)) // the provider's "cache" root
        assertEquals(400 to 300, sent.width to sent.height)
    }

    @Test
    fun backWithNothingSavedAsksToConfirm() {
        val result = resultScreen()
        // With nothing saved, back shows a confirm dialog instead of leaving.
        result.click(R.id.BackBtn)
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.isShowing && !result.isFinishing && shadowOf(app).nextStartedActivity == null)
        // Cancel closes only the dialog; OK on a second back then goes to MainActivity.
        confirm.click(R.id.conCancel)
        assertFalse(confirm.isShowing || result.isFinishing)
        result.click(R.id.BackBtn)
        ShadowDialog.getLatestDialog().click(R.id.conOk)
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted()?.component?.className)
    }
}
