/*
 * Static helpers for chart drawing. They measure text with a Paint into shared scratch rectangles
 * and convert dp to pixels using the system display density. They also place points on a circle,
 * compute the bounding size of a rectangle, step a double to its next value, and round to one
 * significant digit.
 */
package welderex.hub;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SizeF;

public abstract class ChartUtils {
   public static int minimumCount = 50;
   public static int maximumCount = 8000;
   public static DisplayMetrics displayMetrics;
   /**
    * Float.intBitsToFloat(1) is the smallest positive float, equal to Float.MIN_VALUE.
    */
   public static final float minFloat;
   public static final Rect textBoundsRect;
   public static final Paint.FontMetrics tmpFontMetrics;
   public static final Rect tmpBounds;
   public static final Rect scratchRect;
   public static final Paint.FontMetrics scratchFontMetrics;

   static {
      Double.longBitsToDouble(1L);
      minFloat = Float.intBitsToFloat(1);
      textBoundsRect = new Rect();
      tmpFontMetrics = new Paint.FontMetrics();
      tmpBounds = new Rect();
      new Rect();
      scratchRect = new Rect();
      scratchFontMetrics = new Paint.FontMetrics();
   }

   public static int getTextHeight(Paint paint, String text) {
      // Measures into the shared static rectangle instead of allocating per call; only the height
      // is returned, so callers never hold that rectangle.
      Rect it = textBoundsRect;
      it.set(0, 0, 0, 0);
      paint.getTextBounds(text, 0, text.length(), it);
      return it.height();
   }

   public static SizeF getTextSize(Paint paint, String text) {
      Rect bounds = tmpBounds;
      bounds.set(0, 0, 0, 0);
      paint.getTextBounds(text, 0, text.length(), bounds);
      return new SizeF((float)bounds.width(), (float)bounds.height());
   }

   public static float convertDpToPixel(float dp) {
      // Nothing in the app calls an init with a context, so the system display metrics serve.
      if (displayMetrics == null) {
         displayMetrics = Resources.getSystem().getDisplayMetrics();
      }
      DisplayMetrics metrics = displayMetrics;
      // Reached only if the system resources returned no metrics. The input then comes back
      // unconverted. Otherwise, for example, density 2.0 turns 16 dp into 32 px.
      if (metrics == null) {
         Log.e("MPChartLib-Utils", "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
         return dp;
      } else {
         return dp * metrics.density;
      }
   }

   public static void getPosition(SliceOffsetConfig center, float dist, float angle, SliceOffsetConfig outputPoint) {
      // Converts polar to Cartesian with the angle in degrees. For example, center (0,0), dist 10,
      // angle 90 gives about (0,10). The result is written into outputPoint so the caller can
      // reuse one object.
      outputPoint.x = (float)((double)center.x + (double)dist * Math.cos(Math.toRadians((double)angle)));
      outputPoint.y = (float)((double)center.y + (double)dist * Math.sin(Math.toRadians((double)angle)));
   }

   public static SizeF getSizeOfRotatedRectangle(float rectangleWidth, float rectangleHeight) {
      float defaultAngle = 0.0F;
      // The angle is fixed at 0, so cos is 1 and sin is 0. The result is the absolute width and
      // height; for example, (-3,4) gives (3,4).
      float radAngle = (float)Math.toRadians((double)defaultAngle);
      float actualWidth = Math.abs(rectangleWidth * (float)Math.cos((double)radAngle)) + Math.abs(rectangleHeight * (float)Math.sin((double)radAngle));
      float actualHeight = Math.abs(rectangleWidth * (float)Math.sin((double)radAngle)) + Math.abs(rectangleHeight * (float)Math.cos((double)radAngle));
      return new SizeF(actualWidth, actualHeight);
   }

   // Returns the next representable double above the given value
   public static double nextUp(double value) {
      if (value == Double.POSITIVE_INFINITY) {
         return value;
      }
      // Adding 0.0 turns -0.0 into +0.0, so -0.0 steps to the smallest positive double. For
      // negative values, decrementing the raw bits shrinks the magnitude, which moves the value
      // upward. For example, 1.0 becomes 1.0000000000000002.
      double normalized = value + 0.0;
      return Double.longBitsToDouble(Double.doubleToRawLongBits(normalized) + (normalized >= 0.0 ? 1L : -1L));
   }

   public static float roundToSignificant(double value) {
      if (Double.isInfinite(value)) {
         return 0.0F;
      } else if (Double.isNaN(value)) {
         return 0.0F;
      } else if (value == 0.0D) {
         return 0.0F;
      } else {
         double d = Math.abs(value);
         // Keeps one significant digit. For 123.456, log10 is about 2.09, ceil gives 3, the
         // magnitude is -2, and the multiplier is 0.01, so round(1.23456) / 0.01 gives 100. For
         // 0.0456, the multiplier is 100 and the result is 0.05.
         int magnitude = 1 - (int)(float)Math.ceil((float)Math.log10(d));
         float multiplier = (float)Math.pow(10.0D, (double)magnitude);
         return (float)Math.round(value * (double)multiplier) / multiplier;
      }
   }
}
