/*
 * Click listener for AppPromotionPageDialog whose action code selects the effect: 0 dismisses the
 * dialog, and any other value calls onActionClick on it.
 */
package welderex.hub;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.welderex.framework.repo.operation.widget.AppPromotionPageDialog;

public final class PromotionDialogClickListener implements View.OnClickListener {
	public final int action;

	public final AppPromotionPageDialog owner;

	public PromotionDialogClickListener(AppPromotionPageDialog dialogFragment, int action) {
		this.action = action;
		this.owner = dialogFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0: {
				DialogFragment owner = this.owner;
				NullChecks.checkNotNullParameter(owner, "this$0");
				owner.dismiss();
				return;
			}
			// Every action other than 0, not only 1, reaches onActionClick.
			default: {
				AppPromotionPageDialog owner = this.owner;
				NullChecks.checkNotNullParameter(owner, "this$0");
				owner.onActionClick();
				return;
			}
		}
	}
}
