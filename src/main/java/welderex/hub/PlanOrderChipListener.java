/*
 * Handles checked-chip changes in the plan order group. A check on one of the four order chips is
 * stored in the window, and the group is then re-checked if it disagrees with the stored value.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindow;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.chip.ChipGroup;

public final class PlanOrderChipListener implements ChipGroup.OnCheckedChangeListener {
  /**
   * Both fields are held as Object and cast on each callback; view must be the content view that
   * contains the order chip group.
   */
  public final Object window;

  public final Object view;

  public PlanOrderChipListener(Object window, Object view) {
    this.window = window;
    this.view = view;
  }

  @Override
  public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
    ReviewPlanEditWindow editWindow = (ReviewPlanEditWindow) this.window;
    View contentView = (View) this.view;
    NullChecks.checkNotNull(editWindow, "");
    NullChecks.checkNotNull(chipGroup, "group");
    switch (checkedId) {
      case R.id.chip_plan_order_asc:
        editWindow.setCheckedIndex(checkedId);
        break;
      case R.id.chip_plan_order_book:
        editWindow.setCheckedIndex(checkedId);
        break;
      case R.id.chip_plan_order_desc:
        editWindow.setCheckedIndex(checkedId);
        break;
      case R.id.chip_plan_order_random:
        editWindow.setCheckedIndex(checkedId);
        break;
      // Any other id, including -1 when the group is cleared, leaves the stored selection
      // unchanged, so the sync below re-checks the previously stored chip.
      default:
        break;
    }
    // Keep the order chip group in sync with the stored selection (checkedIndex holds the
    // checked chip's id; -1 is View.NO_ID).
    if (((ChipGroup) contentView.findViewById(R.id.cg_create_plan_order))
        .getCheckedChipId() != editWindow.getCheckedIndex()) {
      ((ChipGroup) contentView.findViewById(R.id.cg_create_plan_order))
          .check(editWindow.getCheckedIndex());
    }
  }
}
