/*
 * Starts video playback when the calligraphy play control inside a list row is tapped. The click
 * is matched by view id, the row's item is read from the adapter's data, and its id goes to the
 * activity's playVideo with false as the second argument.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.home.ui.HomeModuleWanXianChuActivity;
import cn.telleto.android.digitize.pojo.CourseContentDataInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class CalligraphyPlayClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeModuleWanXianChuActivity activity;

    public CalligraphyPlayClickListener(HomeModuleWanXianChuActivity homeModuleWanXianChuActivity) {
        this.activity = homeModuleWanXianChuActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int initToken = HomeModuleWanXianChuActivity.INIT_TOKEN;
        HomeModuleWanXianChuActivity homeModuleWanXianChuActivity = this.activity;
        Checks.notNull(homeModuleWanXianChuActivity, "");
        boolean z = false;
        if (view != null && view.getId() == R.id.ll_calligraphy_play) {
            z = true;
        }
        if (z) {
            // A null adapter, a null data list or an item of another type still leads to
            // playVideo, with a null id. data.get(i) throws if i is outside the list.
            List data = baseQuickAdapter != null ? baseQuickAdapter.getData() : null;
            Object item = data != null ? data.get(i) : null;
            CourseContentDataInfo courseContentDataInfo = item instanceof CourseContentDataInfo ? (CourseContentDataInfo) item : null;
            String id = courseContentDataInfo != null ? courseContentDataInfo.getId() : null;
            homeModuleWanXianChuActivity.playVideo(id, Boolean.FALSE);
        }
    }
}
