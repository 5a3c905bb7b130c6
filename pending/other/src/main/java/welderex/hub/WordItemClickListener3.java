/*
 * Handles clicks on a word row in a collection list, choosing one of four actions by actionId and
 * reading or updating shared state on the adapter. Action 0 reveals the hidden definition or, once
 * it is shown, hands the word to the adapter's itemListener; action 1 reveals pinyin and
 * pronunciations; action 2 passes the row to the adapter's callback; any other id either forwards
 * to itemListener or toggles the word display. The adapter's hintPosition and selectedPosition
 * remember the row last revealed, so a later click can ask the adapter to rebind that earlier row.
 */
package welderex.hub;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne;
import com.welderex.collection.pojo.FavoriteWord;
import com.welderex.collection.ui.collection.adapter.CollectionEnglishWordContentAdapter;

import java.util.Set;

import kotlin.jvm.functions.Function4;
import kotlin.reflect.KProperty;

public final class WordItemClickListener3 implements View.OnClickListener {
    // 区分同一监听器类承担的不同点击动作
    public final int actionId;
    /**
     * The holder, adapter and item are captured per bound row, while the row's binding position is
     * read from the holder at click time rather than stored.
     */
    public final BaseViewHolder helper;
    public final CollectionEnglishWordContentAdapter adapter;
    public final CollectionSubstanceSubitemOne item;


    /**
     * Both constructors store the same four fields and differ only in the order of the adapter and
     * holder parameters.
     */
    public WordItemClickListener3(CollectionEnglishWordContentAdapter adapter, BaseViewHolder helper, CollectionSubstanceSubitemOne item, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.helper = helper;
        this.item = item;
    }

