/*
 * Holds the toolbar settings as a fluent builder. Each setter stores one value and returns the
 * same builder so calls chain, and each getter returns the stored value unchanged.
 */
package id.dana.lib.appcontainer.theme;

import android.graphics.drawable.Drawable;

/**
 * The container toolbar's look. Unset colours stay 0 and an unset divider visibility stays -1,
 * which DANAH5.setToolbarTheme reads as "leave unchanged"; so do unset (null) drawables.
 */
public class ToolbarThemeBuilder {

    private Drawable backButtonDrawable;
    private Drawable closeButtonDrawable;
    /**
     * Because 0 marks a colour as unset, a colour int of 0 cannot be chosen through this builder;
     * the same holds for the title and toolbar colours.
     */
    private int dividerColor;
    /**
     * -1 rather than 0 marks unset because 0 is View.VISIBLE. Pass View.VISIBLE, INVISIBLE or GONE
     * to set it.
     */
    private int dividerVisibility = -1;
    private int titleColor;
    private int toolbarColor;

    public Drawable getBackButtonDrawable() {
        return backButtonDrawable;
    }

    /**
     * Setters do no checks, so passing null or the unset value returns the field to unset.
     */
    public ToolbarThemeBuilder setBackButtonDrawable(Drawable backButtonDrawable) {
        this.backButtonDrawable = backButtonDrawable;
        return this;
    }

    public Drawable getCloseButtonDrawable() {
        return closeButtonDrawable;
    }

    public ToolbarThemeBuilder setCloseButtonDrawable(Drawable closeButtonDrawable) {
        this.closeButtonDrawable = closeButtonDrawable;
        return this;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public ToolbarThemeBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public int getDividerVisibility() {
        return dividerVisibility;
    }

    public ToolbarThemeBuilder setDividerVisibility(int dividerVisibility) {
        this.dividerVisibility = dividerVisibility;
        return this;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public ToolbarThemeBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    public ToolbarThemeBuilder setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
        return this;
    }
}
