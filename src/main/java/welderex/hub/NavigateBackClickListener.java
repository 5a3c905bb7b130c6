package welderex.hub;

import android.view.View;

import com.welderex.framework.base.AppBaseActivity;

/**
 * A screen's back icon: goes back through the activity's navigateBack (the job of
 * ViewClickDispatcher kind 6).
 */
public final class NavigateBackClickListener implements View.OnClickListener {
    public final AppBaseActivity activity;

    public NavigateBackClickListener(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.navigateBack();
    }
}
