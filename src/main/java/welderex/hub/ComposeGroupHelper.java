/*
 * Runs the content lambda, then closes one replaceable group, a node and two more replaceable
 * groups; the caller must have opened them in the reverse order.
 */
package welderex.hub;

import androidx.compose.runtime.Composer;

public final class ComposeGroupHelper {
   public static void invokeContent(int changed, BiCallback content, Composer composer) {
      content.invoke(composer, changed);
      composer.endReplaceableGroup();
      composer.endNode();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
   }
}
