/*
 * Adds spacing and layout managers to a RecyclerView and reports whether its content overflows its
 * bounds.
 */
package com.cymero.mobile.extension

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cymero.mobile.utils.SpacingItemDecoration

fun RecyclerView.addSpacingDecoration(@DimenRes spacingRes: Int) {
    // The dimension is converted to whole pixels for the screen density before it reaches the
    // decoration.
    val spacing = resources.getDimensionPixelSize(spacingRes)
    addItemDecoration(SpacingItemDecoration(spacing))
}

fun RecyclerView.removeAllItemDecorations() {
    // With no decorations there is nothing to remove.
    if (itemDecorationCount == 0) return
    for (i in 0 until itemDecorationCount) {
        // Indices shift after each removal, so always remove the first one.
        removeItemDecorationAt(0)
    }
}

/**
 * True when content is wider than the view: a range of 1200 against a width of 1080 gives true.
 */
val RecyclerView.isHorizontallyScrollable: Boolean
    get() = computeHorizontalScrollRange() > width

val RecyclerView.isVerticallyScrollable: Boolean
    get() = computeVerticalScrollRange() > height

/**
 * reverse lays items out from the end, so the first item sits at the right edge or the bottom.
 */
fun RecyclerView.horizontalLayoutManager(reverse: Boolean = false) = LinearLayoutManager(
    this.context,
    LinearLayoutManager.HORIZONTAL,
    reverse
)

fun RecyclerView.verticalLayoutManager(reverse: Boolean = false) = LinearLayoutManager(
    this.context,
    LinearLayoutManager.VERTICAL,
    reverse
)
