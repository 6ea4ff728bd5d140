/*
 * Gives typed access to the ten required child views of the dialog_change_voucher_selection layout
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind, which checks each
 * id in the order the fields are declared and throws with the first absent id's resource name.
 * Only a fully resolved tree produces an instance, so every public field is non-null from
 * construction on.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

/**
 * Binding for {@code dialog_change_voucher_selection.xml}.
 */
public final class DialogChangeVoucherSelectionBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; bind casts the incoming view to ConstraintLayout to
     * fill it, so the layout's root element must be of that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final MaterialButton buttonContinue;

    /**
     * Guideline is ConstraintLayout's invisible positioning helper, yet bind still requires all
     * four guidelines to be present under their ids; dropping one from the layout makes bind
     * throw.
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
    public final ImageView imageViewVector;

    /**
     * Held as a plain View, so bind accepts whatever class the layout declares under slider
     * without any cast.
     */
    @NonNull
    public final View slider;

    @NonNull
    public final TextView textViewSubtitle;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Reachable only from bind, which has already null-checked every argument; the fields are
     * final and never reassigned afterwards.
     */
    private DialogChangeVoucherSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonCancel,
            @NonNull MaterialButton buttonContinue,
            @NonNull Guideline guidelineBottom,
            @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineTop,
            @NonNull ImageView imageViewVector,
            @NonNull View slider,
            @NonNull TextView textViewSubtitle,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonContinue = buttonContinue;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.imageViewVector = imageViewVector;
        this.slider = slider;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates dialog_change_voucher_selection. attachToParent set to true requires a non-null
     * parent, because addView is then called on it.
     */
    @NonNull
    public static DialogChangeVoucherSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so that inflate returns the new root itself; when requested, the attach
        // happens in the next step instead.
        View root = inflater.inflate(R.layout.dialog_change_voucher_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the ten children in a fixed chain. A failure at any step skips the rest of the
     * lookups and goes straight to the throw.
     */
    @NonNull
    public static DialogChangeVoucherSelectionBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when the chain breaks it still holds the id
        // that was not found. If button_cancel is absent, for instance, no later lookup runs and
        // the message names button_cancel.
        int id = R.id.button_cancel;
        MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonCancel != null) {
            id = R.id.button_continue;
            MaterialButton buttonContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue != null) {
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
                                id = R.id.image_view_vector;
                                ImageView imageViewVector = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageViewVector != null) {
                                    id = R.id.slider;
                                    View slider = ViewBindings.findChildViewById(rootView, id);
                                    if (slider != null) {
                                        id = R.id.text_view_subtitle;
                                        TextView textViewSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textViewSubtitle != null) {
                                            id = R.id.text_view_title;
                                            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textViewTitle != null) {
                                                // Reached only after all ten lookups return views;
                                                // the root cast here comes after the child checks,
                                                // so a missing child is reported before a root of
                                                // the wrong type.
                                                return new DialogChangeVoucherSelectionBinding(
                                                        (ConstraintLayout) rootView, buttonCancel,
                                                        buttonContinue, guidelineBottom, guidelineEnd,
                                                        guidelineStart, guidelineTop, imageViewVector,
                                                        slider, textViewSubtitle, textViewTitle);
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
        // The numeric id is turned into its resource name so the exception message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
