/*
 * Builds an H5TitleView from plain Android views: a vertical root holding a horizontal bar (back
 * button, one-line title, close button) and a thin divider below it. Settings go onto a factory
 * instance through the static with... helpers, each of which returns the same factory so they
 * chain by nesting. build or buildWithTitleColor then creates the inner TitleView, whose
 * constructor reads the factory's fields once. Settings changed after a build do not affect views
 * already built.
 */
package id.dana.lib.appcontainer.h5app.provider.titleview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.nebula.view.H5TitleView;

/**
 * Builds the container's title bar: back button, title, close button and a divider under them.
 * Settings left at their "unset" values (0 colours, -1 visibility, null drawables) keep the
 * default look.
 */
public final class TitleViewFactory {

    private final Context context;
    /**
     * A colour value of 0 (fully transparent) reads as unset, so it always yields the default
     * colour instead.
     */
    private int toolbarColor;
    private Drawable backButton;
    private Drawable closeButton;
    /**
     * The unset marker is -1, not 0, because 0 is View.VISIBLE.
     */
    private int dividerVisibility = -1;
    private int dividerColor;
    private int titleColor;

    /**
     * Only the context is kept; the second parameter is not read.
     */
    public TitleViewFactory(Context context, byte unused) {
        this.context = context;
    }

    public static TitleViewFactory withToolbarColor(TitleViewFactory factory, int toolbarColor) {
        factory.toolbarColor = toolbarColor;
        return factory;
    }

    public static TitleViewFactory withBackButton(TitleViewFactory factory, Drawable backButton) {
        factory.backButton = backButton;
        return factory;
    }

    public static TitleViewFactory withCloseButton(TitleViewFactory factory, Drawable closeButton) {
        factory.closeButton = closeButton;
        return factory;
    }

    public static TitleViewFactory withDividerVisibility(TitleViewFactory factory, int dividerVisibility) {
        factory.dividerVisibility = dividerVisibility;
        return factory;
    }

    public static TitleViewFactory withDividerColor(TitleViewFactory factory, int dividerColor) {
        factory.dividerColor = dividerColor;
        return factory;
    }

    /**
     * Sets the title colour and builds in the same call, so it ends a chain.
     */
    public static H5TitleView buildWithTitleColor(TitleViewFactory factory, int titleColor) {
        factory.titleColor = titleColor;
        return build(factory);
    }

    public static H5TitleView build(TitleViewFactory factory) {
        // TitleView is an inner class, so it is created on the factory instance and reads that
        // instance's settings.
        return factory.new TitleView();
    }

    /**
     * The settings a custom title bar is built from.
     */
    public static final class TitleViewConfig {
        public final Context context;
        public int toolbarColor;
        public Drawable backButton;
        public Drawable closeButton;
        /**
         * As in the factory, -1 leaves the divider's visibility at its default.
         */
        public int dividerVisibility = -1;
        public int dividerColor;
        public int titleColor;

        public TitleViewConfig(Context context) {
            this.context = context;
        }
    }

    private final class TitleView implements H5TitleView {
        private final LinearLayout root;
        private final TextView title;

        TitleView() {
            // Sizes are in dp scaled by density. At density 2.0 the bar and buttons are 112 px and
            // the divider is 2 px; at 1.5 they are 84 px and 1 px.
            float density = context.getResources().getDisplayMetrics().density;
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(toolbarColor != 0 ? toolbarColor : Color.WHITE);

            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            int barHeight = (int) (56 * density);

            ImageButton back = new ImageButton(context);
            // A null drawable falls back to a platform icon; the close button does the same.
            back.setImageDrawable(backButton != null ? backButton
                    : context.getDrawable(android.R.drawable.ic_media_previous));
            back.setBackgroundColor(Color.TRANSPARENT);
            back.setContentDescription("Back");
            // Back and close act on the host only when the context is an Activity; with any other
            // context, taps do nothing.
            back.setOnClickListener(v -> {
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            });
            bar.addView(back, new LinearLayout.LayoutParams(barHeight, barHeight));

            title = new TextView(context);
            title.setTextColor(titleColor != 0 ? titleColor : Color.BLACK);
            title.setTextSize(18);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            // Width 0 with weight 1 gives the title all the space between the two square buttons,
            // and text that does not fit is cut with an ellipsis at the end.
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            ImageButton close = new ImageButton(context);
            close.setImageDrawable(closeButton != null ? closeButton
                    : context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel));
            close.setBackgroundColor(Color.TRANSPARENT);
            close.setContentDescription("Close");
            close.setOnClickListener(v -> {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            });
            bar.addView(close, new LinearLayout.LayoutParams(barHeight, barHeight));
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

            View divider = new View(context);
            divider.setBackgroundColor(dividerColor != 0 ? dividerColor : Color.LTGRAY);
            divider.setVisibility(dividerVisibility != -1 ? dividerVisibility : View.VISIBLE);
            // The divider is at least 1 px, so it still shows at densities below 1.
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.max(1, (int) density)));
        }

        @Override
        public View getContentView() {
            // The container places this root view; setTitle changes only the title text.
            return root;
        }

        @Override
        public void setTitle(String text) {
            title.setText(text);
        }
    }
}
