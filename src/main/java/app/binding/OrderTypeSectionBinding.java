/*
 * Binds a section whose ConstraintLayout root holds an order-type RecyclerView, the app's
 * Scrollbar and a title text view. Only bind exists, so the caller passes an already inflated
 * tree. bind casts the root first and then checks the three child ids in order, building the
 * object when all are found and otherwise throwing with the resource name of the first absent id.
 * The container field and the root refer to the same view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;
import com.cymero.mobile.presentation.component.Scrollbar;

public final class OrderTypeSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set by bind to the root view itself rather than found by id, so it always equals getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerViewOrderType;

    /**
     * The app's Scrollbar view; bind casts the view under scrollbarOrderType to that class.
     */
    @NonNull
    public final Scrollbar scrollbarOrderType;

    @NonNull
    public final TextView textViewSectionTitleOrderType;

    private OrderTypeSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull RecyclerView recyclerViewOrderType,
            @NonNull Scrollbar scrollbarOrderType,
            @NonNull TextView textViewSectionTitleOrderType) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerViewOrderType = recyclerViewOrderType;
        this.scrollbarOrderType = scrollbarOrderType;
        this.textViewSectionTitleOrderType = textViewSectionTitleOrderType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Differs from the other section binding in where the root cast happens, as noted below.
     */
    @NonNull
    public static OrderTypeSectionBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any child id is checked.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // id tracks the current lookup; if scrollbarOrderType is absent, the recycler lookup has
        // already succeeded, the chain stops, and the message names scrollbarOrderType.
        int id = R.id.recyclerViewOrderType;
        RecyclerView recyclerViewOrderType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewOrderType != null) {
            id = R.id.scrollbarOrderType;
            Scrollbar scrollbarOrderType = (Scrollbar) ViewBindings.findChildViewById(rootView, id);
            if (scrollbarOrderType != null) {
                id = R.id.textViewSectionTitleOrderType;
                TextView textViewSectionTitleOrderType = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textViewSectionTitleOrderType != null) {
                    // container is passed as both the root and the container argument, which is
                    // why the two fields refer to one view.
                    return new OrderTypeSectionBinding(container, container,
                            recyclerViewOrderType, scrollbarOrderType, textViewSectionTitleOrderType);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
