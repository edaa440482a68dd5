/*
 * Tests the settings rows, the bundled privacy page, and the My Creations grid with its viewer,
 * all using pictures in Download/Ai Enlarger/Image. reset() moves the public directory inside
 * external storage, where the FileProvider's external-path can map it, and empties the folder so
 * each test writes its own pictures. picture() sets each file's modification time, and the grid
 * sorts by that time. sent() unwraps the intent carried inside a share chooser.
 */
package com.fenneto.aienlarge

import android.app.Activity
import android.content.*
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.*
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.activity.*
import com.fenneto.aienlarge.adapter.AllImageAdapter
import com.fenneto.aienlarge.language.LanguageActivity
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsAndCreationsTest {
    /**
     * A getter, so the path follows the public directory that reset() sets.
     */
    private val folder get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Ai Enlarger/Image")

    @Before
    fun reset() {
        AdsVariable.fullscreen_MyCreation = "11"; AdsVariable.native_Preview = "11"
        TestSupport.clearFileProviderCache()
        // as on a device, the public folders (Download) sit inside external storage, the FileProvider's external-path
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        folder.deleteRecursively()
    }

    private fun <T : Activity> open(c: Class<T>, i: Intent? = null) = Robolectric.buildActivity(c, i).setup().get()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * The modification time is set after writing because writing the file updates it.
     */
    private fun picture(name: String, time: Long) = File(folder.apply { mkdirs() }, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        setLastModified(time)
    }
    private fun next() = TestSupport.nextStarted()!!
    private fun sent(chooser: Intent) = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    @Test
    fun settingsRowsOpenTheirScreens() {
        val s = open(SettingActivity::class.java)
        s.click(R.id.conLanguage)
        // The language row opens the picker with from set to 2.
        next().let { assertEquals(LanguageActivity::class.java.name + " 2", "${it.component!!.className} ${it.getIntExtra("from", 0)}") }
        s.click(R.id.conPrivacyPolicy)
        assertEquals(PrivacyPolicyActivity::class.java.name, next().component!!.className)
        AdsVariable.MyCreation_Flag = 5
        s.click(R.id.conMyCreation)
        assertEquals(MyCreationActivity::class.java.name, next().component!!.className)
        // Opening My Creations from settings resets its ad counter from 5 to 0.
        assertEquals(0, AdsVariable.MyCreation_Flag)
        s.click(R.id.conRateApp)
        assertEquals("market://details?id=com.fenneto.aienlarge", next().data.toString())
        s.click(R.id.conShareApp)
        // The share row's chooser wraps a text intent that ends with the store page link.
        val text = sent(next()).getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.fenneto.aienlarge"))
    }

    @Test
    fun privacyPageShowsTheBundledPageAndBackClosesIt() {
        val p = open(PrivacyPolicyActivity::class.java)
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(p.findViewById<WebView>(R.id.webboost)).lastLoadedUrl)
        // Beyond the URL, the asset has to exist and hold HTML.
        assertTrue(p.assets.open("privacy_policy.html").use { String(it.readBytes()) }.contains("<html", ignoreCase = true))
        p.click(R.id.privacyTOpBarBack_Btn)
        assertTrue(p.isFinishing)
    }

    @Test
    fun creationsShowNewestFirstAndTheViewerShowsSharesAndAsksBeforeDeleting() {
        // Only the order of the two times matters: the newer file has to come first in the grid.
        val older = picture("1.png", 1_000_000_000_000)
        val newer = picture("2.jpg", 1_700_000_000_000)
        // A non-picture file in the folder is left out of the list.
        File(folder, "notes.txt").writeText("not a picture")
        val grid = open(MyCreationActivity::class.java)
        val list = grid.findViewById<RecyclerView>(R.id.rv_all_image)
        assertEquals(listOf(newer.path, older.path), (list.adapter as AllImageAdapter).allIMage)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val viewerIntent = next()
        assertEquals(newer.path, viewerIntent.getStringExtra("urlImg"))
        val v = TestSupport.launch<DisplayImgActivity>(viewerIntent)
        // The viewer loads the image asynchronously, so the test waits for a drawable.
        assertTrue(TestSupport.idleUntil { v.findViewById<ImageView>(R.id.iv_display).drawable != null })
        v.click(R.id.btnShare)
        val share = sent(next())
        // The provider maps the downloads external-path onto the file, and the space in the folder
        // name is escaped as %20.
        assertEquals(Uri.parse("content://com.fenneto.aienlarge.fileprovider/downloads/Download/Ai%20Enlarger/Image/2.jpg"),
            share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // The read grant lets the receiving app open the content URI.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        v.click(R.id.btnDelete)
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        ask.findViewById<View>(R.id.conCancel).performClick()
        assertFalse(ask.isShowing)
        // Cancel closes the question and keeps the viewer open.
        assertFalse(v.isFinishing)
    }

    @Test
    fun noCreationsShowTheEmptyPictureAndItsTexts() {
        val grid = open(MyCreationActivity::class.java)
        for (id in listOf(R.id.ivEmpty, R.id.textView3, R.id.textView4)) assertEquals(View.VISIBLE, grid.findViewById<View>(id).visibility)
        assertEquals(0, grid.findViewById<RecyclerView>(R.id.rv_all_image).adapter!!.itemCount)
    }

    @Test
    fun confirmedDeleteRemovesThePictureThroughMediaStore() {
        val known = picture("3.png", 1_000)
        val unknown = picture("4.png", 2_000)
        val deleted = mutableListOf<Uri>()
        // Robolectric's MediaStore has no row for a file written directly (and refuses _data); this one knows `known`
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            // Returns id 42 only for a _data query on known's path; any other query gets an empty
            // cursor.
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf("_id")).apply { if (s == "_data = ?" && a!![0] == known.path) addRow(arrayOf(42L)) }
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 1.also { deleted += u }
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: ContentValues?): Uri? = null
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // The unknown file goes first: with no row found, its viewer stays open and nothing is
        // deleted, while known finishes its viewer.
        for (file in listOf(unknown, known)) {
            val v = open(DisplayImgActivity::class.java, Intent().putExtra("urlImg", file.path))
            v.click(R.id.btnDelete)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.con_popup_delete_Btn).performClick()
            assertEquals(file == known, v.isFinishing)
        }
        // Exactly one delete reaches the provider, on the images URI built from id 42.
        assertEquals(listOf(Uri.parse("content://media/external/images/media/42")), deleted)
    }
}
