/*
 * Supplies the guide pager's pages. Each page inflates slide_view, sizes the image for the screen,
 * and shows the drawable from the matching GuideModel. The page view itself is the key object the
 * pager uses to track pages.
 */
package com.fenneto.aienlarge.info

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.Utils.HelperResizer

class ViewPagerAdapter(
    val context: Context,
    val imageList: ArrayList<GuideModel>
) : PagerAdapter() {

    override fun getCount(): Int {
        return imageList.size
    }

    /**
     * The key is the view returned by instantiateItem. The cast requires slide_view's root to be a
     * ConstraintLayout.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as ConstraintLayout
    }

    @SuppressLint("MissingInflatedId")
    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with attachToRoot false, because instantiateItem must add it to the
        // container itself.
        val view = inflater.inflate(R.layout.slide_view, container, false)
        val imageView = view.findViewById<ImageView>(R.id.instruction_logo)
        val imageInfo = view.findViewById<ConstraintLayout>(R.id.cl_instruction_logo)
        val infoTitle = view.findViewById<TextView>(R.id.infoTitle)
        val infoSubTitle = view.findViewById<TextView>(R.id.infoSubTitle)
        HelperResizer.getheightandwidth(context)
        // Positions 0 to 2 get the same 1080×1920 scaling. Any later position keeps the layout's
        // own size.
        if (position == 0) {
            HelperResizer.setSize(imageView, 1080, 1920, true)
        } else if (position == 1) {
            HelperResizer.setSize(imageView, 1080, 1920, true)
        } else if (position == 2) {
            HelperResizer.setSize(imageView, 1080, 1920, true)
        }
        imageView.setImageResource(imageList[position].logo)

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The view removed is the same one added in instantiateItem.
        container.removeView(`object` as ConstraintLayout)
    }
}
