/*
 * Wraps the layout_component_text_field layout, exposing a label, a TextInputLayout with its
 * TextInputEditText, and a separate error text view. inflate builds the tree and calls bind. bind
 * finds the four children by id in order and throws a NullPointerException naming the first
 * missing id, or otherwise returns a holder around a LinearLayout root with every field non-null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cymero.mobile.R;

public final class TextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * editText and textInputLayout are looked up independently from the root, so the binding does
   * not check how the two are nested.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * This is a plain TextView separate from the TextInputLayout, and this class sets no text or
   * visibility on it.
   */
  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewLabel;

  private TextFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText editText,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView textViewError,
      @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
    this.textViewError = textViewError;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the view returned is this component's own root.
    View root = inflater.inflate(R.layout.layout_component_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // edit_text is checked before text_input_layout, so a layout missing both ids reports
      // edit_text.
      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.text_view_label;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast fails with ClassCastException.
      return new TextFieldBinding((LinearLayout) rootView, editText, textInputLayout, textViewError,
          textViewLabel);
    }
    // Only a break reaches here, and id then holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
