/*
 * Holds typed references to the eighteen child views of the item_nearby_outlet layout, whose root
 * is a MaterialCardView rather than a ConstraintLayout. The children are two MaterialButtons, a
 * FlexboxLayout, a LinearLayout, four Guidelines and ten TextViews. inflate creates the layout
 * under an optional parent and delegates to bind. bind resolves each child by id in declaration
 * order and returns a fully populated binding, or throws a NullPointerException that names the
 * first id it could not find. Callers use getRoot for the card itself and the public final fields
 * for its parts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cymero.mobile.R;

public final class NearbyOutletItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the root to that class, so getRoot can return the
   * card without a further cast by callers.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton orderInStoreButton;

  @NonNull
  public final MaterialButton selectOutletButton;

  @NonNull
  public final FlexboxLayout openStatusContainer;

  @NonNull
  public final LinearLayout outletOrderTypeContainer;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView outletAddressText;

  @NonNull
  public final TextView outletClosedText;

  @NonNull
  public final TextView dineInText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView driveThruText;

  @NonNull
  public final TextView outletNameText;

  @NonNull
  public final TextView openAtText;

  @NonNull
  public final TextView takeAwayText;

  @NonNull
  public final TextView orderInStoreText;

  /**
   * Private and reached only from bind, which passes the eighteen views in the same order as the
   * fields.
   */
  private NearbyOutletItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton orderInStoreButton, @NonNull MaterialButton selectOutletButton,
      @NonNull FlexboxLayout openStatusContainer,
      @NonNull LinearLayout outletOrderTypeContainer, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView outletAddressText,
      @NonNull TextView outletClosedText, @NonNull TextView dineInText,
      @NonNull TextView distanceText, @NonNull TextView driveThruText,
      @NonNull TextView outletNameText, @NonNull TextView openAtText,
      @NonNull TextView takeAwayText, @NonNull TextView orderInStoreText) {
    this.rootView = rootView;
    this.orderInStoreButton = orderInStoreButton;
    this.selectOutletButton = selectOutletButton;
    this.openStatusContainer = openStatusContainer;
    this.outletOrderTypeContainer = outletOrderTypeContainer;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.outletAddressText = outletAddressText;
    this.outletClosedText = outletClosedText;
    this.dineInText = dineInText;
    this.distanceText = distanceText;
    this.driveThruText = driveThruText;
    this.outletNameText = outletNameText;
    this.openAtText = openAtText;
    this.takeAwayText = takeAwayText;
    this.orderInStoreText = orderInStoreText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyOutletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while forcing attachToRoot to false sizes the root with parent's
    // layout params but leaves the add to the explicit call below.
    View root = inflater.inflate(R.layout.item_nearby_outlet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyOutletItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // With eighteen sequential checks, only the first gap is reported. If both
    // button_select_outlet and text_view_outlet_name are absent, the message names
    // button_select_outlet, and the second gap shows up only after the first is resolved.
    missingId: {
      id = R.id.button_order_in_store;
      // findChildViewById searches only beneath rootView, so ids repeated across other layouts,
      // such as the guideline ids, cannot pick up views from outside this card.
      MaterialButton orderInStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (orderInStoreButton == null) {
        break missingId;
      }

      id = R.id.button_select_outlet;
      MaterialButton selectOutletButton = ViewBindings.findChildViewById(rootView, id);
      if (selectOutletButton == null) {
        break missingId;
      }

      id = R.id.container_open_status;
      FlexboxLayout openStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (openStatusContainer == null) {
        break missingId;
      }

      id = R.id.container_outlet_order_type;
      LinearLayout outletOrderTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (outletOrderTypeContainer == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_address;
      TextView outletAddressText = ViewBindings.findChildViewById(rootView, id);
      if (outletAddressText == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_closed;
      TextView outletClosedText = ViewBindings.findChildViewById(rootView, id);
      if (outletClosedText == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_dine_in;
      TextView dineInText = ViewBindings.findChildViewById(rootView, id);
      if (dineInText == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_drive_thru;
      TextView driveThruText = ViewBindings.findChildViewById(rootView, id);
      if (driveThruText == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_name;
      TextView outletNameText = ViewBindings.findChildViewById(rootView, id);
      if (outletNameText == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_open_at;
      TextView openAtText = ViewBindings.findChildViewById(rootView, id);
      if (openAtText == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_take_away;
      TextView takeAwayText = ViewBindings.findChildViewById(rootView, id);
      if (takeAwayText == null) {
        break missingId;
      }

      // This is the last lookup, so a binding exists only if this view and all seventeen before it
      // were found.
      id = R.id.tvOrderInStore;
      TextView orderInStoreText = ViewBindings.findChildViewById(rootView, id);
      if (orderInStoreText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a MaterialCardView, even
      // when every child lookup succeeded.
      return new NearbyOutletItemBinding((MaterialCardView) rootView, orderInStoreButton,
          selectOutletButton, openStatusContainer, outletOrderTypeContainer, bottomGuideline,
          endGuideline, startGuideline, topGuideline, outletAddressText, outletClosedText,
          dineInText, distanceText, driveThruText, outletNameText, openAtText, takeAwayText,
          orderInStoreText);
    }
    // This line is reached only when a break leaves the block, with id holding the id of the
    // failed lookup; getResourceName expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
