/*
 * Static hooks that take a MenuProvider and a Menu and have empty bodies, so calls change neither
 * argument.
 */
package welderex.hub;

import android.view.Menu;

import androidx.core.view.MenuProvider;

public abstract class MenuProviderHelper {
    public static void createMenu(MenuProvider menuProvider, Menu menu) {
    }

    public static void prepareMenu(MenuProvider menuProvider, Menu menu) {
    }
}
