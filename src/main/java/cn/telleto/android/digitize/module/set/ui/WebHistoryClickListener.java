/*
 * Serves two screens by the type given at construction: 0 forwards the click to
 * ClipBoardWebActivity's overlay handler, and any other value runs a clear-all for
 * WebBrowserHistoryActivity. The clear-all counts the entries in the history fragment's adapter.
 * With at least one entry it opens a confirm dialog whose listener wraps the fragment; otherwise
 * it shows a no-history toast. The activity result is then set whether or not anything was
 * cleared.
 */
package cn.telleto.android.digitize.module.set.ui;

import android.content.Context;
import android.view.View;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.widgets.dialog.DialogFactory;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welderex.framework.api.WelderexAppUiApi;

import welderex.hub.DialogHolder;
import welderex.hub.NullChecks;

import java.util.List;

public final class WebHistoryClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;

    public WebHistoryClickListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((ClipBoardWebActivity) this.activity).onOverlayClick(view);
                return;
            default: {
                WebBrowserHistoryActivity historyActivity = (WebBrowserHistoryActivity) this.activity;
                WebBrowserHistoryFragment historyFragment = historyActivity.historyFragment;
                if (historyFragment != null) {
                    BaseQuickAdapter adapter = historyFragment.adapter;
                    List data;
                    int size;
                    // A null adapter or null data counts as zero entries, so the toast is shown
                    // instead of the dialog.
                    if (adapter != null && (data = adapter.getData()) != null) {
                        size = data.size();
                    } else {
                        size = 0;
                    }
                    if (size > 0) {
                        DialogFactory.Companion dialogFactory = DialogHolder.dialog;
                        Context context = historyFragment.getContext();
                        String title = historyFragment.getString(R.string.title_prompt);
                        String message = historyFragment.getString(R.string.is_clear_all_history);
                        String confirm = historyFragment.getString(R.string.title_confirm);
                        NullChecks.checkValueNotNull(confirm, "getString(...)");
                        // Clearing is left to ClearClipboardListener; this click only opens the
                        // dialog.
                        welderex.hub.DialogHelper.DialogFactory.showConfirmDialog(context, title, message, confirm, new welderex.hub.ClearClipboardListener(historyFragment));
                    } else {
                        WelderexAppUiApi.Companion.showToast(R.string.clibboard_no_history);
                    }
                }
                // -1 is Activity.RESULT_OK, and it is set even when the fragment is null and
                // before the user answers the dialog.
                historyActivity.setResult(-1);
                return;
            }
        }
    }
}
