/*
 * Binds a product skeleton whose root is a SkeletonLayout. Only bind is offered, so the tree must
 * already be inflated when it is called. bind requires five children, two images and three texts,
 * and stores them with the root. The first absent child in lookup order ends bind with an
 * exception naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkeletonProductBinding implements ViewBinding {
  @NonNull
  private final SkeletonLayout rootView;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final ImageView iconRadio;

  @NonNull
  public final TextView textNotes;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStrikePrice;

  private SkeletonProductBinding(@NonNull SkeletonLayout rootView, @NonNull ImageView iconLogo,
      @NonNull ImageView iconRadio, @NonNull TextView textNotes, @NonNull TextView textPrice,
      @NonNull TextView textStrikePrice) {
    this.rootView = rootView;
    this.iconLogo = iconLogo;
    this.iconRadio = iconRadio;
    this.textNotes = textNotes;
    this.textPrice = textPrice;
    this.textStrikePrice = textStrikePrice;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run logo, radio, notes, price, strike price. A tree missing both the radio and the
      // notes reports R.id.image_view_radio only.
      id = R.id.image_view_logo;
      ImageView iconLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.image_view_radio;
      ImageView iconRadio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRadio == null) {
        break missingId;
      }

      id = R.id.text_view_notes;
      TextView textNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotes == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView textPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_view_strike_price;
      TextView textStrikePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStrikePrice == null) {
        break missingId;
      }

      // A root that is not a SkeletonLayout throws ClassCastException, even when every child was
      // found.
      return new SkeletonProductBinding((SkeletonLayout) rootView, iconLogo, iconRadio, textNotes,
          textPrice, textStrikePrice);
    }
    // id is the lookup that failed, e.g. R.id.text_view_strike_price when only the last child is
    // absent, shown as its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
