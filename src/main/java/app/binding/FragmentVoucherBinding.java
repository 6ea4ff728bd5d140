/*
 * Binds the voucher list screen: a title container and label, a swipe-to-refresh wrapper, the
 * voucher RecyclerView, and two included layouts for the no-connection and no-voucher states, each
 * wrapped in its own nested binding. inflate creates the tree and delegates to bind, which
 * resolves ids in a fixed order. Each nested binding is built as soon as its include is found. The
 * returned holder has every field set; otherwise bind throws with the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Viewbinding for the voucher list fragment
 * */

public final class FragmentVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout containerTitle;

  @NonNull
  public final NoConnectionBinding noConnection;

  /**
   * The no-voucher state is bound with OrderNowMessageBinding, so its children are reached through
   * that class's fields.
   */
  @NonNull
  public final OrderNowMessageBinding noVoucher;

  @NonNull
  public final RecyclerView recyclerVoucher;

  /**
   * Here the SwipeRefreshLayout is a child found by id, not the root, so getRoot and swipeRefresh
   * are different views.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentVoucherBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout containerTitle, @NonNull NoConnectionBinding noConnection,
      @NonNull OrderNowMessageBinding noVoucher, @NonNull RecyclerView recyclerVoucher,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView textTitle) {
    this.root = root;
    this.containerTitle = containerTitle;
    this.noConnection = noConnection;
    this.noVoucher = noVoucher;
    this.recyclerVoucher = recyclerVoucher;
    this.swipeRefresh = swipeRefresh;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the voucher list layout with parent used only for layout parameters. Attachment
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kfc_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container_title;
      FrameLayout containerTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.layout_no_connection;
      // Found as a plain View and then passed to NoConnectionBinding.bind. Any check of that
      // section's children happens there, after this id has been confirmed.
      View noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }
      NoConnectionBinding binding_noConnection = NoConnectionBinding.bind(noConnection);

      id = R.id.layout_no_voucher;
      View noVoucher = ViewBindings.findChildViewById(rootView, id);
      if (noVoucher == null) {
        break missingId;
      }
      OrderNowMessageBinding binding_noVoucher = OrderNowMessageBinding.bind(noVoucher);

      id = R.id.recycler_view_voucher;
      RecyclerView recyclerVoucher = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoucher == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // A view with this id that is not a SwipeRefreshLayout throws ClassCastException rather than
      // the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      // text_view_title is looked up last, so it is reported only when every earlier id was found.
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentVoucherBinding((ConstraintLayout) rootView, containerTitle,
          binding_noConnection, binding_noVoucher, recyclerVoucher, swipeRefresh, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
