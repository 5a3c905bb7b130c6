/*
 * Routes child-view clicks in a home column list by the clicked view's id. The add-column button
 * starts StudyColumnActivity for a result. The past-period button and the microlesson entry both
 * track an event with the intro title and open VideoMicrolessonTabsActivity. Any other id does
 * nothing.
 */
package welderex.hub;

import android.content.Intent;
import android.view.View;

import cn.telleto.android.digitize.module.home.column.StudyColumnActivity;
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment;
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity;
import cn.telleto.android.digitize.pojo.HomeModuleInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class HomeColumnItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeColumnFragment fragment;

    public HomeColumnItemChildClickListener(HomeColumnFragment homeColumnFragment) {
        this.fragment = homeColumnFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int stable = HomeColumnFragment.$stable;
        HomeColumnFragment homeColumnFragment = this.fragment;
        // A null view gives a null id, which matches none of the buttons, so the click ends.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.btn_add_column) {
            // The fragment's result callback receives 17185 as the request code for this launch.
            homeColumnFragment.startActivityForResult(new Intent(homeColumnFragment.getContext(), StudyColumnActivity.class), 17185);
            return;
        }
        if ((valueOf == null || valueOf.intValue() != R.id.btn_past_period) && (valueOf == null || valueOf.intValue() != R.id.cv_microlesson_entry)) {
            return;
        }
        // Tracking is skipped when the intro info or its title is null, but the activity still
        // starts.
        HomeModuleInfo.HomeModuleIntroInfo homeModuleIntroInfo = homeColumnFragment.getIntroInfo();
        if (homeModuleIntroInfo != null) {
            String title = homeModuleIntroInfo.getTitle();
            if (title != null) {
                EventTracker.track(title, "app_010_");
            }
        }
        homeColumnFragment.startActivity(new Intent(homeColumnFragment.getContext(), VideoMicrolessonTabsActivity.class));
    }
}
