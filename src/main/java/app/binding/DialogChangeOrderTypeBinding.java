/*
 * Wraps the views of the dialog_change_order_type layout so callers reach each one through a typed
 * final field instead of repeated lookups. An instance comes either from inflate, which builds the
 * view tree from the layout and passes its root to bind, or from bind called directly on a tree
 * the caller already holds. bind looks up thirteen child views in one fixed order and constructs
 * the object only once every lookup has succeeded. The first id that finds nothing becomes a
 * NullPointerException naming that view. getRoot hands back the root that all the looked-up views
 * sit inside.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;
import com.cymero.mobile.presentation.ordertype.ListItemOrderType;

/**
 * Binding for {@code dialog_change_order_type.xml}.
 */
public final class DialogChangeOrderTypeBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot as the ViewBinding
     * interface requires. bind fills it by casting the passed view to ConstraintLayout, so a
     * layout whose root has another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final TextView buttonEditChosen;

    @NonNull
    public final TextView buttonEditOrderType;

    /**
     * Typed as the app's ListItemOrderType view, so the layout must declare that class under
     * chosen_order_type, or the cast in bind throws.
     */
    @NonNull
    public final ListItemOrderType chosenOrderType;

    /**
     * A nested ConstraintLayout separate from the root; bind finds it among the root's descendants
     * by container_chosen.
     */
    @NonNull
    public final ConstraintLayout containerChosen;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageViewChosen;

    @NonNull
    public final View slider;

    @NonNull
    public final TextView textViewOutletAddress;

    @NonNull
    public final TextView textViewOutletName;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewTitleChosen;

    @NonNull
    public final TextView textViewTitleOrderType;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the constructor stores them without checking again.
     */
    private DialogChangeOrderTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonCancel,
            @NonNull TextView buttonEditChosen,
            @NonNull TextView buttonEditOrderType,
            @NonNull ListItemOrderType chosenOrderType,
            @NonNull ConstraintLayout containerChosen,
            @NonNull View divider,
            @NonNull ImageView imageViewChosen,
            @NonNull View slider,
            @NonNull TextView textViewOutletAddress,
            @NonNull TextView textViewOutletName,
            @NonNull TextView textViewTitle,
            @NonNull TextView textViewTitleChosen,
            @NonNull TextView textViewTitleOrderType) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonEditChosen = buttonEditChosen;
        this.buttonEditOrderType = buttonEditOrderType;
        this.chosenOrderType = chosenOrderType;
        this.containerChosen = containerChosen;
        this.divider = divider;
        this.imageViewChosen = imageViewChosen;
        this.slider = slider;
        this.textViewOutletAddress = textViewOutletAddress;
        this.textViewOutletName = textViewOutletName;
        this.textViewTitle = textViewTitle;
        this.textViewTitleChosen = textViewTitleChosen;
        this.textViewTitleOrderType = textViewTitleOrderType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates dialog_change_order_type and binds it. parent may be null only when attachToParent
     * is false, because the attaching branch calls addView on it.
     */
    @NonNull
    public static DialogChangeOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent supply layout parameters for the new root without adding it,
        // and makes inflate return the layout's own root rather than parent; adding is done
        // separately below.
        View root = inflater.inflate(R.layout.dialog_change_order_type, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws for a missing id, the
            // half-bound view stays attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from an existing tree. Each lookup is nested inside the previous lookup's
     * null check, so the constructor is reached only when all thirteen views exist.
     */
    @NonNull
    public static DialogChangeOrderTypeBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, and a null lookup falls out of the nesting to the
        // throw with that id. For example, if both button_edit_chosen and slider are absent, the
        // chain stops at button_edit_chosen because it is checked earlier, and only that name
        // appears in the message.
        int id = R.id.button_cancel;
        MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonCancel != null) {
            id = R.id.button_edit_chosen;
            TextView buttonEditChosen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonEditChosen != null) {
                id = R.id.button_edit_order_type;
                TextView buttonEditOrderType = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (buttonEditOrderType != null) {
                    id = R.id.chosen_order_type;
                    // findChildViewById returns null when no descendant carries the id. The cast
                    // runs only on a found view, so a view of the wrong class under this id throws
                    // ClassCastException instead of taking the missing-view path.
                    ListItemOrderType chosenOrderType = (ListItemOrderType) ViewBindings.findChildViewById(rootView, id);
                    if (chosenOrderType != null) {
                        id = R.id.container_chosen;
                        ConstraintLayout containerChosen = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (containerChosen != null) {
                            id = R.id.divider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                id = R.id.image_view_chosen;
                                ImageView imageViewChosen = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageViewChosen != null) {
                                    id = R.id.slider;
                                    View slider = ViewBindings.findChildViewById(rootView, id);
                                    if (slider != null) {
                                        id = R.id.text_view_outlet_address;
                                        TextView textViewOutletAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textViewOutletAddress != null) {
                                            id = R.id.text_view_outlet_name;
                                            TextView textViewOutletName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textViewOutletName != null) {
                                                id = R.id.text_view_title;
                                                TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textViewTitle != null) {
                                                    id = R.id.text_view_title_chosen;
                                                    TextView textViewTitleChosen = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textViewTitleChosen != null) {
                                                        id = R.id.text_view_title_order_type;
                                                        TextView textViewTitleOrderType = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textViewTitleOrderType != null) {
                                                            // rootView is cast only here, after every lookup, so
                                                            // a root that is not a ConstraintLayout is reported
                                                            // only once all child ids have been found.
                                                            return new DialogChangeOrderTypeBinding(
                                                                    (ConstraintLayout) rootView, buttonCancel,
                                                                    buttonEditChosen, buttonEditOrderType,
                                                                    chosenOrderType, containerChosen, divider,
                                                                    imageViewChosen, slider,
                                                                    textViewOutletAddress, textViewOutletName,
                                                                    textViewTitle, textViewTitleChosen,
                                                                    textViewTitleOrderType);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, so code that catches that type also
        // catches a layout that lacks one of the required views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
