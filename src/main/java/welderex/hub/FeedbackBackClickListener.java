package welderex.hub;

import android.app.Activity;
import android.view.View;

import com.welderex.policy.ui.UserFeedBackActivity;

/** Back button of the feedback screen: closes it. */
public final class FeedbackBackClickListener implements View.OnClickListener {
   public final UserFeedBackActivity target;

   public FeedbackBackClickListener(UserFeedBackActivity target) {
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
            Activity activity = this.target;
            activity.finish();
   }
}
