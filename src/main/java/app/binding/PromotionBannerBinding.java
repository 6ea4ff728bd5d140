/*
 * Binds a promotion-banner section, whose root is a FrameLayout, to typed fields: an empty-state
 * container with image and text, a banner container, a banner list and a CircleIndicator2 page
 * indicator. There is only bind: it takes an existing root, resolves six children in order, and
 * throws with the name of the first missing id. The root itself is exposed both through getRoot
 * and through rootFrame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

import me.relex.circleindicator.CircleIndicator2;

public final class PromotionBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerEmptyPromotionBanner;

  /**
   * The root view itself, cast rather than looked up, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ConstraintLayout containerPromotionBanner;

  @NonNull
  public final ImageView imageViewEmptyPromotionBanner;

  /**
   * A CircleIndicator2 from the circleindicator library, which draws page dots and is typically
   * attached to the banner RecyclerView.
   */
  @NonNull
  public final CircleIndicator2 indicatorPromotionBanner;

  @NonNull
  public final RecyclerView recyclerViewPromotionBanner;

  @NonNull
  public final TextView textViewEmptyPromotionBanner;

  /**
   * There are two ConstraintLayout parameters and one FrameLayout besides the root, so the order
   * must match the call in bind to keep each field on its own view.
   */
  private PromotionBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerEmptyPromotionBanner, @NonNull FrameLayout rootFrame,
      @NonNull ConstraintLayout containerPromotionBanner,
      @NonNull ImageView imageViewEmptyPromotionBanner,
      @NonNull CircleIndicator2 indicatorPromotionBanner,
      @NonNull RecyclerView recyclerViewPromotionBanner,
      @NonNull TextView textViewEmptyPromotionBanner) {
    this.rootView = rootView;
    this.containerEmptyPromotionBanner = containerEmptyPromotionBanner;
    this.rootFrame = rootFrame;
    this.containerPromotionBanner = containerPromotionBanner;
    this.imageViewEmptyPromotionBanner = imageViewEmptyPromotionBanner;
    this.indicatorPromotionBanner = indicatorPromotionBanner;
    this.recyclerViewPromotionBanner = recyclerViewPromotionBanner;
    this.textViewEmptyPromotionBanner = textViewEmptyPromotionBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // id is set before every search, so a break leaves it on the absent view. If
    // indicatorPromotionBanner is missing, the two containers and the empty image are found, and
    // the message names the indicator.
    missingId: {
      id = R.id.containerEmptyPromotionBanner;
      ConstraintLayout containerEmptyPromotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptyPromotionBanner == null) {
        break missingId;
      }

      // The root is cast after only the first lookup; a non-FrameLayout root throws
      // ClassCastException here once containerEmptyPromotionBanner is found, before any later
      // lookup.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.containerPromotionBanner;
      ConstraintLayout containerPromotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerPromotionBanner == null) {
        break missingId;
      }

      id = R.id.imageViewEmptyPromotionBanner;
      ImageView imageViewEmptyPromotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyPromotionBanner == null) {
        break missingId;
      }

      id = R.id.indicatorPromotionBanner;
      CircleIndicator2 indicatorPromotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPromotionBanner == null) {
        break missingId;
      }

      id = R.id.recyclerViewPromotionBanner;
      RecyclerView recyclerViewPromotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPromotionBanner == null) {
        break missingId;
      }

      id = R.id.textViewEmptyPromotionBanner;
      TextView textViewEmptyPromotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyPromotionBanner == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast again here, to the same
      // object as rootFrame.
      return new PromotionBannerBinding((FrameLayout) rootView, containerEmptyPromotionBanner,
          rootFrame, containerPromotionBanner, imageViewEmptyPromotionBanner,
          indicatorPromotionBanner, recyclerViewPromotionBanner, textViewEmptyPromotionBanner);
    }
    // getResourceName gives the readable package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
