/*
 * Tests a component name by delegating the whole check to IntentSanitizer.Builder.o, adding no
 * logic of its own.
 */
package welderex.hub;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate<ComponentName> {
  @Override
  public boolean test(ComponentName componentName) {
    return IntentSanitizer.Builder.o(componentName);
  }

  
}
