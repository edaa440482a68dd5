/*
 * Drives the expand flow under Robolectric: a 400x400 crop reaches ExpandActivity through the
 * static CropActivity.mBitmap, a ratio button picks the shape, and the upload button makes a call
 * that either opens ExpandResultActivity or shows a try-again alert. setUp must run before every
 * test because the activities read their inputs from static AdsVariable fields, Sharef preferences
 * and the save folder rather than from the intent. That setup is the expand key from
 * stubs/firestore.json, the ad and subscription values, ten coins and an empty folder. Each test
 * reads its outcome from views, the coin count, the next started intent or the latest dialog.
 */
package com.fenneto.aienlarge

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.Utils.Sharef
import com.fenneto.aienlarge.activity.CropActivity
import com.fenneto.aienlarge.activity.ExpandActivity
import com.fenneto.aienlarge.activity.ExpandResultActivity
import com.fenneto.aienlarge.activity.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import java.io.File

/** Issue 10: CropActivity → ExpandActivity (ratio, generate) → ExpandResultActivity. */
@RunWith(RobolectricTestRunner::class)
class ExpandTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Squares 20 pixels wide alternate a brightness offset of 0 or 60 over a diagonal gradient, so
     * a shifted placement changes many pixels; for example pixel (399, 0) sits in square (19, 0),
     * odd, so c is 60 and the colour is rgb(249, 60, 160), which stays within 0..255.
     */
    private val crop = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply {
        for (y in 0 until 400) for (x in 0 until 400) {
            val c = if ((x / 20 + y / 20) % 2 == 0) 0 else 60 // detail in brightness only, which JPEG keeps best
            setPixel(x, y, Color.rgb(x * 190 / 400 + c, y * 190 / 400 + c, 100 + c))
        }
    }
    /**
     * Maps each mode name that Sharef stores to its ratio button, so marked() can report
     * highlighted buttons by name.
     */
    private val modes = mapOf("MOBILEVERTICAL" to R.id.TxtMOBILEVERTICAL, "PORTRAIT" to R.id.txtPORTRAIT,
        "SQUARE" to R.id.txtSQUARE, "LANDSCAPE" to R.id.txtLANDSCAPE, "WIDESCREEN" to R.id.txtWIDESCREEN)

    @Before
    fun setUp() {
        TestSupport.startServer()
        // The key is read from the same stub file each time, so a test that overwrites it, like
        // the failed-call test, does not affect the others.
        AdsVariable.APiTokenExpand = JSONObject(File("stubs/firestore.json").readText())
            .getJSONObject("api_key").getJSONObject("key").getString("api_expand")
        AdsVariable.SubscriptionCheck = "11"
        AdsVariable.banner_Expand = "11"; AdsVariable.banner_Result = "11"
        AdsVariable.fullscreen_ExpandResult = "11"; AdsVariable.ExpandResult_Flag = 0
        // ExpandActivity takes its picture from this static field, so it has to be set before any
        // expand() call.
        CropActivity.mBitmap = crop
        // Ten coins make the cost visible: a three-coin generate leaves 7, and a failure leaves
        // 10.
        Sharef.CurrentCoins(app, 10)
        // Emptying the save folder lets the save test expect exactly one file.
        ImageFlows.saved().deleteRecursively()
    }

    private fun expand() = Robolectric.buildActivity(ExpandActivity::class.java).setup().get()
    /**
     * A button counts as marked when its background shares a constant state with the size_press
     * drawable, and the result is the set of mode names whose buttons pass.
     */
    private fun marked(a: Activity) = modes.filter { (_, id) ->
        a.findViewById<View>(id)!!.background.constantState == ContextCompat.getDrawable(a, R.drawable.size_press)!!.constantState
    }.keys

    @Test
    fun widescreenGenerateShowsTheCropCentredOnA16by9PictureForThreeCoins() {
        // Saving SQUARE first shows that the widescreen tap overrides an earlier saved mode.
        Sharef.setMode(app, "SQUARE") // left by an earlier visit
        val screen = expand()
        screen.click(R.id.txtWIDESCREEN)
        screen.click(R.id.UploadBtn)
        val next = TestSupport.nextStarted(30)
        assertEquals(ExpandResultActivity::class.java.name, next?.component?.className)
        val result = TestSupport.launch<ExpandResultActivity>(next!!)
        val pic = (result.findViewById<ImageView>(R.id.ImgPreview)!!.drawable as BitmapDrawable).bitmap
        assertEquals(400, pic.height)
        // For a height of 400, |w*9 - 6400| <= 16 admits only widths 710, 711 and 712.
        assertTrue("16:9, got ${pic.width}x${pic.height}", Math.abs(pic.width * 9 - pic.height * 16) <= 16)
        // For width 711 the offset is (711 - 400) / 2 = 155, so the crop is compared against
        // columns 155 to 554.
        val d = ImageFlows.meanDiff(pic, crop, (pic.width - 400) / 2) // 2 px off gives about 7
        assertTrue("crop in the middle (mean diff $d)", d < 4)
        assertEquals(7, Sharef.getCurrentCoins(app))
    }

    @Test
    fun ratioChoiceIsKeptAndMarked() {
        // With no mode saved yet, WIDESCREEN is the only mode marked.
        assertEquals(setOf("WIDESCREEN"), marked(expand()))
        // Every expand() builds a new screen, so the later call reads the choice back from Sharef.
        expand().click(R.id.txtPORTRAIT)
        assertEquals("PORTRAIT", Sharef.getMode(app))
        assertEquals(setOf("PORTRAIT"), marked(expand()))
    }

    @Test
    fun failedCallShowsTryAgainWhoseOkLeaves() {
        // A key the call cannot use makes it fail.
        AdsVariable.APiTokenExpand = "wrong-key"
        val screen = expand()
        screen.click(R.id.UploadBtn)
        assertTrue(TestSupport.idleUntil(30) { ShadowDialog.getLatestDialog() is AlertDialog })
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.tryagain), alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // On failure no result screen is started and no coins are taken.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(10, Sharef.getCurrentCoins(app))
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the looper runs the work the OK click posted, and only after that is the screen
        // finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun resultLeavingUnsavedAsksFirstAndSaveWritesIntoMyCreationsOrSaysItFailed() {
        // ExpandResultActivity reads its picture from this static field.
        ExpandActivity.finalBitmap = crop
        val result = Robolectric.buildActivity(ExpandResultActivity::class.java).setup().get()
        result.click(R.id.BackBtn)
        val confirm = ShadowDialog.getLatestDialog()
        // Back on an unsaved result opens the confirm dialog, identified by its conOk view, and
        // leaves the screen open.
        assertTrue(confirm.isShowing && confirm.findViewById<View>(R.id.conOk) != null)
        assertFalse(result.isFinishing)
        confirm.click(R.id.conCancel)
        assertFalse(confirm.isShowing || result.isFinishing)

        // a file where the folder goes: the save fails, closes its progress and says so
        ImageFlows.saved().apply { parentFile!!.mkdirs(); writeText("not a folder") }
        result.click(R.id.LinShaveBtn)
        ImageFlows.grant(result)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(app.getString(R.string.something_went), ShadowToast.getTextOfLatestToast())
        // Removing the blocking file lets the second save create the folder.
        ImageFlows.saved().delete()

        result.click(R.id.LinShaveBtn)
        ImageFlows.grant(result)
        assertEquals(1, ImageFlows.saved().listFiles()?.size)
        assertEquals(1, ImageFlows.listedInMyCreations())

        // Once the picture is saved, back starts MainActivity without asking first.
        result.click(R.id.BackBtn)
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted()?.component?.className)
        assertTrue(result.isFinishing)
    }
}
