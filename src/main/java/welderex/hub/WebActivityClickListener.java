/*
 * Handles two clicks in a web page activity. Action 0 closes the activity. Any other action hides
 * the reload text and the loading layout, then runs the activity's initData again.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.databinding.ActivityCleanWebviewBinding;
import cn.telleto.android.digitize.module.oxford.ui.DiscriminationWebActivity;


public final class WebActivityClickListener implements View.OnClickListener {
    public final int action;
    public final DiscriminationWebActivity activity;

    /**
     * Only action 0 is special; every other value means reload.
     */
    public WebActivityClickListener(DiscriminationWebActivity discriminationWebActivity, int i) {
        action = i;
        activity = discriminationWebActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DiscriminationWebActivity activity = this.activity;

        if (i == 0) {
            activity.finish();

        } else {
            // The reload text and the loading view are set to GONE before initData runs again.
            ((ActivityCleanWebviewBinding) activity.getBinding()).tvReload.setVisibility(View.GONE);
            ((ActivityCleanWebviewBinding) activity.getBinding()).layoutLlLoading.llLoading.setVisibility(View.GONE);
            activity.initData();
        }
    }
}
