/*
 * Gives typed access to the views of the dialog_account_success_created layout. inflate builds the
 * view tree and hands its root to bind. bind finds the login button, two text views and an icon
 * view by resource id and packs them into one immutable holder. A missing child makes bind throw
 * instead of returning a partial holder, so every public field is non-null once an instance
 * exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

/**
 * Instances come only from bind, because the constructor is private, and the public fields are
 * final for the holder's whole life.
 */
public final class AccountSuccessCreatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View iconSuccessRegister;

  private AccountSuccessCreatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull TextView textViewContent,
      @NonNull TextView textViewTitle, @NonNull View iconSuccessRegister) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
    this.iconSuccessRegister = iconSuccessRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSuccessCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSuccessCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here because with attachToRoot true the inflater would return the
    // parent instead of the layout root, and bind needs the root. A given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_account_success_created, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws here, so attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSuccessCreatedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // The field names differ from the ids (buttonLogin is looked up as btnLoginDialog), so
      // search the layout by the id, not by the field name.
      id = R.id.btnLoginDialog;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.vIcSuccessRegister;
      View iconSuccessRegister = ViewBindings.findChildViewById(rootView, id);
      if (iconSuccessRegister == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root throws
      // ClassCastException, but only after all four lookups succeed.
      return new AccountSuccessCreatedBinding((ConstraintLayout) rootView, buttonLogin,
          textViewContent, textViewTitle, iconSuccessRegister);
    }
    // id still holds the last id tried, which is the missing one. For example, if btnLoginDialog
    // is found but tvDialogContent is not, the message names tvDialogContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
