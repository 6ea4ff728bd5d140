/*
 * Gives typed access to the ten required child views of the dialog_select_gender layout, whose
 * root is a ConstraintLayout. inflate creates the tree from the layout and passes it to bind; bind
 * walks the ids in the order the fields are declared and builds the object only when none is
 * missing. The first absent id ends the walk and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cymero.mobile.presentation.component.ItemSelection;

/**
 * Binding for {@code dialog_select_gender.xml}.
 */
public final class DialogSelectGenderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final MaterialButton buttonSave;

    /**
     * A LinearLayout found by container_selection; bind casts to LinearLayout, so any other
     * container class under that id throws ClassCastException.
     */
    @NonNull
    public final LinearLayout containerSelection;

    /**
     * All four guidelines are required by bind, even though ConstraintLayout guidelines are never
     * drawn.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    /**
     * Both selection rows use the app's ItemSelection view and are bound through separate ids,
     * item_selection_female and item_selection_male, each cast to that class.
     */
    @NonNull
    public final ItemSelection itemSelectionFemale;

    @NonNull
    public final ItemSelection itemSelectionMale;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Only bind calls this, after confirming each argument is non-null.
     */
    private DialogSelectGenderBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonCancel,
            @NonNull MaterialButton buttonSave,
            @NonNull LinearLayout containerSelection,
            @NonNull Guideline guidelineBottom,
            @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineTop,
            @NonNull ItemSelection itemSelectionFemale,
            @NonNull ItemSelection itemSelectionMale,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.containerSelection = containerSelection;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.itemSelectionFemale = itemSelectionFemale;
        this.itemSelectionMale = itemSelectionMale;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates dialog_select_gender and binds it. A null parent works only with attachToParent
     * false, because addView is called on parent otherwise.
     */
    @NonNull
    public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false, inflate returns the layout's root rather than parent, which is the
        // view bind needs; when attachToParent is true, the addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_select_gender, parent, false);
        if (attachToParent) {
            // Attachment happens before binding, so a bind failure leaves the view inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous lookup's null check, so reaching the constructor proves
     * all ten views were found.
     */
    @NonNull
    public static DialogSelectGenderBinding bind(@NonNull View rootView) {
        // id carries the current lookup's id down the chain. If item_selection_male is absent, the
        // eight earlier lookups succeed, the chain stops there, and the message names
        // item_selection_male.
        int id = R.id.button_cancel;
        MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonCancel != null) {
            id = R.id.button_save;
            MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonSave != null) {
                id = R.id.container_selection;
                LinearLayout containerSelection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (containerSelection != null) {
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
                                    id = R.id.item_selection_female;
                                    // findChildViewById returns null when no descendant has the
                                    // id; a found view that is not an ItemSelection fails the cast
                                    // instead.
                                    ItemSelection itemSelectionFemale = (ItemSelection) ViewBindings.findChildViewById(rootView, id);
                                    if (itemSelectionFemale != null) {
                                        id = R.id.item_selection_male;
                                        ItemSelection itemSelectionMale = (ItemSelection) ViewBindings.findChildViewById(rootView, id);
                                        if (itemSelectionMale != null) {
                                            id = R.id.text_view_title;
                                            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textViewTitle != null) {
                                                // rootView is cast to ConstraintLayout only at this
                                                // point, after all children are confirmed.
                                                return new DialogSelectGenderBinding((ConstraintLayout) rootView,
                                                        buttonCancel, buttonSave, containerSelection,
                                                        guidelineBottom, guidelineEnd, guidelineStart,
                                                        guidelineTop, itemSelectionFemale, itemSelectionMale,
                                                        textViewTitle);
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
        // getResourceName gives the readable resource name of the id that failed, which the
        // message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
