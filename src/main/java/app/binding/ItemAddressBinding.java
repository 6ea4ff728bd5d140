/*
 * Binds one row of R.layout.item_address. inflate builds the tree, and bind collects eight
 * required children under a ConstraintLayout root: an image button, four guidelines, an icon and
 * two text views. Fields are final, so a binding stays tied to the tree it was built from; a
 * different tree needs its own bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast as ImageButton, so a plain ImageView under R.id.button_favorite fails the cast in bind.
   */
  @NonNull
  public final ImageButton buttonFavorite;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView iconAddressType;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textAddressName;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonFavorite, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView iconAddressType,
      @NonNull TextView textAddress, @NonNull TextView textAddressName) {
    this.rootView = rootView;
    this.buttonFavorite = buttonFavorite;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.iconAddressType = iconAddressType;
    this.textAddress = textAddress;
    this.textAddressName = textAddressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row's own root and uses the parent only for
    // layout parameters.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.button_favorite;
      ImageButton buttonFavorite = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      // Checked after the button. A layout lacking both the button and the bottom guideline
      // reports R.id.button_favorite, because the block is left at the first miss.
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

      id = R.id.guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.image_view_icon_address_type;
      ImageView iconAddressType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconAddressType == null) {
        break missingId;
      }

      id = R.id.text_view_address;
      TextView textAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_view_address_name;
      TextView textAddressName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddressName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // children were found.
      return new ItemAddressBinding((ConstraintLayout) rootView, buttonFavorite, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, iconAddressType, textAddress,
          textAddressName);
    }
    // id holds the last id assigned before the break. If only the address name text is missing,
    // the message ends with R.id.text_view_address_name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
