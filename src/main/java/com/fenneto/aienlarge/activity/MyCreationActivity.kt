/*
 * Shows a two-column grid of the JPG, JPEG and PNG images found directly in a fixed folder under
 * the public Downloads directory, newest first. onCreate inflates the layout, wires the back
 * button and sizes the top bar. onResume rescans the folder each time the screen comes back to the
 * foreground. It then shows or hides the empty-state views and attaches a new AllImageAdapter
 * built from the resulting path list. Because the scan happens in onResume, images saved while
 * this screen was in the background appear without restarting it.
 */
package com.fenneto.aienlarge.activity

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fenneto.aienlarge.adapter.AllImageAdapter
import com.fenneto.aienlarge.databinding.ActivityMyCreationBinding
import com.fenneto.aienlarge.language.BaseActivity
import java.io.File
import com.fenneto.aienlarge.Utils.HelperResizer

class MyCreationActivity : BaseActivity() {
    private lateinit var binding: ActivityMyCreationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCreationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivCollectionBackBtn.setOnClickListener(View.OnClickListener { finish() })
        setResizer()
    }

    /**
     * Returns the absolute paths of image files directly inside folderPath, newest modification
     * first; subfolders are not searched. A missing folder, or one whose listFiles returns null,
     * yields an empty list instead of an error.
     */
    fun retrieveImagesFromFolder(folderPath: String): List<String> {
        val imagePaths = mutableListOf<String>()
        val folder = File(folderPath)

        if (folder.exists()) {
            val files = folder.listFiles()

            if (files != null) {
                // isFile is checked first, so a directory named like "x.png" is skipped.
                // sortedByDescending is stable, so files with equal lastModified keep the order
                // listFiles gave them.
                val validImageFiles = files.filter { file ->
                    file.isFile && isImageFile(file)
                }.sortedByDescending { file ->
                    file.lastModified() // Sort by modification time (most recent first)
                }

                for (file in validImageFiles) {
                    val imagePath = file.absolutePath
                    imagePaths.add(imagePath)
                }
            }
        }

        return imagePaths
    }


    /**
     * Only the lower-cased name is checked, so "Photo.JPG" matches while a ".webp" or
     * extension-less image does not; file contents are never read.
     */
    private fun isImageFile(file: File): Boolean {
        val fileName = file.name.lowercase()
        return fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")
    }

    override fun onResume() {
        super.onResume()
        var folder: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // Gives a path such as "<Downloads>/Ai Enlarger/Image"; retrieveImagesFromFolder returns
        // an empty list if it does not exist yet.
        folder = folder + "/" + "Ai Enlarger" + "/" + "Image"

        // The adapter is still attached when the list is empty; the empty-state views below
        // follow the list on every resume.
        val imagePaths = retrieveImagesFromFolder(folder)
        if (imagePaths.isEmpty()){
            binding.ivEmpty.visibility = View.VISIBLE
            binding.textView3.visibility = View.VISIBLE
            binding.textView4.visibility = View.VISIBLE
        } else {
            binding.ivEmpty.visibility = View.GONE
            binding.textView3.visibility = View.GONE
            binding.textView4.visibility = View.GONE
        }
        // A fresh layout manager and adapter are set on every resume, so the grid always reflects
        // the latest scan rather than updating the previous adapter.
        binding.rvAllImage.layoutManager = GridLayoutManager(this, 2)
        val imgAdapter = AllImageAdapter(this, imagePaths)
        binding.rvAllImage.adapter = imgAdapter
    }

    /**
     * getheightandwidth runs before the setSize calls for the top bar and back button.
     */
    fun setResizer() {
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding.conCollectionTopBar, 1080, 150, true)
        HelperResizer.setSize(binding.ivCollectionBackBtn, 90, 90, true)
    }

}
