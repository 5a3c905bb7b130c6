/*
 * Click listener tied to a mine-tab fragment that opens the grading assessment screen through
 * ExamLaunchHelper when clicked. The fragment's current activity is looked up at click time, so a
 * click that arrives after the fragment is detached does nothing.
 */
package welderex.hub;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.telleto.android.digitize.module.exam.activity.LwGradingAssessmentActivity;
import cn.telleto.android.digitize.module.home.fragment.HomeTabMineFragment;

import kotlin.reflect.KProperty;

public final class MineFragmentClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; the value 0 and every other value both lead to opening
     * the grading assessment.
     */
    public final int actionType;
    public final HomeTabMineFragment fragment;

    public MineFragmentClickListener(HomeTabMineFragment mineFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = actionType;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                KProperty[] delegatedProperties = HomeTabMineFragment.properties;
                // getActivity returns null once the fragment is detached, so the launch is skipped
                // rather than handed a null activity.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    int defaultCode = LwGradingAssessmentActivity.DEFAULT_CODE;
                    ExamLaunchHelper.openGradingAssessment(activity);
                    return;
                }
                return;
            default:
                delegatedProperties = HomeTabMineFragment.properties;
                activity = fragment.getActivity();
                if (activity != null) {
                    defaultCode = LwGradingAssessmentActivity.DEFAULT_CODE;
                    ExamLaunchHelper.openGradingAssessment(activity);
                    return;
                }
                return;
        }
    }
}
