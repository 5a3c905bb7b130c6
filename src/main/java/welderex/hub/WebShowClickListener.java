/*
 * Handles clicks on the web show screen: mode 0 navigates the activity back, and any other mode
 * runs its action click handler.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.set.ui.WebShowActivity;

public final class WebShowClickListener implements View.OnClickListener {
  public final int mode;
  public final WebShowActivity activity;

  /**
   * The mode is fixed at construction, so each instance always takes the same branch.
   */
  public WebShowClickListener(WebShowActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0: {
        final int num2 = WebShowActivity.DEFAULT_FLAG;
        activity.goBack();
        return;
      }
      default: {
        final int num2 = WebShowActivity.DEFAULT_FLAG;
        activity.onActionClick();
        return;
      }
    }
  }
}
