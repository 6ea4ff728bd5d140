/*
 * Wraps R.layout.layout_common_progress_bar_load_more. Its FrameLayout root is the only view the
 * binding keeps, and no child lookup is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutLoadMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the FrameLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.layout_common_progress_bar_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with a null root could be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than FrameLayout throws ClassCastException here.
    return new LayoutLoadMoreBinding((FrameLayout) rootView);
  }
}
