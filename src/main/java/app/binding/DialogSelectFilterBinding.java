/*
 * Binds the dialog_select_filter layout, a ConstraintLayout holding a RecyclerView and a slider
 * view. inflate builds the tree and calls bind, which checks recycler_view_filter and then slider
 * before constructing the binding, throwing with the first absent id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

/**
 * Binding for {@code dialog_select_filter.xml}.
 */
public final class DialogSelectFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by recycler_view_filter and cast to RecyclerView, so the layout must declare a
     * RecyclerView, or a subclass of it, under that id.
     */
    @NonNull
    public final RecyclerView recyclerViewFilter;

    /**
     * Untyped View, so bind uses no cast for it.
     */
    @NonNull
    public final View slider;

    private DialogSelectFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerViewFilter,
            @NonNull View slider) {
        this.rootView = rootView;
        this.recyclerViewFilter = recyclerViewFilter;
        this.slider = slider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent is allowed only when attachToParent is false, since the attaching branch calls
     * addView on parent.
     */
    @NonNull
    public static DialogSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectFilterBinding bind(@NonNull View rootView) {
        // If recycler_view_filter is missing, id still holds it at the throw, so slider is never
        // checked and the message names only the recycler view.
        int id = R.id.recycler_view_filter;
        RecyclerView recyclerViewFilter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewFilter != null) {
            id = R.id.slider;
            View slider = ViewBindings.findChildViewById(rootView, id);
            if (slider != null) {
                // The root cast happens only after both children are found.
                return new DialogSelectFilterBinding((ConstraintLayout) rootView, recyclerViewFilter, slider);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
