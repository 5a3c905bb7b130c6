/*
 * Hides the given floating action mode for 3000 milliseconds.
 */
package welderex.hub;

import android.view.ActionMode;

public final class ActionModeHelper {
    public static void hideDelayed(ActionMode actionMode) {
        actionMode.hide(3000L);
    }
}
