/*
 * Handles taps on child views of a web-browser history list. A tap on the content area sets the
 * hosting activity's result to RESULT_OK with the item's title and key, then closes the fragment.
 * A tap on the delete button marks the record as deleted for the current user in the clipboard
 * table. It then removes the row and sets a result carrying the deleted key. Both paths read the
 * item from the fragment's adapter by position and act only on ClipBoardHistoryInfo items.
 */
package welderex.hub;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.telleto.android.digitize.module.set.ui.WebBrowserHistoryFragment;
import cn.telleto.android.digitize.module.set.vm.WebHistoryViewModel;
import cn.telleto.android.digitize.pojo.ClipBoardHistoryInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welderex.framework.api.WelderexAppAccountApi;
import com.welderex.log.api.WelderexLogApi;

import org.sqlite.database.sqlite.SQLiteDatabase;

public final class HistoryItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final WebBrowserHistoryFragment fragment;

    public HistoryItemChildClickListener(WebBrowserHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        // Reads the item from the fragment's adapter, not the clickedAdapter argument; a null
        // adapter or item does nothing.
        BaseQuickAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
            if (item != null) {
                if (item instanceof ClipBoardHistoryInfo) {
                    // A null view gives a null id, which matches neither branch.
                    Integer vId = view != null ? view.getId() : null;
                    if (vId != null && vId == R.id.layout_web_broswer_content) {
                        Intent returnDataIntent = new Intent();

                        String title = ((ClipBoardHistoryInfo) item).getTitle();
                        // A null or blank title leaves the intent without extras, but the result
                        // is still set and the fragment is still closed.
                        if (title != null && !kotlin.text.StringsKt.isBlank(title)) {
                            returnDataIntent.putExtra("extra_content", ((ClipBoardHistoryInfo) item).getTitle());
                            returnDataIntent.putExtra("extra_info_id", ((ClipBoardHistoryInfo) item).getMd5Key());
                        }

                        Activity activity = this.fragment.getActivity();
                        if (activity != null) {
                            // -1 is Activity.RESULT_OK.
                            activity.setResult(-1, returnDataIntent);
                        }

                        // Returns at once, so the delete branch is never checked after a content
                        // tap.
                        this.fragment.closeFragment();
                        return;
                    }

                    if (vId != null && vId == R.id.history_item_delete) {
                        WebHistoryViewModel viewModel = (WebHistoryViewModel) this.fragment.viewModel.getValue();
                        ClipBoardHistoryInfo deleteItem = (ClipBoardHistoryInfo) item;
                        viewModel.getClass();
                        String md5Key = deleteItem.getMd5Key();
                        // A null key does nothing at all: no update, no row removal and no result.
                        if (md5Key != null) {
                            DatabaseHolder.DbHelper dao = DatabaseHolder.DbHelper;
                            String uid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid();
                            // Marks the clipboard record of the current user as deleted (state 3).
                            synchronized (dao) {
                                // A null uid throws here, before the database is touched.
                                NullChecks.checkNotNullParameter(uid, "uid");
                                try {
                                    SQLiteDatabase database = DatabaseManager.getDatabase(true);
                                    // When no database is returned, the update is skipped without
                                    // an error, and the row is still removed below.
                                    if (database != null) {
                                        database.execSQL("update table_clipboard_info set state=? where uid=? and md5_key=?",
                                                new Object[]{Integer.valueOf(3), uid, md5Key});
                                    }
                                } catch (Exception e) {
                                    WelderexLogApi.INSTANCE.exception(dao.getTAG(), e);
                                    // If the SQL fails, the error is logged and the method returns
                                    // before removing the row or setting a result, so the list
                                    // still shows the record.
                                    return;
                                }
                            }

                            BaseMultiItemQuickAdapter multiAdapter = this.fragment.adapter;
                            if (multiAdapter != null) {
                                // Removal uses the position passed into the click.
                                multiAdapter.remove(position);
                            }

                            Intent deleteIntent = new Intent();
                            String deletedMd5Key = deleteItem.getMd5Key();
                            // Only a non-blank key is added; otherwise the result intent carries
                            // no extras.
                            if (deletedMd5Key != null && !kotlin.text.StringsKt.isBlank(deletedMd5Key)) {
                                deleteIntent.putExtra("extra_delete_md5", deleteItem.getMd5Key());
                            }

                            Activity activity = this.fragment.getActivity();
                            if (activity != null) {
                                activity.setResult(-1, deleteIntent);
                            }
                        }
                    }
                }
            }
        }
    }
}
