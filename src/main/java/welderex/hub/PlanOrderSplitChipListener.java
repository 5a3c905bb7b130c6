/*
 * Reacts to a change in the order chip group of the split review plan edit window: each of the
 * four order chips writes its own order code into the window's childBean and stores the chip id as
 * the window's checkedOrderId. The group is then forced back onto that stored id. If the event
 * carries an id outside the four, or no chip at all, nothing is stored, so the previously stored
 * chip is checked again.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean;
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindowSplit;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.chip.ChipGroup;

public final class PlanOrderSplitChipListener implements ChipGroup.OnCheckedChangeListener {

    /**
     * Typed as Object and cast on every call. This must be a View that contains
     * cg_create_plan_order.
     */
    public final Object view;
    /**
     * Must be a ReviewPlanEditWindowSplit, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public final Object owner;

    public PlanOrderSplitChipListener(Object owner, Object view) {
        this.owner = owner;
        this.view = view;
    }

    @Override // com.google.android.material.chip.ChipGroup.OnCheckedChangeListener
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        ReviewPlanEditWindowSplit window = (ReviewPlanEditWindowSplit) this.owner;
        View view = (View) this.view;
        NullChecks.checkNotNull(window, "");
        NullChecks.checkNotNull(group, "group");
        switch (checkedId) {
            case R.id.chip_plan_order_asc:
                ReviewCategoryChildBean bean = window.childBean;
                // With no childBean yet, only the selection is remembered, and no order code is
                // written.
                if (bean != null) {
                    bean.setOrder(502);
                }
                window.checkedOrderId = checkedId;
                break;
            case R.id.chip_plan_order_book:
                ReviewCategoryChildBean bean2 = window.childBean;
                if (bean2 != null) {
                    bean2.setOrder(501);
                }
                window.checkedOrderId = checkedId;
                break;
            case R.id.chip_plan_order_desc:
                ReviewCategoryChildBean bean3 = window.childBean;
                if (bean3 != null) {
                    bean3.setOrder(503);
                }
                window.checkedOrderId = checkedId;
                break;
            case R.id.chip_plan_order_random:
                ReviewCategoryChildBean bean4 = window.childBean;
                if (bean4 != null) {
                    bean4.setOrder(504);
                }
                window.checkedOrderId = checkedId;
                break;
        }
        // Keep the chip group in sync with the stored selection.
        if (((ChipGroup) view.findViewById(R.id.cg_create_plan_order)).getCheckedChipId() != window.checkedOrderId) {
            ((ChipGroup) view.findViewById(R.id.cg_create_plan_order)).check(window.checkedOrderId);
        }
    }
}
