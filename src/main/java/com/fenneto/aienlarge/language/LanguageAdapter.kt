/*
 * Shows LanguageModel_new items as rows with a flag and a name, and marks the selected row through
 * the flag's selected state and a select drawable. Tapping a row clears select on every item, sets
 * it on the tapped one, then passes that item and its position to the OnClickItemListener. The
 * adapter sends no change notification after a tap, so rows keep their old look until the list is
 * refreshed.
 */
package com.fenneto.aienlarge.language

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.databinding.LanguageItemNewBinding

import com.fenneto.aienlarge.Utils.HelperResizer

class LanguageAdapter(
    var languageList: List<LanguageModel_new>,
    var context: Context,
    var mOnClickItemListener: OnClickItemListener
) : RecyclerView.Adapter<LanguageAdapter.MyViewHolder>() {

    val TAG = "LanguageAdapter"

    inner class MyViewHolder(val binding: LanguageItemNewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var flag_img: ImageView = binding.flagImg
        var lan_name: TextView = binding.lanTxt
        var parent: ConstraintLayout = binding.parent

        /**
         * Each new holder calls getheightandwidth with the adapter's context before its setSize
         * calls.
         */
        init {
            HelperResizer.getheightandwidth(context)
            HelperResizer.setSize(parent, 990, 150, true)
            HelperResizer.setSize(flag_img, 90, 90, true)
            HelperResizer.setSize(binding.lanSelect, 45, 45, true)
        }

    }

    /**
     * Called after the selection has already moved to the tapped item.
     */
    interface OnClickItemListener {
        fun onClickItem(position: LanguageModel_new, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LanguageItemNewBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.flag_img.setImageResource(languageList[position].drawRes)
        holder.lan_name.text = languageList[position].lan_name
        // Both branches set the flag and the mark, because a recycled holder keeps the state of
        // the row it last showed.
        if (languageList[position].select) {
            holder.binding.flagImg.setSelected(true);
            holder.binding.lanSelect.setBackgroundResource(R.drawable.select);
            Log.d("flag1", languageList[position].select.toString())
        } else {
            holder.binding.flagImg.setSelected(false);
           // A resource id of zero removes the background.
           holder.binding.lanSelect.setBackgroundResource(0);
            Log.d("flag2", languageList[position].select.toString())
        }

        // The listener keeps the position from this bind, hence the SuppressLint on it.
        holder.parent.setOnClickListener {
            Log.d(
                TAG,
                "onBindViewHolder:" + languageList[position].lan_name + " "
            )
            // Clearing first leaves one item selected: tapping row 2 after row 0 sets row 0 false
            // and row 2 true.
            unSelectAll()
            languageList[position].setSelect1(true)
            val activity = context as LanguageActivity

            mOnClickItemListener.onClickItem(
                languageList[position],
                position
            )

        }
    }

    fun unSelectAll() {
        for (i in 0 until languageList.size) {
            languageList[i].setSelect1(false)
        }
    }


    override fun getItemCount(): Int {
        return languageList.size
    }

}
