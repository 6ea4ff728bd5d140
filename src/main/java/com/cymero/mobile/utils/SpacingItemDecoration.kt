package com.cymero.mobile.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * An ItemDecoration that applies consistent spacing around grid/list items in a RecyclerView
 *
 * Add the ItemDecoration to the RecyclerView by calling its addItemDecoration method:
 * ```
 * recyclerView.addItemDecoration(SpacingItemDecoration(itemSpace))
 * ```
 *
 * @param spacing The spacing in pixels to apply around items
 * @param orientation The layout type (grid, horizontal, vertical). Auto-detected if not specified
 */
class SpacingItemDecoration(
    private val spacing: Int,
    private var orientation: LayoutType = LayoutType.Unspecified
) : RecyclerView.ItemDecoration() {

    /**
     * Represents the layout orientation types supported by this decoration
     */
    sealed class LayoutType {
        /** Default state before orientation is determined */
        object Unspecified : LayoutType()
        /** Grid layout with spacing between rows and columns */
        object Grid : LayoutType()
        /** Horizontal scrolling layout */
        object Horizontal : LayoutType()
        /** Vertical scrolling layout */
        object Vertical : LayoutType()
    }

    /**
     * Determines the layout type based on the LayoutManager
     *
     * @param layoutManager The RecyclerView's LayoutManager
     * @return The corresponding LayoutType
     */
    private fun resolveLayoutType(layoutManager: RecyclerView.LayoutManager?): LayoutType {
        // Grid must be checked first, because a GridLayoutManager can also scroll horizontally and
        // would otherwise be taken as Horizontal. A null layout manager resolves to Vertical.
        return when {
            layoutManager is GridLayoutManager -> LayoutType.Grid
            layoutManager?.canScrollHorizontally() == true -> LayoutType.Horizontal
            else -> LayoutType.Vertical
        }
    }

    /**
     * Main method called by RecyclerView to get offset for each item
     *
     * This method is called for each item in the RecyclerView to determine
     * what offsets should be applied around the item.
     */
    override fun getItemOffsets(
        outRect: Rect,        // The offset to apply to the item
        view: View,           // The item view
        parent: RecyclerView, // The RecyclerView itself
        state: RecyclerView.State // Current RecyclerView state
    ) {
        // Can be NO_POSITION (-1), which never equals 0, so such an item still gets spacing in
        // list modes.
        val position = parent.getChildViewHolder(view).adapterPosition
        val count = state.itemCount
        val layoutManager = parent.layoutManager

        applyOffsets(outRect, layoutManager, position, count)
    }

    /**
     * Applies appropriate offsets based on the layout type
     *
     * @param outRect The rect to modify with offsets
     * @param layoutManager The RecyclerView's LayoutManager
     * @param position The position of the current item
     * @param count Total number of items
     */
    private fun applyOffsets(
        outRect: Rect,
        layoutManager: RecyclerView.LayoutManager?,
        position: Int,
        count: Int
    ) {
        // Auto-detect orientation if not set
        if (orientation == LayoutType.Unspecified) {
            // Detected once and kept. Swapping the layout manager later is not re-detected.
            orientation = resolveLayoutType(layoutManager)
        }

        when (orientation) {
            // Never reached after detection, since resolveLayoutType never returns Unspecified.
            // outRect is left as passed in.
            LayoutType.Unspecified -> { } // No offsets for unspecified layout

            LayoutType.Horizontal -> {
                // Add spacing between horizontal items only after first item
                outRect.left = if (position == 0) 0 else spacing
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = 0
            }

            LayoutType.Vertical -> {
                // Add spacing between vertical items only after first item
                outRect.left = 0
                outRect.right = 0
                outRect.top = if (position == 0) 0 else spacing
                outRect.bottom = 0
            }

            LayoutType.Grid -> {
                // Grid layout with spacing around all items
                if (layoutManager is GridLayoutManager) {
                    val spanCount = layoutManager.spanCount
                    // Ceiling division: 10 items with 3 spans gives 4 rows, so position 9 (9 / 3 =
                    // 3) is in the last row.
                    val rows = (count + spanCount - 1) / spanCount

                    // Left and top on every item, right on the last column, bottom on the last row
                    outRect.left = spacing
                    // Each item adds only left and top, so neighbours are exactly one spacing
                    // apart, and only the outer edges get right and bottom. This assumes every
                    // item takes one span.
                    outRect.right = if (position % spanCount == spanCount - 1) spacing else 0
                    outRect.top = spacing
                    outRect.bottom = if (position / spanCount == rows - 1) spacing else 0
                }
            }
        }
    }
}
