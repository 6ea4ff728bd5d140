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
    public Drawable iconDrawable;
    public boolean useCustomTitle;
    public Drawable backgroundDrawable = null;
    public int titleColor = 0;
    public int titleSize = -1;
    public int leftMargin = 0;
    public int rightMargin = 0;

    public static DanaViewProvider getInstance() {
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
        Builder.rightMargin = this.rightMargin;
        Builder.background = this.backgroundDrawable;
        Builder.icon = this.iconDrawable;
        Builder.titleSize = this.titleSize;
        Builder.titleColor = this.titleColor;
        Builder.leftMargin = this.leftMargin;
        return TitleViewFactory.buildWithLeftMargin(TitleViewFactory.withTitleColor(TitleViewFactory.withTitleSize(TitleViewFactory.withIcon(TitleViewFactory.withBackground(TitleViewFactory.withRightMargin(new TitleViewFactory(Builder.context, (byte) 0), Builder.rightMargin), Builder.background), Builder.icon), Builder.titleSize), Builder.titleColor), Builder.leftMargin);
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
