package welderex.hub;

import android.view.View;

import com.welderex.account.ui.WelderexBindEmailActivity;

/** The back button of the bind-email screen: closes the screen. */
public final class BindEmailBackClick implements View.OnClickListener {
    public final WelderexBindEmailActivity activity;

    public BindEmailBackClick(WelderexBindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WelderexBindEmailActivity activity = this.activity;
        NullChecks.checkParameter(activity, "this$0");
        activity.finish();
    }
}
