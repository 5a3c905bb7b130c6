/*
 * Whenever window insets are applied, sets the activity's content frame padding to the stable
 * bottom inset and passes the insets on to the view's own handling.
 */
package welderex.hub;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public final class WindowInsetsPaddingListener implements View.OnApplyWindowInsetsListener {
   public final Activity activity;

   public WindowInsetsPaddingListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      NullChecks.checkParameter(view, "");
      NullChecks.checkParameter(insets, "insets");
      FrameLayout content = (FrameLayout)this.activity.findViewById(android.R.id.content);
      // Left, top and right padding are forced to 0 each time, replacing any earlier padding.
      content.setPadding(0, 0, 0, insets.getStableInsetBottom());
      return view.onApplyWindowInsets(insets);
   }
}
