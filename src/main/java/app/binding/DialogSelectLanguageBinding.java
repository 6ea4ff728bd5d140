/*
 * Binds the language-selection dialog layout, whose root is a LinearLayout, to typed fields: a
 * save button, two ItemSelection entries and a title. inflate builds the tree and calls bind. bind
 * finds the four children under the root in order and throws, naming the first one absent. Callers
 * use the two ItemSelection fields to show and change the choice, and buttonSave to confirm it.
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

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;
import com.cymero.mobile.presentation.component.ItemSelection;

public final class DialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * ItemSelection is a custom view, so findChildViewById returns it already typed as that class;
   * the view with the language_english id must be an ItemSelection.
   */
  @NonNull
  public final ItemSelection languageEnglish;

  @NonNull
  public final ItemSelection languageIndonesia;

  @NonNull
  public final TextView titleText;

  /**
   * The two ItemSelection parameters have the same type, so swapping languageEnglish and
   * languageIndonesia here or in bind would compile but would bind each field to the other entry.
   */
  private DialogSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull ItemSelection languageEnglish,
      @NonNull ItemSelection languageIndonesia, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.languageEnglish = languageEnglish;
    this.languageIndonesia = languageIndonesia;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at this point; the root is attached only if
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The first null lookup breaks out with id still on that view. If language_indonesia is
    // missing, button_save and language_english are found, and text_view_title is never searched.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.language_english;
      ItemSelection languageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (languageEnglish == null) {
        break missingId;
      }

      id = R.id.language_indonesia;
      ItemSelection languageIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (languageIndonesia == null) {
        break missingId;
      }

      // The field named titleText is bound to the id text_view_title; the field name and the id
      // differ.
      id = R.id.text_view_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
      // returns.
      return new DialogSelectLanguageBinding((LinearLayout) rootView, buttonSave, languageEnglish,
          languageIndonesia, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
