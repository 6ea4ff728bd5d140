/*
 * Gives typed access to the dialog_detail_order_status layout: inflate builds the tree and passes
 * it to bind, which finds the one required RecyclerView and pairs it with the root LinearLayout,
 * or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

public final class DialogDetailOrderStatusBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerViewStatus;

  private DialogDetailOrderStatusBinding(LinearLayout rootView,
      RecyclerView recyclerViewStatus) {
    this.rootView = rootView;
    this.recyclerViewStatus = recyclerViewStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDetailOrderStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root, not the parent; attaching happens
    // once below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_detail_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDetailOrderStatusBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view_status;
      RecyclerView recyclerViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatus == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogDetailOrderStatusBinding((LinearLayout) rootView, recyclerViewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
