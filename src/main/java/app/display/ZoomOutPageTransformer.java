/*
 * Scales each ViewPager2 page by its distance from the centre: the page at position 0 is full
 * size, pages one or more widths away sit at the fixed scale, and pages in between interpolate
 * linearly.
 */
package app.display;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ZoomOutPageTransformer implements ViewPager2.PageTransformer
{
   private float scale;

   public ZoomOutPageTransformer(float scale) {
      this.scale = scale;
   }

   @Override
   public void transformPage(View page, float position) {
      int pageWidth = page.getWidth();
      page.setPivotY(page.getHeight() / 2.0f);
      page.setPivotX(pageWidth / 2.0f);

      // The pivot at the right edge matches the pivot of 0.5 * (1 - (-1)) = 1 width that the left
      // neighbour reaches at position -1.
      if (position < -1f) { // [-Infinity,-1)
         page.setScaleX(scale);
         page.setScaleY(scale);
         page.setPivotX(pageWidth);

      } else if (position <= 1f) { // [-1,1]
         // Example with scale 0.8: position -0.5 gives 0.8 + 0.5 * 0.2 = 0.9, with the pivot at
         // 0.75 of the width.
         if (position < 0) { // [-1,0)
            // Shrink the page (between scale and 1)
            float scaleFactor = scale + (position + 1) * (1 - scale);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            page.setPivotX(pageWidth * (0.5f * (1 - position)));
         } else { // [0,1]
            page.setPivotX(pageWidth * (0.5f * (1 - position)));

            // Shrink the page (between scale and 1)
            float scaleFactor = scale + (1 - position) *(1 - scale);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
         }
      } else { // (1,+Infinity)
         page.setPivotX(0);

         // This page is way off-screen to the right.
         page.setScaleX(scale);
         page.setScaleY(scale);
      }
   }
}
