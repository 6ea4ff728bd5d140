/*
 * Binds a price skeleton whose root is a SkeletonLayout. There is no inflate method, so callers
 * pass bind a view tree built elsewhere. bind then requires the chevron, logo and price children,
 * throwing with the first missing id.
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

public final class SkeletonPriceBinding implements ViewBinding {
  @NonNull
  private final SkeletonLayout rootView;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final TextView textPrice;

  private SkeletonPriceBinding(@NonNull SkeletonLayout rootView, @NonNull ImageView iconChevron,
      @NonNull ImageView iconLogo, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.iconChevron = iconChevron;
    this.iconLogo = iconLogo;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The chevron is checked first, so a tree missing all three children reports
      // R.id.image_view_chevron.
      id = R.id.image_view_chevron;
      ImageView iconChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView iconLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView textPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // The root must be a SkeletonLayout; passing a child or a different root type throws
      // ClassCastException.
      return new SkeletonPriceBinding((SkeletonLayout) rootView, iconChevron, iconLogo, textPrice);
    }
    // The id is reported in package:id/name form, for example the name of R.id.text_view_price
    // when only the price text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
