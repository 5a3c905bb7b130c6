/*
 * Fills a word card from a DictWord and five other bindable values. The card shows the word, its
 * phonetic symbol and the first pronunciation symbol, a familiarity-based word colour, a collect
 * icon, the definition or a placeholder, a "position of count" label, and a pronunciation list
 * with its adapter. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the mask under the lock, computes only the values
 * whose inputs changed and writes them to views. The bits are 0x1 collect, 0x2 defText, 0x4 data,
 * 0x8 pos, 0x10 adapter, 0x20 count and 0x40 full refresh.
 */
package cn.telleto.android.digitize.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import welderex.hub.FontHelper;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.DataBindingAdapters;
import welderex.hub.ViewVisibilityUtils;

import java.util.List;

public class LayoutBookWordsItemBindingImpl extends LayoutBookWordsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcv_word_root, 8);
        sViewsWithIds.put(R.id.ll_symbol_content, 9);
        sViewsWithIds.put(R.id.content_fl, 10);
    }
    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces the mask with
     * 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutBookWordsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutBookWordsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match the superclass parameter order: 10 content frame, 7 collect icon,
        // 9 symbol row, 8 card, 3 and 4 the two symbol texts, 2 the word, 6 the definition and 5
        // the pronunciation list. Indices 0 and 1, the root and the page label, are kept in this
        // class.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.ivWordCollect.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.symbol.setTag(null);
        this.symbolWord.setTag(null);
        this.tvWord.setTag(null);
        this.wordDefineTv.setTag(null);
        this.wordPronounceRv.setTag(null);
        setRootTag(root);
        // This runs after every view field is assigned, so the first pass with bit 0x40 fills all
        // views, fonts included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask tested in executeBindings, so this one bit recomputes
                // each expression. It is also the only bit that reapplies the fonts.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false. A value of the wrong type for a known id fails its cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.collect == variableId) {
            setCollect((Boolean) variable);
        }
        else if (BR.defText == variableId) {
            setDefText((java.lang.CharSequence) variable);
        }
        else if (BR.data == variableId) {
            setData((cn.telleto.android.digitize.pojo.DictWord) variable);
        }
        else if (BR.pos == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollect(@Nullable Boolean Collect) {
        this.mCollect = Collect;
        // The lock pairs with the locked read-and-clear in executeBindings, so a bit set during a
        // pass is kept for the next pass. Every setter below follows the same pattern.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.collect);
        super.requestRebind();
    }
    @Override
    public void setDefText(@Nullable CharSequence DefText) {
        this.mDefText = DefText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.defText);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable cn.telleto.android.digitize.pojo.DictWord Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pos);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so every change returns false
        // and none requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step keeps any bit set by a concurrent setter
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so the whole pass computes from one set of values.
        java.lang.Boolean collect = mCollect;
        java.lang.CharSequence defText = mDefText;
        cn.telleto.android.digitize.pojo.DictWord data = mData;
        java.lang.Integer pos = mPos;
        RecyclerView.Adapter adapter = mAdapter;
        java.lang.Integer count = mCount;
        Drawable ivWordCollectAndroidDrawableCollectSelectedIvWordCollectAndroidDrawableCollectUnselect = null;
        boolean collectBooleanTrue = false;
        boolean defTextLengthDefText0 = false;
        int wordDefineTvAndroidColorColorCollectionHintWordDefineTvAndroidColorWordDefText = 0;
        java.lang.CharSequence defTextEmptyDefText = null;
        List<DictWord.DictPronounce> dataDictPronList = null;
        DictWord.DictPronounce dictPronListI0 = null;
        java.lang.String symbolDataDictPronList0Symbol = null;
        java.lang.String dataWord = null;
        java.lang.String dataSymbol = null;
        boolean dataSymbolNotNull = false;
        int dataDataFamiliar = 0;
        boolean familiarMaster = false;
        boolean familiarLearning = false;
        java.lang.String mboundView1AndroidStringCardPagePosCount = null;
        int tvWordAndroidColorColorReviewMasterTvWordAndroidColorColorReviewLearningTvWordAndroidColorFontColorMain = 0;

        // Mask 0x41 means collect changed or a full refresh happened. safeUnbox turns a null
        // collect into false, so null shows the unselected icon.
        if ((dirtyFlags & 0x41L) != 0) {

                // read safeUnbox(collect)
                collectBooleanTrue = ViewDataBinding.safeUnbox(collect);
            if((dirtyFlags & 0x41L) != 0) {
                if(collectBooleanTrue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read collect ? @drawable/ic_collect_selected : @drawable/ic_collect_unselect
                ivWordCollectAndroidDrawableCollectSelectedIvWordCollectAndroidDrawableCollectUnselect = AppCompatResources.getDrawable(ivWordCollect.getContext(), collectBooleanTrue ? R.drawable.ic_collect_selected : R.drawable.ic_collect_unselect);
        }
        // Mask 0x42 covers defText and full refresh, and null and empty text are treated alike.
        // For example, null or "" shows the none_of_def string in the hint colour, while "a tree"
        // shows as given in the definition colour.
        if ((dirtyFlags & 0x42L) != 0) {

                // read defText.length() == 0, a null defText counting as empty
                defTextLengthDefText0 = (defText != null ? defText.length() : 0) == 0;
            if((dirtyFlags & 0x42L) != 0) {
                if(defTextLengthDefText0) {
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
            }


                // read defText empty ? @color/color_collection_hint : @color/word_def_text
                wordDefineTvAndroidColorColorCollectionHintWordDefineTvAndroidColorWordDefText = ViewDataBinding.getColorFromResource(wordDefineTv, defTextLengthDefText0 ? R.color.color_collection_hint : R.color.word_def_text);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                // With null data, every derived value keeps its default: null word, symbols and
                // list, and familiar 0. Familiar 0 later falls to the noDict test, which reads 0,
                // so the word gets the main font colour.
                if (data != null) {
                    // read data.word
                    dataWord = data.getWord();
                    // read data.symbol
                    dataSymbol = data.getSymbol();
                    // read data.familiar
                    dataDataFamiliar = data.getFamiliar();
                    // read data.dictPronList
                    dataDictPronList = data.getDictPronList();
                }


                // read data.symbol != null
                dataSymbolNotNull = dataSymbol != null;


                // read data.familiar == 4
                familiarMaster = dataDataFamiliar == 4;
            if((dirtyFlags & 0x44L) != 0) {
                if(familiarMaster) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // Only the first pronunciation's symbol is shown. A null or empty list, or a null
                // first entry, leaves it null.
                if (dataDictPronList != null && !dataDictPronList.isEmpty()) {
                    // read data.dictPronList.get(0)
                    dictPronListI0 = dataDictPronList.get(0);
                }
                if (dictPronListI0 != null) {
                    // read data.dictPronList.get(0).symbol
                    symbolDataDictPronList0Symbol = dictPronListI0.getSymbol();
                }
        }
        // Mask 0x68 covers pos, count and full refresh. The label is one-based, and safeUnbox maps
        // a null pos to 0, so pos 0 or null with count 20 formats card_page with 1 and 20.
        if ((dirtyFlags & 0x68L) != 0) {

                // read @string/card_page(safeUnbox(pos) + 1, count)
                mboundView1AndroidStringCardPagePosCount = mboundView1.getResources().getString(R.string.card_page, Integer.valueOf(ViewDataBinding.safeUnbox(pos) + 1), count);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                // read defText empty ? @string/none_of_def : defText
                defTextEmptyDefText = defTextLengthDefText0 ? wordDefineTv.getResources().getString(R.string.none_of_def) : defText;
        }
        // The word colour is picked in tiers through branch bits that live only in this local
        // mask. Familiar 4 sets 0x10000; any other value sets 0x8000, and this block then splits
        // on familiar > 1 into 0x40000 or 0x20000.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read data.familiar > 1
                familiarLearning = dataDataFamiliar > 1;
            if((dirtyFlags & 0x8000L) != 0) {
                if(familiarLearning) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Only the lowest tier, familiar 0 or 1, reaches the noDict test. For example, familiar 1
        // with noDict 1 gives the hint colour, and with noDict 0 the main colour.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read data.noDict == 1
                boolean dataNoDict = (data != null ? data.getNoDict() : 0) == 1;
            if((dirtyFlags & 0x20000L) != 0) {
                if(dataNoDict) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read data.noDict == 1 ? @color/font_color_hint : @color/font_color_main
                tvWordAndroidColorColorReviewMasterTvWordAndroidColorColorReviewLearningTvWordAndroidColorFontColorMain = ViewDataBinding.getColorFromResource(tvWord, dataNoDict ? R.color.font_color_hint : R.color.font_color_main);
        }
        else {
                tvWordAndroidColorColorReviewMasterTvWordAndroidColorColorReviewLearningTvWordAndroidColorFontColorMain = 0;
        }
        // Familiar 2 or 3 takes the learning colour here, and the next block gives familiar 4 the
        // master colour. Each zeroing else branch runs only when a later block sets the colour or
        // when data is unchanged and the colour is not written at all.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (familiarLearning) {
                // read @color/color_review_learning
                tvWordAndroidColorColorReviewMasterTvWordAndroidColorColorReviewLearningTvWordAndroidColorFontColorMain = ViewDataBinding.getColorFromResource(tvWord, R.color.color_review_learning);
            }
        }
        else {
                tvWordAndroidColorColorReviewMasterTvWordAndroidColorColorReviewLearningTvWordAndroidColorFontColorMain = 0;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            if (familiarMaster) {
                // read @color/color_review_master
                tvWordAndroidColorColorReviewMasterTvWordAndroidColorColorReviewLearningTvWordAndroidColorFontColorMain = ViewDataBinding.getColorFromResource(tvWord, R.color.color_review_master);
            }
        }
        else {
                tvWordAndroidColorColorReviewMasterTvWordAndroidColorColorReviewLearningTvWordAndroidColorFontColorMain = 0;
        }
        // Views are written only after every value is computed, and each write is guarded by the
        // same mask as its inputs.
        if ((dirtyFlags & 0x41L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivWordCollect, ivWordCollectAndroidDrawableCollectSelectedIvWordCollectAndroidDrawableCollectUnselect);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringCardPagePosCount);
        }
        // Mask 0x44: every data-derived view, including the word colour, refreshes together
        // whenever data changes or a full refresh happens.
        if ((dirtyFlags & 0x44L) != 0) {

            FontHelper.setText(this.symbol, symbolDataDictPronList0Symbol);
            FontHelper.setText(this.symbolWord, dataSymbol);
            // The flag is true for any non-null symbol, an empty string included.
            ViewVisibilityUtils.visibleOrGone(this.symbolWord, dataSymbolNotNull);
            FontHelper.setText(this.tvWord, dataWord);
            this.tvWord.setTextColor(tvWordAndroidColorColorReviewMasterTvWordAndroidColorColorReviewLearningTvWordAndroidColorFontColorMain);
            DataBindingAdapters.setItems(this.wordPronounceRv, dataDictPronList);
        }
        // The fonts are set only on a full refresh; no setter sets bit 0x40, so later value
        // changes never reapply them.
        if ((dirtyFlags & 0x40L) != 0) {

            FontHelper.setFont(this.symbol, "font/wys_lwddgjyycd.ttf");
            FontHelper.setFont(this.symbolWord, "font/wys_lwddgjyycd.ttf");
            FontHelper.setFont(this.tvWord, "font/wys_lwddgjyycd.ttf");
            FontHelper.setFont(this.wordDefineTv, "font/wys_lwddgjyycd.ttf");
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.wordDefineTv, defTextEmptyDefText);
            this.wordDefineTv.setTextColor(wordDefineTvAndroidColorColorCollectionHintWordDefineTvAndroidColorWordDefText);
        }
        // Mask 0x50 covers the adapter and full refresh. This is separate from the items sent
        // under 0x44, so replacing only the adapter does not call setItems again.
        if ((dirtyFlags & 0x50L) != 0) {

            DataBindingAdapters.setAdapter(this.wordPronounceRv, adapter);
        }
    }
}
