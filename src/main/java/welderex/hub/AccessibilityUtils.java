/*
 * Static helpers: one returns the system arrow PointerIcon for a context, the other marks an
 * accessibility node as not important for accessibility.
 */
package welderex.hub;

import android.content.Context;
import android.view.PointerIcon;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityUtils {
    public static PointerIcon getArrowPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW);
    }

    public static void setNotImportantForAccessibility(AccessibilityNodeInfo accessibilityNode) {
        accessibilityNode.setImportantForAccessibility(false);
    }
}
