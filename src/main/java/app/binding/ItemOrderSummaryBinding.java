/*
 * Binds the item_order_summary layout, whose root is a FlexboxLayout holding a label text view and
 * a value text view. inflate creates the tree and calls bind, which checks text_view_label, then
 * text_view_value, and throws with the first absent id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.cymero.mobile.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for {@code item_order_summary.xml}.
 */
public final class ItemOrderSummaryBinding implements ViewBinding {
    /**
     * The root is a FlexboxLayout, not a ConstraintLayout, so bind casts to FlexboxLayout and
     * getRoot returns that type.
     */
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final TextView textViewLabel;

    @NonNull
    public final TextView textViewValue;

    private ItemOrderSummaryBinding(@NonNull FlexboxLayout rootView,
            @NonNull TextView textViewLabel,
            @NonNull TextView textViewValue) {
        this.rootView = rootView;
        this.textViewLabel = textViewLabel;
        this.textViewValue = textViewValue;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent is valid only when attachToParent is false, because attaching calls addView on
     * parent.
     */
    @NonNull
    public static ItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderSummaryBinding bind(@NonNull View rootView) {
        // If text_view_label is missing, id still holds it at the throw, so the message names the
        // label even if the value view is also absent.
        int id = R.id.text_view_label;
        TextView textViewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewLabel != null) {
            id = R.id.text_view_value;
            TextView textViewValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewValue != null) {
                // The root is cast to FlexboxLayout only after both text views are found; a root
                // of another type throws ClassCastException here.
                return new ItemOrderSummaryBinding((FlexboxLayout) rootView, textViewLabel, textViewValue);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
