/*
 * Binds a section made of a ConstraintLayout root with a title, a view-all button and a
 * RecyclerView. Only bind is offered, so the caller supplies a tree that is already inflated. bind
 * checks the three child ids in turn and builds the object once all are found, otherwise throwing
 * with the first absent id's resource name. The container field holds the same root view, cast
 * again.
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

public final class OrderAgainSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonViewAllOrderHistory;

    /**
     * Not looked up by id: bind sets it to the root view itself, so container and getRoot return
     * the same object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerViewOrderAgain;

    @NonNull
    public final TextView textViewTitleOrderAgain;

    private OrderAgainSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView buttonViewAllOrderHistory,
            @NonNull ConstraintLayout container,
            @NonNull RecyclerView recyclerViewOrderAgain,
            @NonNull TextView textViewTitleOrderAgain) {
        this.rootView = rootView;
        this.buttonViewAllOrderHistory = buttonViewAllOrderHistory;
        this.container = container;
        this.recyclerViewOrderAgain = recyclerViewOrderAgain;
        this.textViewTitleOrderAgain = textViewTitleOrderAgain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The ids checked here use camelCase resource names, for example buttonViewAllOrderHistory,
     * and the layout must define them with exactly these names.
     */
    @NonNull
    public static OrderAgainSectionBinding bind(@NonNull View rootView) {
        int id = R.id.buttonViewAllOrderHistory;
        TextView buttonViewAllOrderHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (buttonViewAllOrderHistory != null) {
            // The cast of the root to ConstraintLayout happens after the first lookup succeeds, so
            // a root of the wrong type is reported only when buttonViewAllOrderHistory exists.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.recyclerViewOrderAgain;
            RecyclerView recyclerViewOrderAgain = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOrderAgain != null) {
                id = R.id.textViewTitleOrderAgain;
                TextView textViewTitleOrderAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textViewTitleOrderAgain != null) {
                    // rootView and container are the same object here, passed twice under two
                    // names.
                    return new OrderAgainSectionBinding((ConstraintLayout) rootView, buttonViewAllOrderHistory,
                            container, recyclerViewOrderAgain, textViewTitleOrderAgain);
                }
            }
        }
        // id holds whichever of the three ids failed last, so the message names the first absent
        // view; for example, recyclerViewOrderAgain when the button was found but the list was
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
