/*
 * Supplies the views the Nebula container asks for: a title bar, a web content view, and no nav
 * menu or pull header. One shared instance, made on the first getInstance call, holds public
 * styling fields that callers set before titles are created. createTitleView copies those fields
 * into a TitleViewFactory chain. When useCustomTitle is set, it instead builds the factory with no
 * styling applied.
 */
package id.dana.lib.appcontainer.h5app.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.alipay.mobile.h5container.api.H5WebContentImpl;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5NavMenuView;
import com.alipay.mobile.nebula.view.H5PullHeaderView;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5WebContentView;

import id.dana.lib.appcontainer.h5app.provider.titleview.TitleViewFactory;

public final class DanaViewProvider implements H5ViewProvider {
    private static volatile DanaViewProvider instance;
    public Drawable closeButtonDrawable;
    /**
     * When true, createTitleView ignores every other styling field.
     */
    public boolean useCustomTitle;
    public Drawable backButtonDrawable = null;
    public int dividerColor = 0;
    /**
     * These defaults are handed to the factory unchanged when a caller sets nothing.
     */
    public int dividerVisibility = -1;
    public int titleColor = 0;
    public int toolbarColor = 0;

    public static DanaViewProvider getInstance() {
        // Later calls return the same object, so styling set through it affects every title view
        // built afterwards.
        if (instance == null) {
            instance = new DanaViewProvider();
        }
        return instance;
    }

    @Override
    public final H5TitleView createTitleView(Context context) {
        if (this.useCustomTitle) {
            TitleViewFactory.TitleViewConfig config = new TitleViewFactory.TitleViewConfig(context);
            return TitleViewFactory.build(new TitleViewFactory(config.context, (byte) 0));
        }
        TitleViewFactory.TitleViewConfig Builder = new TitleViewFactory.TitleViewConfig(context);
        Builder.toolbarColor = this.toolbarColor;
        Builder.backButton = this.backButtonDrawable;
        Builder.closeButton = this.closeButtonDrawable;
        Builder.dividerVisibility = this.dividerVisibility;
        Builder.dividerColor = this.dividerColor;
        Builder.titleColor = this.titleColor;
        // Styling is applied in this order: toolbar color, back button, close button, divider
        // visibility, then divider color. Title color is applied last by buildWithTitleColor.
        return TitleViewFactory.buildWithTitleColor(TitleViewFactory.withDividerColor(TitleViewFactory.withDividerVisibility(TitleViewFactory.withCloseButton(TitleViewFactory.withBackButton(TitleViewFactory.withToolbarColor(new TitleViewFactory(Builder.context, (byte) 0), Builder.toolbarColor), Builder.backButton), Builder.closeButton), Builder.dividerVisibility), Builder.dividerColor), Builder.titleColor);
    }

    @Override
    public final H5NavMenuView createNavMenu() {
        return null;
    }

    @Override
    public final H5PullHeaderView createPullHeaderView(Context context, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public final H5WebContentView createWebContentView(Context context) {
        return new DanaWebContentView(context);
    }

    public final class DanaWebContentView extends H5WebContentImpl {
        public DanaWebContentView(Context context) {
            super(context);
        }
    }

    private DanaViewProvider() {
    }
}
