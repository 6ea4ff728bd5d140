/*
 * Inflates or wraps the delivery method item layout and exposes its FrameLayout root and eight
 * child views as final fields, so callers can reach them without repeated lookups. Inflate builds
 * the view tree and hands it to bind. Bind finds each child by id in a fixed order and calls the
 * private constructor only when all eight are present. The first id not found stops the search and
 * is named in a NullPointerException, so no holder is ever built with a view missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

/** View binding for R.layout.layout_component_item_delivery_method */
public final class DeliveryMethodItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a FrameLayout; it is the same object that was passed to
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView radioImage;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView strikePriceText;

  /**
   * Holds the ViewStub itself. If the stub is inflated later, it is replaced in the hierarchy, but
   * this field still points at the stub.
   */
  @NonNull
  public final ViewStub skeletonStub;

  private DeliveryMethodItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView chevronImage,
      @NonNull ImageView logoImage, @NonNull ImageView radioImage, @NonNull TextView notesText,
      @NonNull TextView priceText, @NonNull TextView strikePriceText,
      @NonNull ViewStub skeletonStub) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.chevronImage = chevronImage;
    this.logoImage = logoImage;
    this.radioImage = radioImage;
    this.notesText = notesText;
    this.priceText = priceText;
    this.strikePriceText = strikePriceText;
    this.skeletonStub = skeletonStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built against it.
    // attachToRoot is false because inflate would otherwise return the parent rather than the
    // inflated root, and bind needs the root. Attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_component_item_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryMethodItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labeled block to the throw below, with id still holding
    // the failed lookup. For example, if content is found but image_view_chevron is not, the error
    // names image_view_chevron and the later ids are never searched.
    missingId: {
      id = R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_view_chevron;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.image_view_radio;
      ImageView radioImage = ViewBindings.findChildViewById(rootView, id);
      if (radioImage == null) {
        break missingId;
      }

      id = R.id.text_view_notes;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.text_view_strike_price;
      TextView strikePriceText = ViewBindings.findChildViewById(rootView, id);
      if (strikePriceText == null) {
        break missingId;
      }

      id = R.id.view_stub_skeleton;
      ViewStub skeletonStub = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStub == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root given to bind to
      // be a FrameLayout.
      return new DeliveryMethodItemBinding((FrameLayout) rootView, contentLayout, chevronImage,
          logoImage, radioImage, notesText, priceText, strikePriceText, skeletonStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
