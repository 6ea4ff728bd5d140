/*
 * Gives typed access to the fourteen child views of the item_my_order layout, from its two buttons
 * and order-type container to the status, date and countdown text. inflate creates the tree
 * without attaching it, optionally adds it to the parent, and then defers to bind. bind finds each
 * child by id in a fixed sequence, stops at the first one absent, and throws a
 * NullPointerException naming that id. Otherwise it passes all fourteen views and the root to the
 * private constructor, producing a holder whose public final fields are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class MyOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final MaterialButton buttonLeaveReview;

  /**
   * Both containers are looked up by id like any other child, so each must carry its own id in the
   * layout.
   */
  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final ConstraintLayout containerOrderType;

  @NonNull
  public final View dividerOrderType;

  @NonNull
  public final ImageView imageViewIconOrderType;

  @NonNull
  public final ImageView imageViewOrderThumbnail;

  @NonNull
  public final TextView textViewCountDown;

  @NonNull
  public final TextView textViewOrderDate;

  @NonNull
  public final TextView textViewOrderMenuDescription;

  @NonNull
  public final TextView textViewOrderMenuName;

  @NonNull
  public final TextView textViewOrderMenuOther;

  @NonNull
  public final TextView textViewOrderStatus;

  @NonNull
  public final TextView textViewOrderType;

  /**
   * The parameters are positional and many share a type, such as seven TextViews in a row.
   * Swapping two of them in the bind call would compile and silently bind the wrong views.
   */
  private MyOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull MaterialButton buttonLeaveReview,
      @NonNull LinearLayout containerButton, @NonNull ConstraintLayout containerOrderType,
      @NonNull View dividerOrderType, @NonNull ImageView imageViewIconOrderType,
      @NonNull ImageView imageViewOrderThumbnail, @NonNull TextView textViewCountDown,
      @NonNull TextView textViewOrderDate, @NonNull TextView textViewOrderMenuDescription,
      @NonNull TextView textViewOrderMenuName, @NonNull TextView textViewOrderMenuOther,
      @NonNull TextView textViewOrderStatus, @NonNull TextView textViewOrderType) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonLeaveReview = buttonLeaveReview;
    this.containerButton = containerButton;
    this.containerOrderType = containerOrderType;
    this.dividerOrderType = dividerOrderType;
    this.imageViewIconOrderType = imageViewIconOrderType;
    this.imageViewOrderThumbnail = imageViewOrderThumbnail;
    this.textViewCountDown = textViewCountDown;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewOrderMenuDescription = textViewOrderMenuDescription;
    this.textViewOrderMenuName = textViewOrderMenuName;
    this.textViewOrderMenuOther = textViewOrderMenuOther;
    this.textViewOrderStatus = textViewOrderStatus;
    this.textViewOrderType = textViewOrderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item root instead of the parent, and the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing. A layout
      // lacking both button_action and text_view_order_type reports only button_action.
      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.button_leave_review;
      MaterialButton buttonLeaveReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeaveReview == null) {
        break missingId;
      }

      id = R.id.container_button;
      // The declared type of each local fixes what the lookup returns. A view with this id that is
      // not a LinearLayout fails with ClassCastException here rather than with the missing-view
      // error.
      LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.container_order_type;
      ConstraintLayout containerOrderType = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderType == null) {
        break missingId;
      }

      id = R.id.divider_order_type;
      View dividerOrderType = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrderType == null) {
        break missingId;
      }

      id = R.id.image_view_icon_order_type;
      ImageView imageViewIconOrderType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconOrderType == null) {
        break missingId;
      }

      id = R.id.image_view_order_thumbnail;
      ImageView imageViewOrderThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrderThumbnail == null) {
        break missingId;
      }

      id = R.id.text_view_count_down;
      TextView textViewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountDown == null) {
        break missingId;
      }

      id = R.id.text_view_order_date;
      TextView textViewOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDate == null) {
        break missingId;
      }

      id = R.id.text_view_order_menu_description;
      TextView textViewOrderMenuDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderMenuDescription == null) {
        break missingId;
      }

      id = R.id.text_view_order_menu_name;
      TextView textViewOrderMenuName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderMenuName == null) {
        break missingId;
      }

      id = R.id.text_view_order_menu_other;
      TextView textViewOrderMenuOther = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderMenuOther == null) {
        break missingId;
      }

      id = R.id.text_view_order_status;
      TextView textViewOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderStatus == null) {
        break missingId;
      }

      id = R.id.text_view_order_type;
      TextView textViewOrderType = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all fourteen lookups succeed.
      return new MyOrderItemBinding((LinearLayout) rootView, buttonAction, buttonLeaveReview,
          containerButton, containerOrderType, dividerOrderType, imageViewIconOrderType,
          imageViewOrderThumbnail, textViewCountDown, textViewOrderDate,
          textViewOrderMenuDescription, textViewOrderMenuName, textViewOrderMenuOther,
          textViewOrderStatus, textViewOrderType);
    }
    // id keeps the value set just before the failed lookup, and getResourceName turns that integer
    // into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
