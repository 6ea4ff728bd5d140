/*
 * Binds one order-status timeline row: a VerticalDash connector, four guidelines, an icon, and
 * date and status texts under a ConstraintLayout root. inflate takes the usual parent and attach
 * flag, builds the row and passes its root to bind. bind checks eight ids in sequence and returns
 * the holder only when all are found. A missing id raises NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cymero.mobile.R;
import com.cymero.mobile.presentation.component.VerticalDash;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Viewbinding for item_timeline_order_status
 * */

public final class ItemTimelineOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The lookup casts to VerticalDash, so a view of a different type under R.id.dash fails with
   * ClassCastException.
   */
  @NonNull
  public final VerticalDash dash;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textStatus;

  private ItemTimelineOrderStatusBinding(@NonNull ConstraintLayout root, @NonNull VerticalDash dash,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageIcon, @NonNull TextView textDate, @NonNull TextView textStatus) {
    this.root = root;
    this.dash = dash;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageIcon = imageIcon;
    this.textDate = textDate;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTimelineOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row's root take its layout parameters from the XML even when
    // attachToParent is false. When the flag is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_timeline_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineOrderStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup first stores its id, so the single exit path below reports whichever id stopped
    // the sequence.
    missingId: {
      // The order is dash, four guidelines, icon, date, status. For a row missing both the icon
      // and the date, the message names image_view_icon_timeline.
      id = R.id.dash;
      VerticalDash dash = (VerticalDash) ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.image_view_icon_timeline;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_view_order_status;
      TextView textStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // rootView becomes the private root field through a direct cast, since it is never among the
      // looked-up children.
      return new ItemTimelineOrderStatusBinding((ConstraintLayout) rootView, dash, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, imageIcon, textDate, textStatus);
    }
    // Reached only through a break. The full resource name of the failed id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
