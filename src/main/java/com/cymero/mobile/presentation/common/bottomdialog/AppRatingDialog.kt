/*
 * Bottom sheet that collects an app rating and, for middling scores, a written suggestion, then
 * hands a FeedbackRequest to the caller. Changes on the star bar decide which controls show and
 * whether Submit is enabled. The two buttons and cancelling the sheet go to the onSubmit or
 * onNotNow callbacks. Every view lookup goes through requireView(), so these methods only work
 * while the view exists.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.data.order.entity.FeedbackRequest
import com.cymero.mobile.extension.debounceClick
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.ScaleRatingBar

/**
 * Dialog to show user app rating
 */
class AppRatingDialog(
    private val onSubmit: ((FeedbackRequest) -> Unit)? = null,
    private val onNotNow: (() -> Unit)? = null
) :
    BottomSheetDialogFragment(),
    View.OnClickListener,
    BaseRatingBar.OnRatingChangeListener {

    /**
     * Holds the listener last added to the suggestion field so it can be removed before a new one
     * is attached; it stays null until the first rating from 1 to 3.
     */
    private var suggestionWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two callbacks are not kept in the state, so a dialog that the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_app_rating, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.tvNotNow).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.tvSubmit).setOnClickListener(this)
        // The fragment itself handles clicks on both buttons and rating changes, dispatching them
        // in onClick and onRatingChange.
        requireView().findViewById<ScaleRatingBar>(R.id.ratingBar).setOnRatingChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Three bands: above 3 (e.g. 4) hides the suggestion and enables Submit; 1 to 3 (e.g. 2) shows
     * the suggestion and makes Submit follow its text; below 1 (e.g. 0.5) hides it and disables
     * Submit.
     */
    override fun onRatingChange(ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean) {
        if (isHighRating()) { // >3
            setSuggestionVisibility(View.GONE)
            requireView().findViewById<MaterialButton>(R.id.tvSubmit).isEnabled = true
        } else if (isMidRating()) {
            setSuggestionVisibility(View.VISIBLE)
            setupSuggestionWatcher()
        } else {
            setSuggestionVisibility(View.GONE)
            requireView().findViewById<MaterialButton>(R.id.tvSubmit).isEnabled = false
        }
    }

    private fun setupSuggestionWatcher() {
        // Submit is first set from the text already typed, so going back to a mid rating with a
        // suggestion in place keeps Submit enabled without waiting for a keystroke.
        requireView().findViewById<MaterialButton>(R.id.tvSubmit).isEnabled =
            !requireView().findViewById<AppCompatEditText>(
                R.id.etSuggestion
            ).text.isNullOrEmpty()
        // Each mid rating calls this again, so the previous watcher is removed first to keep only
        // one attached.
        suggestionWatcher?.let {
            requireView().findViewById<AppCompatEditText>(R.id.etSuggestion).removeTextChangedListener(it)
        }
        val watcher =
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // NO IMPLEMENTATION use - onTextChanged methods
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    requireView().findViewById<MaterialButton>(R.id.tvSubmit).isEnabled = s.isNullOrEmpty().not()
                }

                override fun afterTextChanged(p0: Editable?) {
                    // NO IMPLEMENTATION use - onTextChanged methods
                }
            }
        suggestionWatcher = watcher
        requireView().findViewById<AppCompatEditText>(R.id.etSuggestion).addTextChangedListener(watcher)
    }

    private fun setSuggestionVisibility(state: Int) {
        requireView().findViewById<AppCompatEditText>(R.id.etSuggestion).visibility = state
        requireView().findViewById<AppCompatTextView>(R.id.tvSuggestionTitle).visibility = state
    }

    override fun onClick(v: View?) {
        debounceClick(v)
        when (v?.id) {
            R.id.tvNotNow -> {
                //Button Callback
                onNotNow?.invoke()
                dismiss()
            }
            R.id.tvSubmit -> {
                val rating: Float = requireView().findViewById<ScaleRatingBar>(R.id.ratingBar).rating
                // A high rating sends an empty review even if text was typed earlier; otherwise
                // the suggestion text is sent as it stands.
                val review =
                    if (isHighRating()) {
                        ""
                    } else {
                        requireView().findViewById<AppCompatEditText>(
                            R.id.etSuggestion
                        ).text.toString().ifEmpty { "" }
                    }
                //Button Callback
                onSubmit?.invoke(FeedbackRequest(rating.toDouble(), review))
                dismiss()
            }
        }
    }

    /**
     * Runs for back presses and outside taps; the dismiss() calls in onClick do not come through
     * here, so onNotNow fires once on either path.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        //Triggered whenever outside click
        onNotNow?.invoke()
    }

    /**
     * To check for >3 rating
     */
    private fun isHighRating(): Boolean = requireView().findViewById<ScaleRatingBar>(R.id.ratingBar).rating > 3

    /**
     * To check for 1 to 3 rating
     */
    private fun isMidRating(): Boolean = requireView().findViewById<ScaleRatingBar>(R.id.ratingBar).rating.let {
        // Both ends are inclusive, so exactly 3.0 counts as mid, while isHighRating needs strictly
        // more than 3.
        it in 1.0f..3.0f
    }

    /**
     * To check dialog is shown or not
     */
    fun isDialogShowing() = dialog?.isShowing == true

    companion object
}
