/*
 * Handles taps on the point icon in the review words list. For a signed-in user, the tap toggles
 * the word's level, redraws that row and saves the new level as the word's familiarity in the
 * collection database. For a user who is not signed in, it shows a message dialog that asks them
 * to sign in. Taps on other child views do nothing.
 */
package cn.telleto.android.digitize.module.lesson.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.pojo.WordIndexInfo;
import cn.telleto.android.digitize.widgets.dialog.DialogFactory;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welderex.collection.api.DBCollectionApi;
import com.welderex.framework.api.WelderexAppAccountApi;

import welderex.hub.DialogHolder;

public final class ReviewWordCollectClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ReviewWordsListFragment fragment;

    public ReviewWordCollectClickListener(ReviewWordsListFragment reviewWordsListFragment) {
        ReviewWordsListFragment reviewWordsListFragment2 = reviewWordsListFragment;
        this.fragment = reviewWordsListFragment2;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.iv_point) {
            if (WelderexAppAccountApi.Companion.isLogin()) {
                // Negative positions, such as -1 for an item with no position, are ignored.
                if (i >= 0) {
                    BaseQuickAdapter baseQuickAdapter2 = this.fragment.wordsAdapter;
                    // A null adapter or a null item ends the handler. Items that are not
                    // WordIndexInfo are also skipped.
                    MultiItemEntity multiItemEntity = baseQuickAdapter2 != null ? (MultiItemEntity) baseQuickAdapter2.getItem(i) : null;
                    if (multiItemEntity != null && (multiItemEntity instanceof WordIndexInfo)) {
                        WordIndexInfo wordIndexInfo = (WordIndexInfo) multiItemEntity;
                        // Levels 1 or lower become 4, and anything higher becomes 1. For example,
                        // 0 becomes 4, 1 becomes 4, 2 becomes 1 and 4 becomes 1.
                        wordIndexInfo.setLevel(wordIndexInfo.getLevel() <= 1 ? 4 : 1);
                        RecyclerView.Adapter adapter = this.fragment.wordsAdapter;
                        if (adapter != null) {
                            // The row is redrawn before the database write, so the screen shows
                            // the new level even when the write below is skipped.
                            adapter.notifyItemChanged(i);
                        }
                        String uwid = wordIndexInfo.getUwid();
                        // With a null uwid, the new level stays in memory only and is not stored.
                        if (uwid != null) {
                            // The level is stored in string form, for example "4".
                            DBCollectionApi.Companion.updateWordFamiliar(uwid, String.valueOf(wordIndexInfo.getLevel()));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            DialogFactory.Companion dialogFactory = DialogHolder.dialog;
            Context context = this.fragment.getContext();
            Integer valueOf = Integer.valueOf(R.string.add_collection_after_sign_on);
            ReviewWordsListFragment reviewWordsListFragment = this.fragment;
            // The confirm button opens the sign-in screen.
            kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onConfirm = confirmed -> {
                // The confirmed flag is ignored. The account screen opens from the fragment's
                // current activity, with every other argument null.
                BaseApplication.Companion.openAccount(reviewWordsListFragment.getActivity(), null, null, null);
                return kotlin.Unit.INSTANCE;
            };
            dialogFactory.getClass();
            // The dialog has no title. Its message is add_collection_after_sign_on and its confirm
            // button is sign_on_now.
            DialogFactory.Companion.showMessageDialog(context, null, valueOf, R.string.sign_on_now, onConfirm);
        }
    }
}
