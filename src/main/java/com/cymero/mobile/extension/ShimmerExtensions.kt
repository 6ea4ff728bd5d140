/*
 * Builds a SkeletonConfig from resource ids. Colors are resolved through getContextColor, and the
 * corner radius is rounded to whole pixels by getDimensionPixelSize before becoming a float. Every
 * argument defaults to an app resource, so callers override only what differs. The defaults that
 * read resources are looked up again on each call.
 */
package com.cymero.mobile.extension

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection
import com.cymero.mobile.R

fun Context.createSkeleton(
    @ColorRes maskColor: Int = R.color.default_skeleton_mask_color,
    @DimenRes maskCornerRadius: Int = R.dimen.default_skeleton_mask_corner_radius,
    showShimmer: Boolean = resources.getBoolean(R.bool.default_skeleton_show_shimmer),
    @ColorRes shimmerColor: Int = R.color.default_skeleton_shimmer_color,
    shimmerDuration: Long = resources.getInteger(R.integer.default_skeleton_shimmer_duration_ms).toLong(),
    shimmerDirection: SkeletonShimmerDirection = SkeletonShimmerDirection.LEFT_TO_RIGHT,
    shimmerAngle: Int = resources.getInteger(R.integer.default_skeleton_shimmer_angle)
): SkeletonConfig = SkeletonConfig(
  this.getContextColor(maskColor),
  resources.getDimensionPixelSize(maskCornerRadius).toFloat(),
  showShimmer,
  this.getContextColor(shimmerColor),
  shimmerDuration,
  shimmerDirection,
  shimmerAngle
)
