/*
 * Extension functions that style TextViews: a condensed bold uppercase title look, clickable
 * in-text links, gender labels on a TextField, and strike-through. setClickableLinks turns the
 * current text into a Spannable with one ClickableSpan per link. It also installs
 * LinkMovementMethod so the spans receive touches.
 */
package com.cymero.mobile.extension

import android.graphics.Color
import android.graphics.Paint
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.cymero.mobile.R
import com.cymero.mobile.presentation.component.TextField
import util.codec.Gender

fun TextView.applyTitleStyle() {
    isAllCaps = true
    typeface = ResourcesCompat.getFont(context, R.font.national2_condensed_bold)
    // The textSize setter works in sp, so 20F means 20sp.
    textSize = 20F
}

fun TextView.setClickableLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableText = SpannableString(text)

    links.forEach { (linkText, linkClickListener) ->
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Clear the selection left by the click
                val spannedText = (view as TextView).text
                // The cast holds because setText below stores the text with BufferType.SPANNABLE.
                // Selection 0 removes the highlight left by the tap.
                Selection.setSelection(spannedText as Spannable, 0)

                view.invalidate()
                linkClickListener.onClick(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)

                ds.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
                ds.isUnderlineText = false
                // Keeps the existing paint flags and adds subpixel text positioning.
                ds.flags = ds.flags or Paint.SUBPIXEL_TEXT_FLAG
            }
        }

        // The link text must appear in the current text, and only its first occurrence is linked.
        val startIndexOfLink = text.toString().indexOf(linkText)
        spannableText.setSpan(
            clickableSpan, startIndexOfLink,
            startIndexOfLink + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Without LinkMovementMethod the ClickableSpans would draw but never receive clicks.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableText, TextView.BufferType.SPANNABLE)
    // A transparent highlight hides the background that LinkMovementMethod shows on press.
    highlightColor = Color.TRANSPARENT
}

fun TextField.setGenderText(gender: Gender) {
    setText(
        when(gender) {
            is Gender.Male -> R.string.male
            is Gender.Female -> R.string.female
        }
    )
}

fun TextView.setStrikeThrough() {
    // ORs in the flag so other paint flags, such as underline, are kept.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
