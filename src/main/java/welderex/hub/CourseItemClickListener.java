/*
 * Handles item clicks and child clicks for a course list on HomeModuleWanXianChuActivity. Both
 * paths look up the adapter item at the clicked position and call the activity's playVideo with
 * that item's id and FALSE. A child click does this only when the clicked view's id is
 * ll_calligraphy_play; a plain item click does it every time. A null adapter, null data or an item
 * that is not a CourseContentDataInfo leads to a null id being passed to playVideo, not to an
 * exception.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.home.ui.HomeModuleWanXianChuActivity;
import cn.telleto.android.digitize.pojo.CourseContentDataInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class CourseItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final HomeModuleWanXianChuActivity activity;

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter ba, View view, int i) {
        int i2 = HomeModuleWanXianChuActivity.ZERO_VALUE;
        HomeModuleWanXianChuActivity homeModuleWanXianChuActivity = this.activity;
        NullChecks.checkParam(homeModuleWanXianChuActivity, "this$0");
        // A null view gives a null id, which never equals the play button id, so the click is
        // ignored.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.ll_calligraphy_play) {
            List data = ba != null ? ba.getData() : null;
            // The position indexes the adapter's list directly, so a position outside the list
            // throws from List.get.
            Object obj = data != null ? data.get(i) : null;
            CourseContentDataInfo courseContentDataInfo = obj instanceof CourseContentDataInfo ? (CourseContentDataInfo) obj : null;
            homeModuleWanXianChuActivity.playVideo(courseContentDataInfo != null ? courseContentDataInfo.getId() : null, Boolean.FALSE);
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter ba, View view, int i) {
        int i2 = HomeModuleWanXianChuActivity.ZERO_VALUE;
        HomeModuleWanXianChuActivity homeModuleWanXianChuActivity = this.activity;
        NullChecks.checkParam(homeModuleWanXianChuActivity, "this$0");
        List data = ba != null ? ba.getData() : null;
        Object obj = data != null ? data.get(i) : null;
        CourseContentDataInfo courseContentDataInfo = obj instanceof CourseContentDataInfo ? (CourseContentDataInfo) obj : null;
        homeModuleWanXianChuActivity.playVideo(courseContentDataInfo != null ? courseContentDataInfo.getId() : null, Boolean.FALSE);
    }

    public CourseItemClickListener(HomeModuleWanXianChuActivity homeModuleWanXianChuActivity) {
        this.activity = homeModuleWanXianChuActivity;
    }
}
