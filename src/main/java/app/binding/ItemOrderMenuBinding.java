/*
 * Binds the item_order_menu layout, a ConstraintLayout holding fourteen required child views,
 * including the app's QuantitySelector and two nested containers. inflate creates the tree and
 * hands its root to bind; bind walks the ids in the order the fields are declared, each lookup
 * nested in the previous null check, and builds the object only when every view is found. If any
 * id is absent, the walk stops and a NullPointerException carries that id's resource name. Once
 * built, the fields are final, so the binding always refers to the views of the tree it was made
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;
import com.cymero.mobile.presentation.component.QuantitySelector;

/**
 * Binding for {@code item_order_menu.xml}.
 */
public final class ItemOrderMenuBinding implements ViewBinding {
    /**
     * Root of the tree; getRoot returns it, and bind fills it by casting the passed view to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * buttonAdd and buttonEdit are both MaterialButtons with separate ids; bind requires both,
     * whatever the layout shows at a given moment.
     */
    @NonNull
    public final MaterialButton buttonAdd;

    @NonNull
    public final MaterialButton buttonEdit;

    /**
     * Cast to LinearLayout in bind, so the layout must use that class under container_price.
     */
    @NonNull
    public final LinearLayout containerPrice;

    /**
     * A nested ConstraintLayout under container_quantity, separate from the root.
     */
    @NonNull
    public final ConstraintLayout containerQuantity;

    /**
     * Typed as plain View, so the divider can be any view class without a cast failing.
     */
    @NonNull
    public final View dividerMenuBottom;

    /**
     * The four guidelines are bound like ordinary views, and bind throws if any one of them is
     * missing.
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
    public final ImageView imageViewThumbnail;

    /**
     * The app's QuantitySelector; the cast in bind requires the layout to declare that class under
     * quantity_selector.
     */
    @NonNull
    public final QuantitySelector quantitySelector;

    @NonNull
    public final TextView textViewMenuDescription;

    @NonNull
    public final TextView textViewMenuName;

    @NonNull
    public final TextView textViewMenuPrice;

    /**
     * Private, so every instance comes from bind with fourteen already-checked views; nothing here
     * re-validates them.
     */
    private ItemOrderMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonAdd,
            @NonNull MaterialButton buttonEdit,
            @NonNull LinearLayout containerPrice,
            @NonNull ConstraintLayout containerQuantity,
            @NonNull View dividerMenuBottom,
            @NonNull Guideline guidelineBottom,
            @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineTop,
            @NonNull ImageView imageViewThumbnail,
            @NonNull QuantitySelector quantitySelector,
            @NonNull TextView textViewMenuDescription,
            @NonNull TextView textViewMenuName,
            @NonNull TextView textViewMenuPrice) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.buttonEdit = buttonEdit;
        this.containerPrice = containerPrice;
        this.containerQuantity = containerQuantity;
        this.dividerMenuBottom = dividerMenuBottom;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.imageViewThumbnail = imageViewThumbnail;
        this.quantitySelector = quantitySelector;
        this.textViewMenuDescription = textViewMenuDescription;
        this.textViewMenuName = textViewMenuName;
        this.textViewMenuPrice = textViewMenuPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates item_order_menu. When attachToParent is true, parent must be non-null because
     * addView is called on it.
     */
    @NonNull
    public static ItemOrderMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false, so inflate returns the new root instead of parent, and parent only
        // provides layout parameters at this step.
        View root = inflater.inflate(R.layout.item_order_menu, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so if bind throws, the view remains inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the fourteen children from an existing tree, for example a row view that is already
     * inflated.
     */
    @NonNull
    public static ItemOrderMenuBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and keeps its value when a lookup returns null. For
        // example, if quantity_selector is absent, the ten lookups before it succeed, the chain
        // stops there, and text_view_menu_description and the later ids are never checked; the
        // message names quantity_selector.
        int id = R.id.button_add;
        MaterialButton buttonAdd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonAdd != null) {
            id = R.id.button_edit;
            MaterialButton buttonEdit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit != null) {
                id = R.id.container_price;
                LinearLayout containerPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (containerPrice != null) {
                    id = R.id.container_quantity;
                    ConstraintLayout containerQuantity = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (containerQuantity != null) {
                        id = R.id.divider_menu_bottom;
                        View dividerMenuBottom = ViewBindings.findChildViewById(rootView, id);
                        if (dividerMenuBottom != null) {
                            id = R.id.guideline_bottom;
                            Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (guidelineBottom != null) {
                                id = R.id.guideline_end;
                                Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (guidelineEnd != null) {
                                    id = R.id.guideline_start;
                                    Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (guidelineStart != null) {
                                        id = R.id.guideline_top;
                                        Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                        if (guidelineTop != null) {
                                            id = R.id.image_view_thumbnail;
                                            ImageView imageViewThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageViewThumbnail != null) {
                                                id = R.id.quantity_selector;
                                                // A found view of another class under this id throws
                                                // ClassCastException here instead of reaching the
                                                // missing-view throw.
                                                QuantitySelector quantitySelector = (QuantitySelector) ViewBindings.findChildViewById(rootView, id);
                                                if (quantitySelector != null) {
                                                    id = R.id.text_view_menu_description;
                                                    TextView textViewMenuDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textViewMenuDescription != null) {
                                                        id = R.id.text_view_menu_name;
                                                        TextView textViewMenuName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textViewMenuName != null) {
                                                            id = R.id.text_view_menu_price;
                                                            TextView textViewMenuPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textViewMenuPrice != null) {
                                                                // Reached only when all fourteen lookups return
                                                                // views; the root cast happens here, after the
                                                                // children are checked.
                                                                return new ItemOrderMenuBinding(
                                                                        (ConstraintLayout) rootView, buttonAdd,
                                                                        buttonEdit, containerPrice,
                                                                        containerQuantity, dividerMenuBottom,
                                                                        guidelineBottom, guidelineEnd,
                                                                        guidelineStart, guidelineTop,
                                                                        imageViewThumbnail, quantitySelector,
                                                                        textViewMenuDescription, textViewMenuName,
                                                                        textViewMenuPrice);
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
        }
        // Converts the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses NullPointerException as the failure type, with the message identifying the first
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
