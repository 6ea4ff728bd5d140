/*
 * Binds one payment-method row layout to typed fields: containers, icons, a divider, instruction
 * and info texts, and a nested PaymentInfoBinding for an included payment-info block. inflate
 * creates the row and delegates to bind. bind resolves eleven children in id order. The nested
 * block is found as a plain View and then passed to PaymentInfoBinding.bind, and the returned
 * binding is stored instead of the view. Any absent id stops bind with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cymero.mobile.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerDanaInfo;

  @NonNull
  public final FrameLayout containerPaymentInfo;

  @NonNull
  public final LinearLayout containerPaymentInstruction;

  /**
   * A FlexboxLayout from the flexbox library, which wraps its children across lines rather than
   * keeping them in one row.
   */
  @NonNull
  public final FlexboxLayout containerPaymentMethod;

  @NonNull
  public final ImageView imageViewChannel;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final View itemDivider;

  /**
   * Holds a binding rather than a view, so the included block's own children are reached through
   * this field's fields, and its root through its getRoot.
   */
  @NonNull
  public final PaymentInfoBinding layoutPaymentInfo;

  @NonNull
  public final AppCompatTextView textViewDanaInfo;

  @NonNull
  public final TextView textViewPaymentInstruction;

  /**
   * Three ImageViews and two LinearLayouts appear among the parameters, so the positional order in
   * the call from bind must match this list exactly.
   */
  private ItemPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDanaInfo, @NonNull FrameLayout containerPaymentInfo,
      @NonNull LinearLayout containerPaymentInstruction,
      @NonNull FlexboxLayout containerPaymentMethod, @NonNull ImageView imageViewChannel,
      @NonNull ImageView imageViewCheck, @NonNull ImageView imageViewIcon,
      @NonNull View itemDivider, @NonNull PaymentInfoBinding layoutPaymentInfo,
      @NonNull AppCompatTextView textViewDanaInfo,
      @NonNull TextView textViewPaymentInstruction) {
    this.rootView = rootView;
    this.containerDanaInfo = containerDanaInfo;
    this.containerPaymentInfo = containerPaymentInfo;
    this.containerPaymentInstruction = containerPaymentInstruction;
    this.containerPaymentMethod = containerPaymentMethod;
    this.imageViewChannel = imageViewChannel;
    this.imageViewCheck = imageViewCheck;
    this.imageViewIcon = imageViewIcon;
    this.itemDivider = itemDivider;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.textViewDanaInfo = textViewDanaInfo;
    this.textViewPaymentInstruction = textViewPaymentInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the row is then added to parent, which
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups follow field order and each sets id first, so a break reports the first absent view.
    // If image_view_check is missing, the four containers and image_view_channel are found, and
    // the message names image_view_check.
    missingId: {
      id = R.id.container_dana_info;
      LinearLayout containerDanaInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerDanaInfo == null) {
        break missingId;
      }

      id = R.id.container_payment_info;
      FrameLayout containerPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentInfo == null) {
        break missingId;
      }

      id = R.id.container_payment_instruction;
      LinearLayout containerPaymentInstruction = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentInstruction == null) {
        break missingId;
      }

      id = R.id.container_payment_method;
      FlexboxLayout containerPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentMethod == null) {
        break missingId;
      }

      id = R.id.image_view_channel;
      ImageView imageViewChannel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannel == null) {
        break missingId;
      }

      id = R.id.image_view_check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.layout_payment_info;
      // The included block is found as a plain View, because its root type is defined by
      // PaymentInfoBinding, not by this layout.
      View layoutPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentInfo == null) {
        break missingId;
      }
      // The nested bind runs before text_view_dana_info is looked up. It reads only the included
      // subtree, and whatever it throws leaves this method directly rather than going through the
      // missingId path.
      PaymentInfoBinding binding_layoutPaymentInfo = PaymentInfoBinding.bind(layoutPaymentInfo);

      id = R.id.text_view_dana_info;
      AppCompatTextView textViewDanaInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDanaInfo == null) {
        break missingId;
      }

      id = R.id.text_view_payment_instruction;
      TextView textViewPaymentInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentInstruction == null) {
        break missingId;
      }

      // Reached only once every lookup and the nested bind have succeeded; the root must be a
      // LinearLayout or the cast throws.
      return new ItemPaymentMethodBinding((LinearLayout) rootView, containerDanaInfo,
          containerPaymentInfo, containerPaymentInstruction, containerPaymentMethod,
          imageViewChannel, imageViewCheck, imageViewIcon, itemDivider, binding_layoutPaymentInfo,
          textViewDanaInfo, textViewPaymentInstruction);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
