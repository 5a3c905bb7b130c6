/*
 * Function that maps a DynamicScheme through MaterialDynamicColors: kind 0 calls g0, and every
 * other kind calls D1. A non-DynamicScheme argument throws ClassCastException at the cast.
 */
package welderex.hub;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeFunction implements Function {
   public final int kind;

   public SchemeFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object scheme) {
      switch(this.kind) {
      case 0:
         return MaterialDynamicColors.g0((DynamicScheme)scheme);
      default:
         return MaterialDynamicColors.D1((DynamicScheme)scheme);
      }
   }
}
