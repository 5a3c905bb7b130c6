/*
 * When an option is picked, updates the user profile with the picked string from the list held at
 * construction.
 */
package welderex.hub;

import com.welderex.account.ui.WelderexUserCenterActivity;

import java.util.ArrayList;
import java.util.List;

public final class UserCenterOptionListener implements OptionsSelectListener {
   public final WelderexUserCenterActivity activity;
   public final List options;

   public UserCenterOptionListener(WelderexUserCenterActivity activity, ArrayList options) {
      this.activity = activity;
      this.options = options;
   }

   @Override
   public final void onOptionsSelect(int option1, int option2, int option3) {
      WelderexUserCenterActivity activity = this.activity;
      NullChecks.checkParameter(activity, "");
      List options = this.options;
      // Only option1 is used, and its entry fills both the second and third arguments; an index
      // outside the list throws IndexOutOfBoundsException.
      activity.updateUserInfo(null, (String)options.get(option1), (String)options.get(option1), null, null, null, null, null, null, null);
   }
}
