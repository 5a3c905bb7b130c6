/*
 * Marks an accessibility node to be visited before a given virtual descendant of a view, passing
 * the arguments to the platform in its own order.
 */
package welderex.hub;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class TraversalOrderHelper {
    public static void setTraversalBefore(AccessibilityNodeInfo accessibilityNodeInfo, int i, View view) {
        accessibilityNodeInfo.setTraversalBefore(view, i);
    }
}
