/*
 * Wraps a LinearLayout root and the one TextView beneath it with id text_view_referral_code; bind
 * is the only factory and fails if that view is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

public final class ReferralCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView referralCodeText;

  private ReferralCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView referralCodeText) {
    this.rootView = rootView;
    this.referralCodeText = referralCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralCodeBinding bind(@NonNull View rootView) {
    // With one child, no labeled block is needed; the check and the throw sit inline.
    int id = R.id.text_view_referral_code;
    TextView referralCodeText = ViewBindings.findChildViewById(rootView, id);
    // A null result means rootView has no descendant with this id, so bind throws instead of
    // returning a binding with a null field.
    if (referralCodeText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ReferralCodeBinding((LinearLayout) rootView, referralCodeText);
  }
}
