/*
 * Binds lesson price options, showing each title. The row whose adapter position equals
 * selectedPosition gets the activate color and the selected background; other rows get the main
 * font color and the normal background. The list and click callback go to BaseListAdapter at
 * construction.
 */
package welderex.hub;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welderex.framework.base.BaseBindingHolder;
import com.welderex.framework.base.BaseListAdapter;
import com.welderex.lib.lesson.databinding.ModuleLessonLayoutItemPurchaseContentBinding;
import com.welderex.lib.lesson.pojo.LessonPriceInfo;

import java.util.List;

public final class PurchaseVolumeItemHolder extends BaseListAdapter {
    /**
     * Adapter position of the highlighted row. It starts at 0, so the first row is highlighted
     * until changed. Only onBindItem reads it, so rows must be rebound to show a new selection.
     */
    public int selectedPosition;

    @Override
    public final void onBindItem(BaseBindingHolder baseBindingHolder, Object item) {
        LessonPriceInfo lessonPriceInfo = (LessonPriceInfo) item;
        Intrinsics.checkNotNullParameter(baseBindingHolder, "bindingHolder");
        Intrinsics.checkNotNullParameter(lessonPriceInfo, "item");
        // The holder's binding must be this item layout's binding, or the cast throws.
        ModuleLessonLayoutItemPurchaseContentBinding moduleLessonLayoutItemPurchaseContentBinding = (ModuleLessonLayoutItemPurchaseContentBinding) baseBindingHolder.binding;
        TextView titleView = moduleLessonLayoutItemPurchaseContentBinding.tvVolumeTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "tvVolumeTitle");
        titleView.setText(lessonPriceInfo.getTitle());
        // The selected volume is highlighted, all others use the normal style
        if (selectedPosition == baseBindingHolder.getBindingAdapterPosition()) {
            TextView textView = moduleLessonLayoutItemPurchaseContentBinding.tvVolumeTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "tvVolumeTitle");
            textView.setTextColor(ContextCompat.getColor(baseBindingHolder.itemView.getContext(), ColorRes2.purchase_activate));
            moduleLessonLayoutItemPurchaseContentBinding.layoutVolume.setBackgroundResource(DrawableRes.bg_round_purchase_selected);
            return;
        }
        // Both branches set color and background, so a recycled view never keeps the selected
        // style from a previous row.
        TextView textView2 = moduleLessonLayoutItemPurchaseContentBinding.tvVolumeTitle;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvVolumeTitle");
        textView2.setTextColor(ContextCompat.getColor(baseBindingHolder.itemView.getContext(), ColorRes2.font_color_main));
        moduleLessonLayoutItemPurchaseContentBinding.layoutVolume.setBackgroundResource(DrawableRes.bg_round_purchase_normal);
    }

    public PurchaseVolumeItemHolder(List list, ClickCallback clickCallback) {
        super(list, clickCallback);
    }
}
