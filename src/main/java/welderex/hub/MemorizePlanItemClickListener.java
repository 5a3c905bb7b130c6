/*
 * Sends a logged-in user who taps a memorize plan row to UserReviewIndexActivity, passing the
 * row's dtype as the extra_active_dtype extra. A user who is not logged in goes to the login flow
 * instead.
 */
package welderex.hub;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.module.home.adapter.MemorizePlanAdapter;
import cn.telleto.android.digitize.module.home.fragment.HomeMemorizeCenterFragment;
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity;
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welderex.framework.api.WelderexAppAccountApi;

public final class MemorizePlanItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MemorizePlanAdapter adapter;
    public final HomeMemorizeCenterFragment fragment;

    public MemorizePlanItemClickListener(MemorizePlanAdapter adapter, HomeMemorizeCenterFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // This reads from the adapter given at construction, not from the baseQuickAdapter
        // argument.
        BaseQuickAdapter adapter = this.adapter;
        Fragment fragment = this.fragment;
        boolean login = WelderexAppAccountApi.Companion.isLogin();
        String dtype = null;
        if (login) {
            MemorizeUnitInfo item = (MemorizeUnitInfo) adapter.getItem(position);
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // tap arrives.
            Intent intent = new Intent(fragment.requireContext(), UserReviewIndexActivity.class);
            // A null item puts a null extra under the key.
            intent.putExtra("extra_active_dtype", item != null ? item.getDtype() : dtype);
            fragment.startActivity(intent);
        } else {
            // The tapped item is not kept for after login.
            WelderexAppAccountApi.Companion.toLogin(fragment.getActivity());
        }
    }
}
