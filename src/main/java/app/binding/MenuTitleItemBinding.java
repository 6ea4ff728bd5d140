/*
 * Wraps the item_menu_title layout, giving a divider view, a group-name text view, and the root
 * itself under a second name. inflate produces the tree and calls bind. bind casts the root, then
 * finds the two children by id and throws a NullPointerException with the missing id's resource
 * name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

public final class MenuTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so containerLayout and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final View dividerGroup;

  @NonNull
  public final TextView textViewGroupName;

  private MenuTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull View dividerGroup,
      @NonNull TextView textViewGroupName) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.dividerGroup = dividerGroup;
    this.textViewGroupName = textViewGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is the item root and the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.item_menu_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTitleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before missing children are checked. The root needs no id of its own
      // because it is taken directly rather than searched for.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.divider_group;
      View dividerGroup = ViewBindings.findChildViewById(rootView, id);
      if (dividerGroup == null) {
        break missingId;
      }

      id = R.id.text_view_group_name;
      TextView textViewGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupName == null) {
        break missingId;
      }

      return new MenuTitleItemBinding((LinearLayout) rootView, containerLayout, dividerGroup,
          textViewGroupName);
    }
    // Reached only through a break, when id names whichever of divider_group or
    // text_view_group_name failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
