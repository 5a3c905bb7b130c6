/*
 * Handles taps on the point icon in the words index list. Without a login, and unless this is the
 * free educational build, it offers a login dialog instead. Otherwise it flips the tapped word's
 * familiar level between 1 and 4, updates the adapter row and the database, and reloads the list
 * when a filter applies. It then posts "all" on the app's review bus so other screens can refresh.
 */
package welderex.hub;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment;
import cn.telleto.android.digitize.pojo.IndexSettingInfo;
import cn.telleto.android.digitize.pojo.WordIndexInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welderex.collection.api.DBCollectionApi;
import com.welderex.framework.api.WelderexAppAccountApi;
import com.welderex.framework.api.WelderexAppEnvApi;

import kotlin.Unit;

public final class FamiliarToggleListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final WordsIndexListFragment fragment;

    public FamiliarToggleListener(WordsIndexListFragment wordsIndexListFragment) {
        this.fragment = wordsIndexListFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WordsIndexListFragment fragment = this.fragment;
        // Taps on any other child view do nothing.
        if (view.getId() == R.id.iv_point) {
            // Marking a word as familiar needs a login unless this is the free educational build
            if (!WelderexAppAccountApi.Companion.isLogin() && !WelderexAppEnvApi.Companion.isEducationalDevicesFreeApp()) {
                Context context = fragment.getContext();
                Integer messageRes = R.string.familiar_login_tip;
                // Confirming the prompt opens login.
                DialogHelper.DialogFactory.showCommonDialog(context, messageRes, R.string.sign_on_now, dialog -> {
                    WelderexAppAccountApi.Companion.toLogin(context);
                    return Unit.INSTANCE;
                });
            } else if (position >= 0) {
                MultiItemEntity item = (MultiItemEntity) fragment.getAdapter().getItem(position);
                // Other multi-item entries, such as non-word rows, are ignored.
                if (item != null && item instanceof WordIndexInfo) {
                    WordIndexInfo info = (WordIndexInfo) item;
                    // A level of 1 or less becomes 4, and any higher level becomes 1. For example,
                    // 0 becomes 4, 4 becomes 1 and 2 becomes 1.
                    info.setLevel(info.getLevel() <= 1 ? 4 : 1);
                    // The row is redrawn with the changed level before the database write.
                    fragment.getAdapter().setData(position, item);
                    BookSettingViewModel viewModel = fragment.getMViewModel();
                    int indexType = fragment.getIndexType();
                    // Both the word's uwid and its new level are passed as strings.
                    DBCollectionApi.Companion.updateWordFamiliar(String.valueOf(info.getUwid()),
                            String.valueOf(info.getLevel()));
                    IndexSettingInfo settingInfo = viewModel.getIndexSettingInfo();
                    // With no settings, or a filter mode other than 0, the whole list is reloaded;
                    // with mode 0 the in-place row update above is all that happens.
                    if (settingInfo == null || settingInfo.getFilterMode() != 0) {
                        // The fragment reloads the list of indexType with its loading overlay.
                        fragment.reloadData();
                    }
                    // The app-wide review bus, as other familiar marks refresh through.
                    StudyEventHolder refreshViewModel = BaseApplication.Companion.getInstance().getReviewEvents();
                    if (refreshViewModel != null) {
                        MutableLiveData<String> refreshEvent = refreshViewModel.getReviewBookIdBus();
                        if (refreshEvent != null) {
                            // postValue rather than setValue is used, which LiveData allows from
                            // any thread.
                            refreshEvent.postValue("all");
                        }
                    }
                }
            }
        }
    }
}
