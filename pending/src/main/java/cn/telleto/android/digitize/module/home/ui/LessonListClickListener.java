/*
 * Handles three clicks on the lesson list screen, chosen by kind: 0 asks to delete the checked
 * courses, while 1 and any other value hand the click to the empty-view handlers for the main
 * action and for sign-in. Deletion gathers the checked items' dtype values from the adapter. It
 * shows a toast if there are none, and otherwise opens a confirm dialog whose callback receives
 * the gathered list.
 */
package cn.telleto.android.digitize.module.home.ui;

import android.view.View;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.pojo.HomeModuleInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welderex.framework.api.WelderexAppUiApi;

import cn.telleto.android.digitize.widgets.dialog.DialogFactory;

import welderex.hub.DialogManager;
import welderex.hub.NullChecks;

import java.util.ArrayList;
import java.util.List;

public final class LessonListClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeLessonListActivity activity;

    public LessonListClickListener(HomeLessonListActivity homeLessonListActivity, int i) {
        this.kind = i;
        this.activity = homeLessonListActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        HomeLessonListActivity homeLessonListActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = HomeLessonListActivity.DEFAULT_MODE;
                // Collects the dtype of every item that is checked and has a non-null dtype, in
                // adapter order. For example, items checked [yes, no, yes] with dtypes ["a", "b",
                // null] give ["a"]. Each adapter item must be a HomeModuleIntroInfo.
                ArrayList<String> arrayList = new ArrayList<>();
                BaseQuickAdapter baseQuickAdapter = homeLessonListActivity.adapter;
                if (baseQuickAdapter != null) {
                    List data = baseQuickAdapter.getData();
                    if (data != null) {
                        int size = data.size();
                        for (int i3 = 0; i3 < size; i3++) {
                            if (((HomeModuleInfo.HomeModuleIntroInfo) data.get(i3)).getChecked() && ((HomeModuleInfo.HomeModuleIntroInfo) data.get(i3)).getDtype() != null) {
                                String dtype = ((HomeModuleInfo.HomeModuleIntroInfo) data.get(i3)).getDtype();
                                NullChecks.d(dtype);
                                arrayList.add(dtype);
                            }
                        }
                    }
                }
                // A null adapter or null data list also ends here, since the list stays empty.
                if (arrayList.isEmpty()) {
                    WelderexAppUiApi.Companion.showToast(R.string.none_of_select);
                    return;
                } else {
                    DialogFactory dialogFactory = DialogManager.dialog;
                    BaseActivity baseActivity = homeLessonListActivity.activityRef;
                    Integer num = R.string.delete_course_hint_title;
                    Integer num2 = R.string.delete_course_hint_content;
                    // The callback holds this activity and the gathered list; the dialog is shown
                    // on activityRef with the delete title, content and confirm strings.
                    HomeLessonListActivity$initView$8$2 homeLessonListActivity$initView$8$2 = new HomeLessonListActivity$initView$8$2(homeLessonListActivity, arrayList);
                    dialogFactory.getClass();
                    DialogFactory.showMessageDialog(baseActivity, num, num2, R.string.title_confirm, homeLessonListActivity$initView$8$2);
                    return;
                }
            case 1:
                HomeLessonListActivity$bindEmptyView$1.onMainClick(homeLessonListActivity, view);
                return;
            // Every kind other than 0 and 1 goes to the sign-in handler.
            default:
                HomeLessonListActivity$bindEmptyView$1.onSignInClick(homeLessonListActivity, view);
                return;
        }
    }
}
