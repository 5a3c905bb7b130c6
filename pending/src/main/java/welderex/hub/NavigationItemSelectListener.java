/*
 * Forwards each navigation-drawer item selection to NavigationUI.c, passing the stored
 * NavController, the boolean flag given at construction, the NavigationView and the tapped item.
 */
package welderex.hub;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

public final class NavigationItemSelectListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NavController navController;
    public final boolean closeOnSelect;
    public final NavigationView navigationView;

    public NavigationItemSelectListener(NavigationView navigationView, NavController navController, boolean z) {
        this.navController = navController;
        this.closeOnSelect = z;
        this.navigationView = navigationView;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        boolean closeOnSelect = this.closeOnSelect;
        // The boolean returned becomes the listener's result, which Android uses to decide whether
        // the item is shown as selected.
        return NavigationUI.c(navController, closeOnSelect, navigationView, menuItem);
    }
}
