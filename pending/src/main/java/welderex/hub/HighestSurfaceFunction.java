/*
 * A Function that maps a DynamicScheme to a color-utilities result from MaterialDynamicColors,
 * choosing the call by the mode fixed at construction. The argument must be a DynamicScheme, or
 * the cast throws ClassCastException.
 */
package welderex.hub;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class HighestSurfaceFunction implements Function {
   public final int mode;
   public final MaterialDynamicColors colors;

   public HighestSurfaceFunction(MaterialDynamicColors colors, int mode) {
      this.mode = mode;
      this.colors = colors;
   }

   @Override
   public final Object apply(Object scheme) {
      // Mode 0 calls the static k1 with the stored colors and the scheme. Mode 1 and every other
      // value fall to highestSurface.
      switch (mode) {
         case 0: return MaterialDynamicColors.k1(colors, (DynamicScheme) scheme);
         case 1: return colors.highestSurface((DynamicScheme) scheme);
         default: return colors.highestSurface((DynamicScheme) scheme);
      }
   }
}
