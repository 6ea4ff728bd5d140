/*
 * Binds the dropdown component. inflate builds R.layout.layout_component_dropdown, and bind
 * requires its icon and text children under a FlexboxLayout root. The icon is looked up first, so
 * a layout missing both children reports the icon's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DropdownComponentBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ImageView iconDropdown;

  @NonNull
  public final TextView textView;

  private DropdownComponentBinding(@NonNull FlexboxLayout rootView,
      @NonNull ImageView iconDropdown, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconDropdown = iconDropdown;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the FlexboxLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.layout_component_dropdown, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_view_icon_dropdown;
      ImageView iconDropdown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconDropdown == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to FlexboxLayout; a layout with a different root type throws
      // ClassCastException here.
      return new DropdownComponentBinding((FlexboxLayout) rootView, iconDropdown, textView);
    }
    // id names the child that was missing, as a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
