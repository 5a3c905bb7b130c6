/*
 * One observer class serves three reactions for UserInfoCollectActivity, and the kind field fixes
 * which branch runs on every change. Kind 0 and the default branch ignore the delivered value and
 * read or reset state through the activity, while kind 1 treats the value as a list.
 */
package welderex.hub;

import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.databinding.ActivityUserInfoCollectBinding;
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity;
import cn.telleto.android.digitize.module.init.vm.UserInfoCollectViewModel;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import java.util.Collection;
import java.util.List;

/**
 * UserInfoCollectActivity 的 LiveData 观察者，按 kind 选择处理逻辑。
 */
public final class UserInfoCollectObserver implements Observer {

    public final UserInfoCollectActivity activity;
    public final int kind;

    public UserInfoCollectObserver(UserInfoCollectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(@org.jetbrains.annotations.Nullable Object it) {
        UserInfoCollectActivity activity = this.activity;
        switch (kind) {
            case 0: { // 按所选身份更新提示和标题
                ActivityUserInfoCollectBinding databind =
                        (ActivityUserInfoCollectBinding) activity.getDatabind();
                UserInfoCollectViewModel viewModel =
                        (UserInfoCollectViewModel) activity.getViewModel();
                // The selected tab comes from the view model, not from the delivered value, and
                // null counts as tab 0. For example, tab 3 sets the subhint to self_grade_title
                // and the role title to self_goal_title, while tab 5 sets both to self_goal_title.
                Number value = (Integer) viewModel.getSelectedTab().getValue();
                int intValue = (value == null ? 0 : value).intValue();
                databind.tvUserRoleSubhint.setText(
                        intValue == 0 ? activity.getString(R.string.teach_grade_title) :
                        intValue == 1 ? activity.getString(R.string.child_grade_title) :
                        2 <= intValue && intValue < 5 ? activity.getString(R.string.self_grade_title) :
                                activity.getString(R.string.self_goal_title));
                ((ActivityUserInfoCollectBinding) activity.getDatabind()).tvChildRoleTitle.setText(
                        intValue == 0 ? activity.getString(R.string.teach_role_title) :
                        intValue == 1 ? activity.getString(R.string.child_role_title) :
                                activity.getString(R.string.self_goal_title));
                return;
            }
            case 1: { // 身份列表非空时延迟滚动
                List roleList = (List) it;
                Collection collection = roleList;
                // A null or empty list does nothing; otherwise TabSelectRunnable(databind, 9) is
                // posted to the scroll view's UI thread to run about 600 ms later.
                if (!(collection == null || collection.isEmpty())) {
                    ActivityUserInfoCollectBinding databind =
                            (ActivityUserInfoCollectBinding) activity.getDatabind();
                    databind.svUserRoleRoot.postDelayed(new TabSelectRunnable(databind, 9), 600L);
                    return;
                }
                return;
            }
            // Any kind other than 0 or 1 lands here; -1 leaves the child and grade adapters with
            // no selected position.
            default: { // 清除各列表的选中状态
                ((UserInfoChipAdapter) ((ActivityUserInfoCollectBinding) activity.getDatabind()).getChildAdapter()).setSelectedPosition(-1);
                activity.getGradeAdapter().setSelectedPosition(-1);
                activity.getMajorAdapter().getSelectedItems().clear();
                // The major adapter's selection set is emptied directly, so notifyDataSetChanged
                // redraws its rows to match.
                activity.getMajorAdapter().notifyDataSetChanged();
                return;
            }
        }
    }
}
