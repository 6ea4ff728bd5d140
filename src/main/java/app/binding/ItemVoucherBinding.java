/*
 * Binds one voucher card: a MaterialCardView root holding three guidelines, a thumbnail image, and
 * expiry and name texts. inflate builds the card and calls bind, which resolves the six children
 * by id and returns a holder only when all of them exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Viewbinding for item_voucher
 * */

public final class ItemVoucherBinding implements ViewBinding {
  /**
   * The root is the card itself, so getRoot returns a MaterialCardView and card properties can be
   * set on it without a further cast.
   */
  @NonNull
  private final MaterialCardView root;

  /**
   * Only the bottom, end and start guidelines are bound. There is no top guideline field, so bind
   * does not require one.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView textExpire;

  @NonNull
  public final TextView textName;

  private ItemVoucherBinding(@NonNull MaterialCardView root, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imageThumbnail, @NonNull TextView textExpire, @NonNull TextView textName) {
    this.root = root;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageThumbnail = imageThumbnail;
    this.textExpire = textExpire;
    this.textName = textName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. A true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break targets this label. Falling out of the block means some id was missing, since the
    // success path returns from inside it.
    missingId: {
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_view_thumbnail;
      ImageView imageThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      // text_view_expire is checked before text_view_name, so with both absent the message names
      // the expiry text.
      id = R.id.text_view_expire;
      TextView textExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textExpire == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a layout whose root is another type throws
      // ClassCastException here.
      return new ItemVoucherBinding((MaterialCardView) rootView, guidelineBottom, guidelineEnd,
          guidelineStart, imageThumbnail, textExpire, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
