/*
 * Draws each onboarding page from a DialogContent. The banner base adapter gets layout_onboarding
 * for every position, wraps it in an OnBoardingViewHolder and forwards binding to it. The holder
 * then sets the image and both texts.
 */
package com.cymero.mobile.presentation.onboarding

import com.eldeno.common.ui.banner.BaseBannerAdapter
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cymero.mobile.R
import com.eldeno.common.ui.banner.BaseBannerViewHolder
import app.ids.ViewIds
import app.dialog.model.DialogContent

class OnBoardingAdapter : BaseBannerAdapter<DialogContent, OnBoardingAdapter.OnBoardingViewHolder>() {

    override fun getItemLayout(position: Int): Int = R.layout.layout_onboarding

    override fun createViewHolder(itemView: View, position: Int): OnBoardingViewHolder = OnBoardingViewHolder(itemView)

    override fun bindItem(holder: OnBoardingViewHolder?, item: DialogContent?, itemCount: Int, position: Int) {
        // When the holder is null nothing is bound, and a null item in bind leaves the views as
        // they were.
        holder?.bind(item, itemCount, position)
    }

    inner class OnBoardingViewHolder(override val containerView: View) : BaseBannerViewHolder<DialogContent>(containerView) {

        override fun bind(item: DialogContent?, itemCount: Int, position: Int) {
            item?.let { data ->
                containerView.let {
                    // Here code holds a drawable resource id, which setupBanner fills from its
                    // image list.
                    it.findViewById<ImageView>(ViewIds.ivOnboarding).setImageResource(data.code)
                    it.findViewById<AppCompatTextView>(ViewIds.tvOnboardingTitle).text = data.title
                    it.findViewById<AppCompatTextView>(ViewIds.tvOnboardingMessage).text = data.message
                }
            }
        }
    }
}
