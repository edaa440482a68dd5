/*
 * Shows a list of image strings, each loaded by Glide into a 470 by 470 item. Tapping an item may
 * preload a native ad for the preview screen, resets several shared AdsVariable flags, and opens
 * DisplayImgActivity with the image under the "urlImg" extra. On even MyCreation_Flag values that
 * happens through a fullscreen ad attempt; otherwise it opens directly.
 */
package com.fenneto.aienlarge.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenneto.aienlarge.AD.AdsLoadUtil
import com.fenneto.aienlarge.AD.AdsPreloadUtils
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.activity.DisplayImgActivity
import com.fenneto.aienlarge.activity.MyCreationActivity
import com.fenneto.aienlarge.databinding.LayoutAllImageItemBinding
import com.fenneto.aienlarge.Utils.HelperResizer

class AllImageAdapter(val context: Context,val  allIMage: List<String>): RecyclerView.Adapter<AllImageAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: LayoutAllImageItemBinding): RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutAllImageItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listener below reuses this bound position to pick the image it sends.
        Glide.with(context).load(allIMage[position]).into(holder.binding.rowItemImg)
        setResizer(holder.binding)

       holder.binding.root.setOnClickListener {
           // Taps only work when the adapter was built with a MyCreationActivity context; any
           // other context makes this cast throw.
           val activity= context as MyCreationActivity
           if(!AdsVariable.native_Preview.equals("11"))
           {
               AdsVariable.adsPreloadUtilsPreview= AdsPreloadUtils(activity);
               AdsVariable.adsPreloadUtilsPreview.callPreloadSmallNative(AdsVariable.native_Preview);

           }

           AdsVariable.CropAll_Flag=0
           AdsVariable.Crop_Flag=0
           AdsVariable.purchaseFlag=0;

           // With the setting "0", in any letter case, the flag is forced to 0, so every tap takes
           // the ad path.
           if (AdsVariable.MyCreation_avoid_continue_ads_online.equals("0",ignoreCase=true))
           {

               AdsVariable.MyCreation_Flag= 0;
           }
           // For example, a flag of 0 or 2 tries the ad and a flag of 1 opens directly; changeFlag
           // does nothing here, so this adapter never changes the flag.
           if (AdsVariable.MyCreation_Flag % 2 == 0) {
               // nextActivity and loadToFail open the same screen, so the image opens whether the
               // ad is shown or fails to load.
               AdsLoadUtil(context).callAdMobAds(AdsVariable.fullscreen_MyCreation,  activity, object : AdsLoadUtil.FullscreenAds {
                   override fun nextActivity() {
                       context.startActivity(Intent(context,DisplayImgActivity::class.java).putExtra("urlImg",allIMage[position]))
                   }

                   override fun loadToFail() {
                       context.startActivity(Intent(context,DisplayImgActivity::class.java).putExtra("urlImg",allIMage[position]))
                   }

                   override fun changeFlag() {

                   }

               });


           } else {
               context.startActivity(Intent(context,DisplayImgActivity::class.java).putExtra("urlImg",allIMage[position]))
           }
       }


    }

    override fun getItemCount(): Int {
        return allIMage.size
    }

    /**
     * Runs on every bind and asks HelperResizer for the screen size again before sizing the item.
     */
    fun setResizer(binding: LayoutAllImageItemBinding){
        HelperResizer.getheightandwidth(context)
        HelperResizer.setSize(binding.root,470,470,true)
        HelperResizer.setSize(binding.rowItemImg,470,470,true)
    }
}
