/*
 * Binds the order-type list dialog. inflate creates R.layout.dialog_order_type_all, then bind
 * finds five required children under a LinearLayout root. The RecyclerView is handed over as
 * found: bind sets no adapter or layout manager on it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOrderTypeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final View divider;

  /**
   * Bound as-is, so any adapter or layout manager not declared in the layout has to be set by
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerOrderType;

  @NonNull
  public final View slider;

  @NonNull
  public final TextView textTitle;

  private DialogOrderTypeAllBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull View divider,
      @NonNull RecyclerView recyclerOrderType, @NonNull View slider,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.divider = divider;
    this.recyclerOrderType = recyclerOrderType;
    this.slider = slider;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderTypeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the dialog's root; attaching happens in the next step
    // only on request.
    View root = inflater.inflate(R.layout.dialog_order_type_all, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderTypeAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider and slider are kept as plain View, so any widget type with these ids binds without
      // a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view_order_type;
      RecyclerView recyclerOrderType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderType == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The field is textTitle but the id is R.id.tvTitle, so renaming that id in the layout makes
      // this lookup fail at bind time.
      id = R.id.tvTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogOrderTypeAllBinding((LinearLayout) rootView, buttonCancel, divider,
          recyclerOrderType, slider, textTitle);
    }
    // Reports only the first absent child in lookup order. For example, with the divider and title
    // both missing, the message names R.id.divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
