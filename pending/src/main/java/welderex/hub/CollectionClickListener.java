/*
 * Routes a row click in several list adapters to one of five behaviours, chosen by the type code
 * fixed at construction. Each constructor stores three objects in first, second and third, and
 * onClick casts them back to the types its branch expects, so a mismatched code and object order
 * fails with ClassCastException at click time. Type 0 toggles a collection item, type 1 hands the
 * click to a category dialog, and types 2 and 3 reveal a hidden definition or report the row once
 * revealed. Any other type plays the row's text through the compare adapter's audio callback.
 */
package welderex.hub;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.module.collection.adapter.CollectionEnglishSentenceContentAdapter;
import cn.telleto.android.digitize.module.collection.adapter.CollectionEnglishSubstanceEditItemAdapter;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.widgets.dialog.DialogAddCollection;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne;
import com.welderex.collection.pojo.FavoriteCategory;
import com.welderex.collection.pojo.FavoriteWord;
import com.welderex.collection.ui.collection.adapter.CollectionEnglishWordContentAdapter;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutTextCompareItemBinding;
import com.welderex.lib.ocr.bean.TranslationChatContentInfo;
import com.welderex.widget.AppAudioPlayView;

import kotlin.reflect.KProperty;

public final class CollectionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; 0 to 3 have their own case, and every other value falls to
     * the audio-play branch.
     */
    public final int type;
    /**
     * The three slots hold, by type: 0 item, edit adapter, holder; 1 dialog, category adapter,
     * category; 2 and 3 adapter, entry, holder; default chat content, compare adapter, item
     * binding.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes type 2, the word row, with the slot order that case 2 casts back: adapter, sub-item,
     * holder.
     */
    public CollectionClickListener(BaseViewHolder holder, CollectionEnglishWordContentAdapter adapter, CollectionSubstanceSubitemOne subitem) {
        this.type = 2;
        this.third = holder;
        this.first = adapter;
        this.second = subitem;
    }

    /**
     * Fixes type 3, the sentence row of the collection list: the adapter goes into first, the
     * sentence into second and the holder into third, as for type 2.
     */
    public CollectionClickListener(BaseViewHolder holder, CollectionEnglishSentenceContentAdapter adapter, DictWord sentence) {
        this.type = 3;
        this.third = holder;
        this.first = adapter;
        this.second = sentence;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    FavoriteItem item = (FavoriteItem) this.first;
                    CollectionEnglishSubstanceEditItemAdapter editAdapter = (CollectionEnglishSubstanceEditItemAdapter) this.second;
                    RecyclerView.ViewHolder helper = (BaseViewHolder) this.third;
                    KProperty<Object>[] delegatedProperties = CollectionEnglishSubstanceEditItemAdapter.$$delegatedProperties;
                    NullChecks.checkParameter(item, "$item");
                    NullChecks.checkParameter(editAdapter, "this$0");
                    NullChecks.checkParameter(helper, "$helper");
                    // XOR with true flips checked in place, so a click on a checked item unchecks
                    // it and the reverse.
                    item.checked ^= true;
                    // Rebinds only the clicked row, at its layout position, so it shows the new
                    // checked state.
                    editAdapter.notifyItemChanged(helper.getLayoutPosition());
                    // itemLimit is kept as a running count of toggles: +1 on check, -1 on uncheck;
                    // e.g. checking two items and then unchecking one leaves it one higher than
                    // before.
                    if (item.checked) {
                        editAdapter.itemLimit++;
                    } else {
                        editAdapter.itemLimit--;
                    }
                    // The listener is optional; when set it receives the updated count after every
                    // toggle, e.g. 3 after three checks starting from 0.
                    kotlin.jvm.functions.Function1 function1 = editAdapter.onSelectionChanged;
                    if (function1 != null) {
                        function1.invoke(editAdapter.itemLimit);
                    }
                    return;
                }
            case 1:
                // Hands the dialog, the category adapter and the tapped category to the dialog's
                // category-click handler.
                DialogAddCollection.CategoryAdapter.onCategoryClick((DialogAddCollection) this.first,
                        (DialogAddCollection.CategoryAdapter) this.second, (FavoriteCategory) this.third);
                return;
            case 2:
                {
                    BaseViewHolder holder = (BaseViewHolder) this.third;
                    CollectionEnglishWordContentAdapter collectionEnglishWordContentAdapter = (CollectionEnglishWordContentAdapter) this.first;
                    CollectionSubstanceSubitemOne collectionSubstanceSubitemOne = (CollectionSubstanceSubitemOne) this.second;
                    KProperty<Object>[] kPropertyArr = CollectionEnglishWordContentAdapter.properties;
                    NullChecks.checkParameter(holder, "$helper");
                    NullChecks.checkParameter(collectionEnglishWordContentAdapter, "this$0");
                    NullChecks.checkParameter(collectionSubstanceSubitemOne, "$temp");
                    // 8 is View.GONE: a hidden hint means the definition is already showing, so
                    // the click reports the word's uwid, or null when the sub-item has no sub
                    // data.
                    if (((TextView) holder.getView(R.id.hide_define_hint)).getVisibility() == 8) {
                        kotlin.jvm.functions.Function1 function12 = collectionEnglishWordContentAdapter.onWordCopied;
                        if (function12 != null) {
                            FavoriteWord subData = collectionSubstanceSubitemOne.getSubData();
                            function12.invoke(subData != null ? subData.getUwid() : null);
                        }
                    } else {
                        // totalCount holds the binding position of the last row revealed here;
                        // notifying it rebinds that earlier row before this one is revealed, and a
                        // null value skips that step.
                        Integer num = collectionEnglishWordContentAdapter.totalCount;
                        if (num != null) {
                            collectionEnglishWordContentAdapter.notifyItemChanged(num.intValue());
                        }
                        ((TextView) holder.getView(R.id.word_define_tv)).setVisibility(0);
                        ((TextView) holder.getView(R.id.hide_define_hint)).setVisibility(8);
                        // Records this row so the next reveal elsewhere rebinds it; e.g. revealing
                        // row 4 and then row 7 notifies row 4 on the second click.
                        collectionEnglishWordContentAdapter.totalCount = holder.getBindingAdapterPosition();
                    }
                    return;
                }
            case 3:
                {
                    BaseViewHolder holder = (BaseViewHolder) this.third;
                    CollectionEnglishSentenceContentAdapter sentenceAdapter = (CollectionEnglishSentenceContentAdapter) this.first;
                    DictWord sentence = (DictWord) this.second;
                    // As type 2: with the hint hidden the definition is already showing, so the
                    // click reports the sentence; otherwise the definition is revealed.
                    if (((TextView) holder.getView(R.id.hide_sentence_define_hint)).getVisibility() == View.GONE) {
                        kotlin.jvm.functions.Function1<DictWord, kotlin.Unit> onWordClick = sentenceAdapter.getOnWordClick();
                        // Both the listener and the sentence must be non-null; otherwise the click
                        // does nothing.
                        if (onWordClick != null && sentence != null) {
                            onWordClick.invoke(sentence);
                        }
                    } else {
                        // Same bookkeeping as type 2, done through the adapter's totalCount
                        // accessors: the earlier row is notified, then this row's binding position
                        // replaces it.
                        Integer revealed = sentenceAdapter.getTotalCount();
                        if (revealed != null) {
                            sentenceAdapter.notifyItemChanged(revealed.intValue());
                        }
                        holder.getView(R.id.sentence_define_tv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.hide_sentence_define_hint).setVisibility(View.GONE);
                        sentenceAdapter.setTotalCount(holder.getBindingAdapterPosition());
                    }
                    return;
                }
            default:
                {
                    // Handles every type outside 0 to 3 by playing the row's text.
                    TranslationChatContentInfo info = (TranslationChatContentInfo) this.first;
                    TextCompareAdapter compareAdapter = (TextCompareAdapter) this.second;
                    LayoutTextCompareItemBinding binding = (LayoutTextCompareItemBinding) this.third;
                    NullChecks.checkParameter(info, "$item");
                    NullChecks.checkParameter(compareAdapter, "this$0");
                    NullChecks.checkParameter(binding, "$this_with");
                    String content = info.getContent();
                    // Nothing plays when the content is null or no onPlayAudio callback is set;
                    // the binding's audioContent view is passed along with the text.
                    if (content != null) {
                        AudioPlayCallback callback = compareAdapter.onPlayAudio;
                        if (callback != null) {
                            AppAudioPlayView audioContent = binding.audioContent;
                            NullChecks.checkNotNullExpressionValue(audioContent, "audioContent");
                            callback.invoke(content, audioContent);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Serves types 0, 1 and the default, whose branches all read their adapter from second; the
     * caller supplies the type code.
     */
    public CollectionClickListener(Object first, RecyclerView.Adapter adapter, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = adapter;
        this.third = third;
    }
}
