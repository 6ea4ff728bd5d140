/*
 * Bottom sheet that asks to link or unlink one social media provider and passes the choice to its
 * host. onAttach takes the hosting context as the listener. onViewCreated reads the provider type
 * and the IS_LINKING flag from the arguments, switches to the red unlink wording when the flag is
 * set, and wires the action row. A tap dismisses the sheet, then calls unlinkAccount when the flag
 * is true, or linkAccount otherwise, with the provider type.
 */
package com.cymero.mobile.presentation.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ids.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cymero.mobile.R
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.extension.debounceClick
import com.cymero.mobile.extension.getViewColor
import com.cymero.mobile.extension.logNetworkEvent

class SocialMediaLinkDialog : BottomSheetDialogFragment() {

    /**
     * Implemented by the host context. Both methods receive the provider type string read from the
     * arguments.
     */
    interface SocialLinkListener {
        fun linkAccount(socialMediaProviderType: String)
        fun unlinkAccount(socialMediaProviderType: String)
    }

    companion object {
        private val TAG = SocialMediaLinkDialog::class.java.simpleName
        /**
         * Argument keys read back in onViewCreated.
         */
        private const val SOCIAL_MEDIA_PROVIDER_TYPE = "SOCIAL_MEDIA_PROVIDER_TYPE"
        private const val IS_LINKING = "IS_LINKING"
    }

    private var listener: SocialLinkListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement SocialLinkListener the cast throws, the message is logged
        // and listener stays null, so a tap only dismisses the sheet.
        try {
            listener = context as SocialLinkListener
        } catch (e: ClassCastException) {
            e.message?.let { s ->
                logNetworkEvent(
                    message = s,
                    status = LogStatus.ERROR,
                    name = TAG
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Declared outside arguments?.let so the click lambda below captures them. Without
        // arguments the type stays empty and the tap links.
        var socialMediaProviderType = ""
        var isLinking = false
        arguments?.let { argument ->
            socialMediaProviderType = argument.getString(SOCIAL_MEDIA_PROVIDER_TYPE, "")
            isLinking = argument.getBoolean(IS_LINKING)

            // A true flag means the action unlinks, so the label text and colour change. Otherwise
            // the layout's own text stays.
            if (isLinking) {
                val tvLinkAccount = requireView().findViewById<TextView>(ViewIds.tvLinkAccount)
                tvLinkAccount.text = tvLinkAccount.resources.getString(R.string.dialog_content_unlink_account)
                tvLinkAccount.setTextColor(tvLinkAccount.getViewColor(R.color.red_e80029))
            }
        }

        requireView().findViewById<LinearLayout>(ViewIds.lnDoLinkOrUnlinking).setOnClickListener {
            it.debounceClick()
            // Dismiss runs before the callback, and the captured values still reach the listener.
            dismiss()
            if (isLinking) {
                listener?.unlinkAccount(socialMediaProviderType)
            } else {
                listener?.linkAccount(socialMediaProviderType)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container. onViewCreated then finds views through
        // requireView.
        return inflater.inflate(R.layout.dialog_profile_link_unlink_account, container, false)
    }
}
