package cn.telleto.android.digitize.module.collection.adapter;

import android.view.View;
import android.widget.TextView;

import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The sentence row of the collection list (hub CollectionClickListener type 3): the first click
 * reveals the definition, a later one reports the sentence.
 */
public final class SentenceRowClickListener implements View.OnClickListener {
    private final BaseViewHolder holder;
    private final CollectionEnglishSentenceContentAdapter sentenceAdapter;
    private final DictWord sentence;

    public SentenceRowClickListener(BaseViewHolder holder, CollectionEnglishSentenceContentAdapter adapter, DictWord sentence) {
        this.holder = holder;
        this.sentenceAdapter = adapter;
        this.sentence = sentence;
    }

    @Override
    public final void onClick(View view) {
        BaseViewHolder holder = this.holder;
        CollectionEnglishSentenceContentAdapter sentenceAdapter = this.sentenceAdapter;
        DictWord sentence = this.sentence;
        // With the hint hidden the definition is already showing, so the click reports the
        // sentence; otherwise the definition is revealed.
        if (((TextView) holder.getView(R.id.hide_sentence_define_hint)).getVisibility() == View.GONE) {
            kotlin.jvm.functions.Function1<DictWord, kotlin.Unit> onWordClick = sentenceAdapter.getOnWordClick();
            if (onWordClick != null && sentence != null) {
                onWordClick.invoke(sentence);
            }
        } else {
            Integer revealed = sentenceAdapter.getTotalCount();
            if (revealed != null) {
                sentenceAdapter.notifyItemChanged(revealed.intValue());
            }
            holder.getView(R.id.sentence_define_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.hide_sentence_define_hint).setVisibility(View.GONE);
            sentenceAdapter.setTotalCount(holder.getBindingAdapterPosition());
        }
    }
}
