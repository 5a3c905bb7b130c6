/*
 * Dispatches a click to one of eight screens or dialogs chosen by the action code given at
 * construction. Each branch casts the shared target to its own type, checks it for null and then
 * performs one UI step, so an action paired with the wrong target type throws ClassCastException.
 * Codes 0 to 6 have their own branch; 7 and every other value fall to the default branch.
 */
package welderex.hub;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import cn.telleto.android.digitize.module.base.BaseVmDbActivity;
import cn.telleto.android.digitize.module.dict.ui.WordAutoplayActivity;
import cn.telleto.android.digitize.module.dictation.dialog.DialogDictationSetting;
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskSix;
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageActivity;
import cn.telleto.android.digitize.module.set.ui.WebShowActivity;
import cn.telleto.android.digitize.widgets.dialog.DialogPurchaseSuccess;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.policy.ui.UserFeedBackActivity;

public final class MultiActionClickListener2 implements View.OnClickListener {
   public final int action;
   public final Object target;

   public MultiActionClickListener2(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      Object target = this.target;
      switch (action) {
         case 0: {
            BaseVmDbActivity activity = (WordAutoplayActivity)target;
            int index = WordAutoplayActivity.INITIAL_INDEX;
            NullChecks.checkParameter(activity, "");
            ((AutoplayViewModel)activity.getViewModel()).updateMode(100);
            break;
         }
         case 1: {
            DialogDictationSetting setting = (DialogDictationSetting)target;
            DialogDictationSetting.Companion companion = DialogDictationSetting.companion;
            NullChecks.checkParameter(setting, "");
            // The clicked view must carry a tag; its string form is the play count passed on, and
            // a missing tag throws NullPointerException.
            setting.selectPlayCount(view.getTag().toString());
            break;
         }
         case 2: {
            FragmentListenTaskSix task = (FragmentListenTaskSix)target;
            int id = FragmentListenTaskSix.DEFAULT_ID;
            NullChecks.checkParameter(task, "");
            task.openTrainingIfReady();
            break;
         }
         case 3: {
            SceneImageActivity activity = (SceneImageActivity)target;
            int flags = SceneImageActivity.STABLE_FLAGS;
            NullChecks.checkParameter(activity, "");
            ((EditText)activity.findCachedView(R.id.tv_search_content)).setText("");
            break;
         }
         case 4: {
            WebShowActivity activity = (WebShowActivity)target;
            int flag = WebShowActivity.STATE_FLAG;
            NullChecks.checkParameter(activity, "");
            activity.handleNavigationClick();
            break;
         }
         case 5: {
            DialogPurchaseSuccess dialog = (DialogPurchaseSuccess)target;
            int state = DialogPurchaseSuccess.DEFAULT_STATE;
            NullChecks.checkParameter(dialog, "");
            dialog.dismiss();
            break;
         }
         case 6: {
            CollectSettingPopup popup = (CollectSettingPopup)target;
            int version = CollectSettingPopup.version;
            NullChecks.checkParameter(popup, "");
            NoArgCallback<EmptyResult> onSortClick = popup.onSortClick;
            // The sort callback is optional, but the popup is dismissed whether or not one is set.
            if (onSortClick != null) {
               onSortClick.invoke();
            }

            popup.dismiss();
            break;
         }
         default: {
            // Default branch: every code not matched above closes the feedback activity.
            Activity activity = (UserFeedBackActivity)target;
            int index = UserFeedBackActivity.DEFAULT_INDEX;
            NullChecks.checkParameter(activity, "");
            activity.finish();
         }
      }

   }
}
