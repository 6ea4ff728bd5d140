package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * A class that calculates elevation overlays for surfaces.
 *
 * <p>An {@code ElevationOverlayProvider} can be used to generate overlay colors for the given
 * elevation and surface color.
 *
 * <p>To build an {@code ElevationOverlayProvider} you should use the constructor and a context.
 * This will load appropriate overlay properties from the {@code ?attr/elevationOverlayEnabled,
 * ?attr/elevationOverlayColor and ?attr/colorSurface} attributes in your theme.
 *
 * <p>Once built, you may use the {@link #calculateOverlayAlpha(float)} or {@link
 * #compositeOverlay(int, float)} methods to create the overlays as needed.
 */
public class ElevationOverlayProvider {

    /**
     * Read once in the constructor, so a later theme change does not affect an existing instance.
     */
    private final boolean overlayEnabled;

    private final int overlayColor;

    /**
     * Compared against the opaque form of a colour in isSurfaceColor, so it only ever matches when
     * this value itself has full alpha.
     */
    private final int surfaceColor;

    private final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        this.overlayEnabled =
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Calculates an overlay alpha transparency for the given elevation.
     *
     * @param elevation The elevation of the surface that the overlay will be applied to.
     * @return The alpha transparency (between 0 and 1) the overlay should be drawn with.
     */
    public float calculateOverlayAlpha(float elevation) {
        // A non-positive density would make the division below meaningless, and a flat or negative
        // elevation gets no overlay.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }
        // Alpha in percent is 4.5 * log1p(dp) + 2, capped at 100%.
        float dp = elevation / displayDensity;
        // Example: 16 px at density 2 gives 8 dp, 4.5 * ln(9) + 2 = 11.9, so 0.119. Any positive
        // elevation gives at least 2%.
        float alphaRatio = 4.5f * (float) Math.log1p(dp) + 2f;
        alphaRatio /= 100;
        // The cap is reached only above roughly 2.9 billion dp.
        return Math.min(alphaRatio, 1); // Cap at 100% alpha
    }

    /**
     * Composites the overlay color over the given {@code backgroundColor}, using the given {@code
     * elevation} value as the alpha strength of the overlay.
     *
     * <p>The alpha strength to the overlay is determined by {@link #calculateOverlayAlpha(float)},
     * using the give {@code elevation}.
     *
     * <p>The overlay is composited onto an opaque version of {@code backgroundColor}, and the
     * result gets the original alpha of {@code backgroundColor} back.
     *
     * @param backgroundColor The base surface color to apply overlay onto.
     * @param elevation       The elevation of the surface that the overlay will be applied to.
     * @return A version of {@code backgroundColor} that has the overlay already applied.
     * @see #calculateOverlayAlpha(float)
     */
    public int compositeOverlay(int backgroundColor, float elevation) {
        // Not gated by overlayEnabled; callers that need the theme check use
        // compositeOverlayIfNeeded.
        float alpha = calculateOverlayAlpha(elevation);
        int alphaMod = Color.alpha(backgroundColor);
        // The background is made opaque before compositing and its original alpha is put back
        // afterwards, so translucency survives the overlay.
        return ColorUtils.setAlphaComponent(
                MaterialColors.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), overlayColor, alpha),
                alphaMod);
    }

    /**
     * Composites the overlay only when overlays are enabled and {@code backgroundColor} is the
     * theme's surface color; otherwise returns {@code backgroundColor} unchanged.
     */
    public int compositeOverlayIfNeeded(int backgroundColor, float elevation) {
        return (overlayEnabled && isSurfaceColor(backgroundColor))
                ? compositeOverlay(backgroundColor, elevation)
                : backgroundColor;
    }

    private boolean isSurfaceColor(int color) {
        // Alpha is ignored here, so a translucent variant of the surface colour still counts as
        // the surface.
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    public boolean isEnabled() {
        return overlayEnabled;
    }
}
