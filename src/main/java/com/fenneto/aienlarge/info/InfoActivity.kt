/*
 * Runs the first-run guide: a three-page image pager with title text for each page, a button that
 * steps through the pages, and an optional native ad block. Setup happens in onCreate; page
 * changes then drive updateIndicator and the button's click handler. After the last page, the
 * button records that the guide is done in shared preferences. It then opens either the main
 * screen or the purchase screen, depending on values read from AdsVariable.
 */
package com.fenneto.aienlarge.info

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.fenneto.aienlarge.AD.AdsNativeSmallUtils
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.activity.MainActivity
import com.fenneto.aienlarge.databinding.ActivityInfoBinding
import com.fenneto.aienlarge.language.BaseActivity
import com.fenneto.aienlarge.purchase.PurchaseActivity
import com.fenneto.aienlarge.Utils.HelperResizer

/**
 * Walks through the guide pages and decides which screen opens next.
 */
class InfoActivity : BaseActivity() {
    lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var binding: ActivityInfoBinding
    lateinit var preferences: SharedPreferences
    var flag: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The screen size must be measured before setSize can scale the header and button from
        // their 1080-wide design sizes.
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding.constraintLayout2, 1080, 630, true)
        HelperResizer.setSize(binding.moveText, 120, 120, true)

        // The ad block is shown only when neither intro ad value equals "11". Otherwise it and its
        // shimmer placeholder are hidden.
        if (AdsVariable.native_intro != "11" && AdsVariable.native_intro_high != "11") {
            val adsNativeSmall = AdsNativeSmallUtils(this)
            binding.mainNative.constraintAds.setBackground(adsNativeSmall.getRoundRectForBg())
            binding.mainNative.root.visibility = View.VISIBLE

            val preloadUtils = AdsVariable.adsPreloadUtilsIntro

            // The callbacks only toggle visibility. On success the ad replaces the shimmer; on
            // failure the whole ad block is hidden.
            adsNativeSmall.callAdMobNativeDouble(
                preloadUtils, binding.mainNative.nativeView1.flNativeAds, AdsVariable.native_intro,
                AdsVariable.native_intro_high, this, object : AdsNativeSmallUtils.AdsInterface {
                    override fun nextActivity() {
                        binding.mainNative.nativeView1.flNativeAds.visibility = View.VISIBLE
                        binding.mainNative.shimmerEffect.visibility = View.GONE
                    }

                    override fun loadToFail() {
                        binding.mainNative.root.visibility = View.GONE
                    }
                })
        } else {
            binding.mainNative.root.visibility = View.GONE
            binding.mainNative.shimmerEffect.visibility = View.GONE
        }

        // The same preference file and key must be used wherever the guide_completed flag is read.
        preferences = getSharedPreferences("MySharedPref123", Context.MODE_PRIVATE)

        // The pages are shown in list order, and updateIndicator's title choice relies on that
        // order.
        var imageList = ArrayList<GuideModel>()
        imageList.add(GuideModel(R.drawable.info_bg1))
        imageList.add(GuideModel(R.drawable.info_bg2))
        imageList.add(GuideModel(R.drawable.info_bg3))

        viewPagerAdapter = ViewPagerAdapter(this, imageList)
        binding.viewPager.adapter = viewPagerAdapter

        // The dots indicator follows the pager's page count and position.
        binding.dotsIndicator.setViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Advances one page until the last page, then leaves the guide.
        binding.moveText.setOnClickListener {
            val currentItem = binding.viewPager.currentItem
            // The bound is count minus 1, so with 3 pages, items 0 and 1 advance and item 2 exits.
            // If there is no adapter the bound is 0, so any item exits.
            if (currentItem < (binding.viewPager.adapter?.count?.minus(1) ?: 0)) {
                binding.viewPager.currentItem = currentItem + 1
            } else {
                // The flag is written before either screen is opened, so it is stored whichever
                // branch runs.
                preferences.edit().putBoolean("guide_completed", true).apply()
                // Either premiumScreen or SubscriptionCheck being "1" goes straight to
                // MainActivity. Otherwise PurchaseActivity opens with the splash extra.
                if (AdsVariable.premiumScreen == "1") {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else if (AdsVariable.SubscriptionCheck == "1") {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    val intent = Intent(this, PurchaseActivity::class.java)
                    intent.putExtra("splash", true)
                    startActivity(intent)
                    finish()

                }
            }
        }
    }

    /**
     * Picks the title pair from the page's place. Page 0 gets the first texts, the last page gets
     * the third, and every page in between gets the second. With 3 pages, page 1 gets the second
     * texts.
     */
    private fun updateIndicator(position: Int) {
        if (position == 0) {
            binding.infoTitle.text = resources.getString(R.string.info_title)
            binding.infoSubTitle.text = resources.getString(R.string.info_sub_title)
        } else {
            // count is nullable here. With no adapter the comparison is false and the second-slide
            // texts are shown.
            if (position == binding.viewPager.adapter?.count?.minus(1)) {
                binding.infoTitle.text = resources.getString(R.string.info_title_third_slide)
                binding.infoSubTitle.text = resources.getString(R.string.info_subtitle_third_slide)
            } else {
                binding.infoTitle.text = resources.getString(R.string.info_title_second_slide)
                binding.infoSubTitle.text = resources.getString(R.string.info_subtitle_second_slide)
            }
        }
    }

}
