package welderex.hub;

import android.view.View;

import com.welderex.framework.repo.operation.widget.AppPromotionPageActivity;

/**
 * The promotion page's banner: opens the promotion (the job of ClickActionListener4 kind 8).
 */
public final class PromotionActionClickListener implements View.OnClickListener {
    public final AppPromotionPageActivity activity;

    public PromotionActionClickListener(AppPromotionPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onActionClick();
    }
}
