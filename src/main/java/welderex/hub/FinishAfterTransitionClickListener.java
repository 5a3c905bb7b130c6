package welderex.hub;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * A close icon that finishes its activity after the shared-element transition (the job of
 * ClickActionListener4 kind 3, the exam result page's close button).
 */
public final class FinishAfterTransitionClickListener implements View.OnClickListener {
    public final FragmentActivity activity;

    public FinishAfterTransitionClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.supportFinishAfterTransition();
    }
}
