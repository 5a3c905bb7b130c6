/*
 * Routes one click to one of two behaviors chosen by the integer action given at construction;
 * source and extra are untyped, so their runtime types must match that action.
 */
package welderex.hub;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;

public final class ClickDelegate implements View.OnClickListener {
   public final int action;
   public final Object source;
   public final Object extra;

   public ClickDelegate(int action, Object source, Object extra) {
      this.action = action;
      this.source = source;
      this.extra = extra;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      Object extra = this.extra;
      Object source = this.source;
      // Action 0 hands the clicked view to NavigationUI with source as the NavController and extra
      // as the AppBarConfiguration; any other value casts them to an adapter and a view holder,
      // and a wrong pairing throws ClassCastException.
      switch (action) {
         case 0:
            NavigationUI.a((NavController)source, (AppBarConfiguration)extra, view);
            break;
         default:
            ListItemAdapter adapter = (ListItemAdapter)source;
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)extra;
            NullChecks.checkParameter(adapter, "");
            NullChecks.checkParameter(holder, "$holder");
      }

   }
}