    public WordItemClickListener3(BaseViewHolder helper, CollectionEnglishWordContentAdapter adapter, CollectionSubstanceSubitemOne item, int actionId) {
        this.actionId = actionId;
        this.helper = helper;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        BaseViewHolder helper = this.helper;
        CollectionEnglishWordContentAdapter adapter = this.adapter;
        switch (actionId) {
            case 0:
                CollectionSubstanceSubitemOne item = this.item;
                final KProperty[] kPropertyArr = CollectionEnglishWordContentAdapter.fontProperties;
                NullChecks.checkParameterNotNull(helper, "$helper");
                NullChecks.checkParameterNotNull(adapter, "this$0");
                NullChecks.checkParameterNotNull(item, "$temp");
                View view2 = helper.getView(ResourceIds.hide_define_hint);
                NullChecks.checkValueNotNull(view2, "getView(...)");
                // Visibility 8 is View.GONE: a gone hint means the definition is already shown, so
                // this click forwards the word instead of revealing it again.
                if (view2.getVisibility() == 8) {
                    ClickCallback clickCallback = adapter.itemListener;
                    if (clickCallback != null) {
                        FavoriteWord favoriteWord = item.getSubData();
                        // Each lookup tolerates a missing subData or inside word and passes null
                        // for what it cannot read, rather than skipping the callback.
                        IInsideWord iInsideWord2 = favoriteWord != null ? (IInsideWord) favoriteWord.getInsideData() : null;
                        FavoriteWord favoriteWord2 = item.getSubData();
                        String str2 = favoriteWord2 != null ? favoriteWord2.getUwid() : null;
                        String parentUwid = iInsideWord2 != null ? iInsideWord2.getParentUwid() : null;
                        String defdtypeStr = null;
                        if (iInsideWord2 != null) {
                            JsonElement defdtype = iInsideWord2.getDefdtype();
                            if (defdtype != null) {
                                // A JSON string primitive is unwrapped to its raw text, while
                                // numbers, booleans and objects keep their JSON form; for example
                                // the string noun yields noun, not a quoted copy, and the number 3
                                // yields 3.
                                if (defdtype instanceof JsonPrimitive) {
                                    JsonPrimitive primitive = (JsonPrimitive) defdtype;
                                    defdtypeStr = primitive.isString() ? primitive.getAsString() : defdtype.toString();
                                    NullChecks.checkNotNull(defdtypeStr);
                                } else {
                                    defdtypeStr = defdtype.toString();
                                    NullChecks.checkValueNotNull(defdtypeStr, "toString(...)");
                                }
                            }
                        }
                        // Arguments are the word's uwid, its parent uwid and the defdtype text,
                        // any of which may be null.
                        clickCallback.invoke(str2, parentUwid, defdtypeStr);
                    }
                } else {
                    // The row remembered in hintPosition is rebound before this row is revealed
                    // and recorded; when hintPosition is null, nothing is rebound.
                    Integer num = adapter.hintPosition;
                    if (num != null) {
                        adapter.notifyItemChanged(num.intValue());
                    }
                    ((TextView) helper.getView(ResourceIds.word_define_tv)).setVisibility(0);
                    ((TextView) helper.getView(ResourceIds.hide_define_hint)).setVisibility(8);
                    // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the
                    // holder has no adapter position, and that value would be stored as it is.
                    adapter.hintPosition = helper.getBindingAdapterPosition();
                }
                return;
            case 1:
                CollectionSubstanceSubitemOne item2 = this.item;
                final KProperty[] kPropertyArr2 = CollectionEnglishWordContentAdapter.fontProperties;
                NullChecks.checkParameterNotNull(helper, "$helper");
                NullChecks.checkParameterNotNull(adapter, "this$0");
                NullChecks.checkParameterNotNull(item2, "$temp");
                // Only acts while the pinyin hint is still shown (not GONE); a click after pinyin
                // is revealed does nothing.
                if (((TextView) helper.getView(ResourceIds.hide_pinyin_hint)).getVisibility() != 8) {
                    Integer num2 = adapter.selectedPosition;
                    if (num2 != null) {
                        int bindingAdapterPosition = helper.getBindingAdapterPosition();
                        // The previously selected row is rebound only when it differs from this
                        // row, so a click never rebinds its own row here.
                        if (num2 == null || num2.intValue() != bindingAdapterPosition) {
                            Integer num3 = adapter.selectedPosition;
                            NullChecks.checkNotNull(num3);
                            adapter.notifyItemChanged(num3.intValue());
                        }
                    }
                    // Pinyin and pronunciations are bound with true for this row, and the
                    // pronunciation list is made visible (0 is View.VISIBLE) before its position
                    // becomes selectedPosition.
                    adapter.bindPinyin(helper, true, item2);
                    FavoriteWord favoriteWord3 = item2.getSubData();
                    if (favoriteWord3 != null) {
                        adapter.bindPronounces(helper, favoriteWord3, true);
                    }
                    ((RecyclerView) helper.getView(ResourceIds.word_pronounce_rv)).setVisibility(0);
                    adapter.selectedPosition = helper.getBindingAdapterPosition();
                }
                return;
            case 2:
                CollectionSubstanceSubitemOne item3 = this.item;
                final KProperty[] kPropertyArr3 = CollectionEnglishWordContentAdapter.fontProperties;
                NullChecks.checkParameterNotNull(adapter, "this$0");
                NullChecks.checkParameterNotNull(helper, "$helper");
                NullChecks.checkParameterNotNull(item3, "$temp");
                // A null callback makes this action a no-op; otherwise it receives the
                // word_setting view, the item, the adapter's labelPosition and the row's current
                // binding position.
                Function4 function4 = adapter.callback;
                if (function4 != null) {
                    View view3 = helper.getView(ResourceIds.word_setting);
                    NullChecks.checkValueNotNull(view3, "getView(...)");
                    function4.invoke(view3, item3, adapter.labelPosition, Integer.valueOf(helper.getBindingAdapterPosition()));
                }
                return;
            default:
                CollectionSubstanceSubitemOne item4 = this.item;
                final KProperty[] kPropertyArr4 = CollectionEnglishWordContentAdapter.fontProperties;
                NullChecks.checkParameterNotNull(helper, "$helper");
                NullChecks.checkParameterNotNull(item4, "$temp");
                // When enabledCodes contains the string "10020", the click forwards the word to
                // itemListener exactly as action 0 does; otherwise it toggles the word display.
                Set set = adapter.enabledCodes;
                NullChecks.checkNotNull(set);
                if (set.contains("10020")) {
                    ClickCallback clickCallback2 = adapter.itemListener;
                    if (clickCallback2 != null) {
                        FavoriteWord favoriteWord4 = item4.getSubData();
                        IInsideWord iInsideWord3 = favoriteWord4 != null ? (IInsideWord) favoriteWord4.getInsideData() : null;
                        FavoriteWord favoriteWord5 = item4.getSubData();
                        String str3 = favoriteWord5 != null ? favoriteWord5.getUwid() : null;
                        String parentUwid2 = iInsideWord3 != null ? iInsideWord3.getParentUwid() : null;
                        String defdtypeStr2 = null;
                        if (iInsideWord3 != null) {
                            JsonElement defdtype2 = iInsideWord3.getDefdtype();
                            if (defdtype2 != null) {
                                if (defdtype2 instanceof JsonPrimitive) {
                                    JsonPrimitive primitive2 = (JsonPrimitive) defdtype2;
                                    defdtypeStr2 = primitive2.isString() ? primitive2.getAsString() : defdtype2.toString();
                                    NullChecks.checkNotNull(defdtypeStr2);
                                } else {
                                    defdtypeStr2 = defdtype2.toString();
                                    NullChecks.checkValueNotNull(defdtypeStr2, "toString(...)");
                                }
                            }
                        }
                        clickCallback2.invoke(str3, parentUwid2, defdtypeStr2);
                    }
                } else {
                    View view4 = helper.getView(ResourceIds.hide_word_tv);
                    NullChecks.checkValueNotNull(view4, "getView(...)");
                    // The flag passed to bindWordVisibility follows the current state: false when
                    // hide_word_tv is GONE, true otherwise.
                    if (view4.getVisibility() == 8) {
                        CollectionEnglishWordContentAdapter.bindWordVisibility(helper, false);
                    } else {
                        CollectionEnglishWordContentAdapter.bindWordVisibility(helper, true);
                    }
                }
                return;
        }
    }
}
