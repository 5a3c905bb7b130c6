/*
 * Click listener shared by two sentence-collection adapters, with mode choosing the branch. Mode 0
 * forwards the row's settings icon, the item, the highlighted position and the row position to the
 * adapter's click callback. Mode 1 toggles a sentence row's text. If the row's hide view is
 * visible, it refreshes the row recorded as the unused index, binds this row with true and records
 * this row's position; otherwise it binds with false. The constructor fixes mode, so the casts in
 * onClick always match the stored adapter and item.
 */
package welderex.hub;

import android.view.View;
import android.widget.ImageView;

import cn.telleto.android.digitize.module.collection.adapter.CollectionEnglishSentenceContentAdapter;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welderex.collection.pojo.FavoriteSentence;

import kotlin.jvm.functions.Function4;

public final class SentenceClickListener implements View.OnClickListener {
    /**
     * Always 0 or 1, set by the constructor. It decides which adapter and item types onClick casts
     * to.
     */
    public final int mode;
    public final BaseViewHolder helper;
    public final BaseMultiItemQuickAdapter adapter;
    public final Object item; // FavoriteItem if mode == 0, FavoriteSentence otherwise

    public SentenceClickListener(CollectionEnglishSentenceContentAdapter adapter, BaseViewHolder helper, FavoriteItem item) {
        mode = 0;
        this.adapter = adapter;
        this.helper = helper;
        this.item = item;
    }

    public SentenceClickListener(BaseViewHolder helper, com.welderex.collection.ui.collection.adapter.CollectionEnglishSentenceContentAdapter adapter, FavoriteSentence sentence) {
        mode = 1;
        this.helper = helper;
        this.adapter = adapter;
        this.item = sentence;
    }

    @Override
    public final void onClick(View v) {
        BaseViewHolder _helper = helper;
        Object _item = item;

        if (mode == 0) {
            CollectionEnglishSentenceContentAdapter _adapter = (CollectionEnglishSentenceContentAdapter) adapter;
            FavoriteItem _favoriteItem = (FavoriteItem) _item;
            NullChecks.checkParameter(_adapter, "");
            NullChecks.checkParameter(_helper, "$helper");
            NullChecks.checkParameter(_favoriteItem, "");
            Function4 callback = _adapter.getOnItemClick();
            // With no click callback set, a mode 0 click does nothing.
            if (callback != null) {
                ImageView settingView = (ImageView) _helper.itemView.findViewById(R.id.sentence_setting);
                NullChecks.checkExpression(settingView, "helper.itemView.sentence_setting");
                callback.invoke(settingView, _favoriteItem, _adapter.getHighlightedPosition(), _helper.getLayoutPosition());
            }
        } else {
            com.welderex.collection.ui.collection.adapter.CollectionEnglishSentenceContentAdapter _adapter = (com.welderex.collection.ui.collection.adapter.CollectionEnglishSentenceContentAdapter) adapter;
            FavoriteSentence _favoriteSentence = (FavoriteSentence) item;
            NullChecks.checkParameter(_helper, "$helper");
            NullChecks.checkParameter(_adapter, "");
            // The branch depends on the visibility of the hide view, not on any state in the
            // sentence item.
            boolean isHide = ((ImageView) _helper.itemView.findViewById(R.id.hide_sentence_tv)).getVisibility() == View.VISIBLE;
            if (isHide) {
                Integer index = _adapter.getUnusedIndex();
                if (index != null) {
                    int currentIndex = _helper.getLayoutPosition();
                    // The recorded row is refreshed only when it differs from this one. If row 2
                    // is recorded, clicking row 5 refreshes row 2, while clicking row 2 again
                    // skips the refresh.
                    if (index.intValue() != currentIndex) {
                        Integer lash = _adapter.getUnusedIndex();
                        NullChecks.checkNonNull(lash);
                        _adapter.notifyItemChanged(lash.intValue());
                    }
                }
                _adapter.bindSentenceText(_helper, _favoriteSentence, true);
                // Recording this row lets the next hide click on a different row refresh it.
                _adapter.setUnusedIndex(_helper.getLayoutPosition());
            } else {
                _adapter.bindSentenceText(_helper, _favoriteSentence, false);
            }
        }
    }
}
