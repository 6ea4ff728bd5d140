/*
 * Binds the header section of ProfileBinding: four guidelines, an avatar image and three texts.
 * There is no inflate method; ProfileBinding finds the section view and calls bind with it. bind
 * keeps the children only when all eight are present, so every public field is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cymero.mobile.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline ids also appear in the dialog bindings, but each lookup searches only under its
   * own rootView, so they do not collide.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView registeredSinceText;

  private ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView phoneNumberText,
      @NonNull TextView registeredSinceText) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.phoneNumberText = phoneNumberText;
    this.registeredSinceText = registeredSinceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out to the exception below, and every later lookup is skipped.
    // Example: if text_view_name is missing, id is R.id.text_view_name and the phone and
    // registered-since lookups never run.
    missingId: {
      id = R.id.guideline_bottom;
      // The lookup's result is cast to Guideline on assignment, so a different view class under
      // this id throws ClassCastException.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.image_view_avatar;
      // The avatar must be an ImageView or a subclass of it; the cast on assignment enforces this.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_view_phone_number;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.text_view_registered_since;
      TextView registeredSinceText = ViewBindings.findChildViewById(rootView, id);
      if (registeredSinceText == null) {
        break missingId;
      }

      // The header section's root must be a ConstraintLayout for this cast to succeed.
      return new ProfileHeaderBinding((ConstraintLayout) rootView, guidelineBottom, guidelineEnd,
          guidelineStart, guidelineTop, avatarImage, nameText, phoneNumberText,
          registeredSinceText);
    }
    // Because the nested bind is called from ProfileBinding, this message reaches its caller
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
