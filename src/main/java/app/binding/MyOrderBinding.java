/*
 * Binds a screen layout made of a FlexboxLayout, an image, a RecyclerView, a SwipeRefreshLayout, a
 * text and two included sub-layouts. inflate builds the tree and bind finds each child by id. For
 * the two included layouts, bind passes the found view to NoOrderBinding.bind or
 * NoConnectionBinding.bind and stores those nested bindings instead of raw views. Callers reach
 * the included layouts' own widgets through the nested bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.cymero.mobile.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyOrderBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout filterContainer;

  @NonNull
  public final ImageView categoryIconImage;

  /**
   * Nested binding over the view found under layout_no_order. Its fields give access to the
   * children of that included layout.
   */
  @NonNull
  public final NoOrderBinding noOrderLayout;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView filterStatusText;

  /**
   * Nested binding over the view found under viewNoConnection. Its root is the LinearLayout
   * checked in NoConnectionBinding.bind.
   */
  @NonNull
  public final NoConnectionBinding noConnectionLayout;

  private MyOrderBinding(@NonNull FlexboxLayout rootView, @NonNull FlexboxLayout filterContainer,
      @NonNull ImageView categoryIconImage, @NonNull NoOrderBinding noOrderLayout,
      @NonNull RecyclerView orderRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView filterStatusText, @NonNull NoConnectionBinding noConnectionLayout) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.categoryIconImage = categoryIconImage;
    this.noOrderLayout = noOrderLayout;
    this.orderRecyclerView = orderRecyclerView;
    this.refreshLayout = refreshLayout;
    this.filterStatusText = filterStatusText;
    this.noConnectionLayout = noConnectionLayout;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflated root is returned rather than the parent; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id breaks out to the exception after this block, and the lookups that
    // follow it are skipped.
    missingId: {
      id = R.id.container_filter;
      FlexboxLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.image_view_icon_category;
      ImageView categoryIconImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconImage == null) {
        break missingId;
      }

      id = R.id.layout_no_order;
      // Kept as a plain View because only the nested binding needs its type, and it checks its own
      // children.
      View noOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOrderLayout == null) {
        break missingId;
      }
      // If a child of the included layout is missing, NoOrderBinding.bind throws with that child's
      // id from inside, without using the break path here.
      NoOrderBinding binding_noOrderLayout = NoOrderBinding.bind(noOrderLayout);

      id = R.id.recycler_view_my_order;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_view_filter_order_status;
      TextView filterStatusText = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusText == null) {
        break missingId;
      }

      id = R.id.viewNoConnection;
      View noConnectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionLayout == null) {
        break missingId;
      }
      // As with the other nested bind, a failure inside the included layout surfaces from
      // NoConnectionBinding.bind with its own id.
      NoConnectionBinding binding_noConnectionLayout = NoConnectionBinding.bind(noConnectionLayout);

      // The root must be a FlexboxLayout or this cast throws ClassCastException.
      return new MyOrderBinding((FlexboxLayout) rootView, filterContainer, categoryIconImage,
          binding_noOrderLayout, orderRecyclerView, refreshLayout, filterStatusText,
          binding_noConnectionLayout);
    }
    // Names the resource whose lookup failed, taken from id at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
