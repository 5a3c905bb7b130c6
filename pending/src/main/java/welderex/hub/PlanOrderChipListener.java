package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindow;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.chip.ChipGroup;

import org.apache.commons.lang3.function.FailableFunction;

public final class PlanOrderChipListener implements ChipGroup.OnCheckedChangeListener, FailableFunction {
  public final Object window;

  public final Object view;

  public PlanOrderChipListener(Object window, Object view) {
    this.window = window;
    this.view = view;
  }

  @Override
  public final FailableFunction andThen(FailableFunction function) {
    return FailableFunctionDefaults.andThen(this, function);
  }

  @Override
  public final Object apply(Object input) {
    try {
      return FailableFunctionDefaults.applyChained((FailableFunction) window, (FailableFunction) view, input);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final FailableFunction compose(FailableFunction function) {
    return FailableFunctionDefaults.compose(this, function);
  }

  @Override
  public final void onCheckedChanged(ChipGroup chipGroup, int i) {
    ReviewPlanEditWindow editWindow = (ReviewPlanEditWindow) this.window;
    View contentView = (View) this.view;
    NullChecks.checkNotNull(editWindow, "");
    NullChecks.checkNotNull(chipGroup, "group");
    switch (i) {
      case R.id.chip_plan_order_asc:
        editWindow.orderChipId = i;
        break;
      case R.id.chip_plan_order_book:
        editWindow.orderChipId = i;
        break;
      case R.id.chip_plan_order_desc:
        editWindow.orderChipId = i;
        break;
      case R.id.chip_plan_order_random:
        editWindow.orderChipId = i;
        break;
      default:
        break;
    }
    // Keep the order chip group in sync with the stored selection.
    if (((ChipGroup) contentView.findViewById(R.id.cg_create_plan_order))
        .getCheckedChipId() != editWindow.orderChipId) {
      ((ChipGroup) contentView.findViewById(R.id.cg_create_plan_order))
          .check(editWindow.orderChipId);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
