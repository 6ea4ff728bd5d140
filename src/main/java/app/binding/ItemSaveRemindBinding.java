/*
 * Wraps the save-reminder item layout, whose only bound view is its root LinearLayout. inflate
 * builds the tree, and bind wraps the root without searching for any child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSaveRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemSaveRemindBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSaveRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_save_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveRemindBinding bind(@NonNull View rootView) {
    // With no child lookups there is no labeled block. This explicit check is the only failure
    // path besides the cast, and its message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSaveRemindBinding((LinearLayout) rootView);
  }
}
