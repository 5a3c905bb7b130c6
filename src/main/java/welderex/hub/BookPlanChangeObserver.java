/*
 * Observes two kinds of values for a book-plan edit dialog; the mode chosen at construction
 * decides how the value is read. Mode 0 takes a ReviewCategoryChildBean and fills the dialog: it
 * checks a unit chip, sets the start-unit field and selects a tab from the bean's limit. For a
 * limit with no tab of its own, it also posts a capped value to the view model's unitLiveData. Any
 * other mode takes a unit string, computes a scheduled end date from it and writes that date and
 * the string onto the adapter's last item, then refreshes position 4.
 */
package welderex.hub;

import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.databinding.FragmentCreateBookPlanBinding;
import cn.telleto.android.digitize.memorize.vm.BookPlanViewModel;
import cn.telleto.android.digitize.module.memorize.ui.BookPlanEditDialog;
import cn.telleto.android.digitize.pojo.BookPlanSelectionInfo;
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean;
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb;

import com.google.android.material.chip.ChipGroup;

import java.util.List;


public final class BookPlanChangeObserver implements Observer {
    /**
     * Mode 0 selects the bean branch; any other value selects the unit-string branch.
     */
    public final int mode;
    public final BookPlanEditDialog dialog;

    public BookPlanChangeObserver(BookPlanEditDialog dialog, int mode) {
     this.mode = mode;
     this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0: {
                ReviewCategoryChildBean data = (ReviewCategoryChildBean) o;
                if (data != null) {
                    FragmentCreateBookPlanBinding binding = (FragmentCreateBookPlanBinding) dialog.getDatabind();

                    try {
                        // Beans with order 504 skip chip selection but still fill the field and
                        // tab.
                        if (data.getOrder() != 504) {
                            String unitData = data.getUnitData();
                            Integer unitInt = unitData != null
                                    ? kotlin.text.StringsKt.toIntOrNull(unitData)
                                    : null;

                            // Unit data "3" gives chip index 2; missing or non-numeric data gives
                            // index 0.
                            int index = unitInt != null ? unitInt - 1 : 0;
                            ChipGroup cgPlanUnits = binding.cgPlanUnits;
                            NullChecks.checkNotNullExpressionValue(cgPlanUnits, "cgPlanUnits");
                            // An index past the last chip leaves the selection unchanged; for
                            // example, unit 9 with six chips checks nothing.
                            if (index < cgPlanUnits.getChildCount()) {
                                ChipGroup cgPlanUnits1 = binding.cgPlanUnits;
                                NullChecks.checkNotNullExpressionValue(cgPlanUnits1, "cgPlanUnits");
                                cgPlanUnits1.check(ViewGroupKt.get(cgPlanUnits1, index).getId());
                            }
                        }

                        TextView editText = binding.inputAreaUnitStart.getEditText();
                        if (editText != null) {
                            String unitData = data.getUnitData();
                            // The start field shows "1" when the bean has no unit data.
                            editText.setText(unitData != null ? unitData : "1");
                        }

                        // Limits 5, 8, 10 and 12 select tabs 0 to 3; any other limit selects tab
                        // 4.
                        switch (data.getLimit()) {
                            case 5:
                                dialog.getAdapter().selectTab(0);
                                break;
                            case 8:
                                dialog.getAdapter().selectTab(1);
                                break;
                            case 10:
                                dialog.getAdapter().selectTab(2);
                                break;
                            case 12:
                                dialog.getAdapter().selectTab(3);
                                break;
                            default:
                                dialog.getAdapter().selectTab(4);
                                int limit = data.getLimit();
                                MutableLiveData unitLiveData = ((BookPlanViewModel) dialog
                                        .getViewModel()).unitLiveData;
                                // cappedLimit is the smaller of the limit and getBookType(): limit
                                // 20 with book type 15 posts "15", and limit 7 posts "7".
                                int cappedLimit = dialog.getBookType();
                                if (limit < dialog.getBookType()) {
                                    cappedLimit = limit;
                                }

                                // postValue delivers the value later on the main thread, not
                                // during this call.
                                unitLiveData.postValue(String.valueOf(cappedLimit));
                                break;
                        }

                    } catch (Throwable e) {
                        // Any Throwable while filling is caught and dropped, so the dialog may
                        // stay partly filled.
                    }
                }

                return;
            }
            default: {
                String unit = (String) o;
                // A null value throws here; this branch has no catch.
                NullChecks.checkNotNull(unit);
                Integer unitInt = kotlin.text.StringsKt.toIntOrNull(unit);
                if (unitInt != null) {
                    int unitCount = unitInt;
                    // Zero, negative and non-numeric units are ignored and leave the adapter
                    // untouched.
                    if (unitCount > 0) {
                        String endDate = ReviewLearningDb.INSTANCE.getScheduledDate(unitCount, dialog.getBookType());

                        List selectionInfoList = dialog.getAdapter().getItems();
                        if (selectionInfoList != null) {
                            // Only the last adapter item gets the new deadline and setting; an
                            // empty or null list skips the update.
                            BookPlanSelectionInfo item = (BookPlanSelectionInfo) kotlin.collections.CollectionsKt.lastOrNull(selectionInfoList);
                            if (item != null) {
                                item.setDeadline(endDate);
                                item.setUserSetting(unit);
                            }
                        }

                        // Position 4 is refreshed even when no item was updated.
                        dialog.getAdapter().notifyItemChanged(4);
                    }
                }
                return;
            }
        }
    }
}
