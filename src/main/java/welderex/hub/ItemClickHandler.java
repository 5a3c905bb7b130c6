/*
 * A single click listener shared by three list adapters. The mode field chooses the branch, and
 * target and item mean something different in each one. Mode 0 forwards a DictWord to
 * DictationAddWordAdapter's word listener and then refreshes the row's add or delete icon. Mode 1
 * hands the adapter, holder and entity to DictationCompositeWordAdapter.toggleCollection. Any
 * other mode expands or collapses a CourseKnowledgePointAdapter row and flips its arrow icon.
 */
package welderex.hub;

import android.view.View;
import android.widget.ImageView;

import cn.telleto.android.digitize.module.common.dictation.adapter.DictationAddWordAdapter;
import cn.telleto.android.digitize.module.dictation.adapter.DictationCompositeWordAdapter;
import cn.telleto.android.digitize.module.home.adapter.CourseKnowledgePointAdapter;
import cn.telleto.android.digitize.pojo.CourseKnowledgePointInfo;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final BaseViewHolder holder;
    public final Object item;

    @Override
    public final void onClick(View v) {
        // mode selects which adapter this click handler was created for
        switch (mode) {
            case 0: {
                Function1<DictWord, kotlin.Unit> listener;
                DictWord dictWord = (DictWord) item;
                DictationAddWordAdapter adapter = (DictationAddWordAdapter) target;
                BaseViewHolder helper = holder;
                Intrinsics.checkNotNullParameter(adapter, "");
                Intrinsics.checkNotNullParameter(dictWord, "");
                Intrinsics.checkNotNullParameter(helper, "$helper");

                // The listener runs before the icon update, so any change it makes to the selected
                // uwids shows up straight away.
                listener = adapter.getWordClickListener();
                if (listener != null) {
                    listener.invoke(dictWord);
                }
                // Shows the delete icon when the word's uwid is in the adapter's selected set, and
                // the add icon otherwise.
                helper.setImageResource(R.id.iv_image_select, adapter.getSelectedUwids().contains(dictWord.getUwid()) ? R.drawable.ic_dictation_delete : R.drawable.ic_dictation_add);
                break;
            }
            // The composite adapter is passed both as receiver and as argument, matching
            // toggleCollection's signature.
            case 1: {
                Object itemData = target;
                MultiItemEntity itemEntity = (MultiItemEntity) item;
                BaseViewHolder viewHolder = holder;
                ((DictationCompositeWordAdapter) itemData).toggleCollection((DictationCompositeWordAdapter) itemData, viewHolder, (MultiItemEntity) itemEntity);
                break;
            }
            default: {
                // Here target holds the row's CourseKnowledgePointInfo and item holds the adapter,
                // the reverse of how mode 0 uses these fields.
                CourseKnowledgePointInfo itemData = (CourseKnowledgePointInfo) target;
                CourseKnowledgePointAdapter adapter2 = (CourseKnowledgePointAdapter) item;
                BaseViewHolder viewHolder2 = holder;
                Intrinsics.checkNotNullParameter(adapter2, "");
                Intrinsics.checkNotNullParameter(viewHolder2, "$helper");
                // A null info counts as collapsed, so the click expands the row. Both paths use
                // the holder's current layout position.
                if (itemData != null && itemData.isExpanded()) {
                    adapter2.collapse(viewHolder2.getLayoutPosition());
                    ((ImageView) viewHolder2.itemView.findViewById(R.id.iv_arrow)).setImageResource(R.drawable.ic_arrow_up);
                } else {
                    adapter2.expand(viewHolder2.getLayoutPosition());
                    ((ImageView) viewHolder2.itemView.findViewById(R.id.iv_arrow)).setImageResource(R.drawable.ic_arrow_down);
                }
                break;
            }
        }
    }

    /**
     * Stores its second argument in item, and any mode other than 0 or 1 takes the default branch.
     */
    public ItemClickHandler(Object target, Object adapter, BaseViewHolder holder, int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.item = adapter;
        this.holder = holder;
    }

    /**
     * Fixed to mode 1, for the composite word adapter.
     */
    public ItemClickHandler(DictationCompositeWordAdapter adapter, BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        super();
        this.mode = 1;
        this.target = adapter;
        this.holder = baseViewHolder;
        this.item = multiItemEntity;
    }
}
