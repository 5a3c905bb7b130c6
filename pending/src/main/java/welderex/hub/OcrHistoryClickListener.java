/*
 * Handles clicks for several controls of OcrHistoryActivity, with the branch chosen by the action
 * code. Code 0 leaves delete mode if it is on, and otherwise closes the screen. Code 1 enters
 * delete mode. Code 2 toggles every history item between all checked and all unchecked. Any other
 * code unchecks everything and leaves delete mode. All branches work through two shared objects:
 * the view model's deleteMode value and the adapter's data list.
 */
package welderex.hub;

import android.view.View;

import com.welderex.lib.ocr.OcrHistoryActivity;
import com.welderex.lib.ocr.bean.OcrTranslationInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

public final class OcrHistoryClickListener implements View.OnClickListener {
    /**
     * Values other than 0, 1 and 2 all take the last branch of onClick.
     */
    public final int action;
    public final OcrHistoryActivity activity;

    public OcrHistoryClickListener(OcrHistoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OcrHistoryActivity ocrHistoryActivity = this.activity;
        int i = this.action;
        if (i == 0) {
            KProperty[] properties = OcrHistoryActivity.delegatedProperties;
            RuntimeChecks.checkNotNullParameter(ocrHistoryActivity, "this$0");
            // Comparing against Boolean.TRUE makes a null deleteMode count as off, so the screen
            // closes. postValue applies the new value later on the main thread, not immediately.
            if (RuntimeChecks.areEqual(ocrHistoryActivity.getHistoryViewModel().getDeleteMode().getValue(), Boolean.TRUE)) {
                ocrHistoryActivity.getHistoryViewModel().getDeleteMode().postValue(Boolean.FALSE);
                return;
            } else {
                ocrHistoryActivity.finish();
                return;
            }
        } else if (i == 1) {
            KProperty[] properties = OcrHistoryActivity.delegatedProperties;
            RuntimeChecks.checkNotNullParameter(ocrHistoryActivity, "this$0");
            ocrHistoryActivity.getHistoryViewModel().getDeleteMode().postValue(Boolean.TRUE);
        } else if (i == 2) {
            KProperty[] properties = OcrHistoryActivity.delegatedProperties;
            RuntimeChecks.checkNotNullParameter(ocrHistoryActivity, "this$0");
            List<OcrTranslationInfo> items = ocrHistoryActivity.getHistoryAdapter().data;
            // A null list skips the toggle check and falls through to the check-all path below,
            // which then only refreshes the adapter.
            if (items != null) {
                // When every item is already checked, clear all checks; otherwise check all
                boolean allChecked = true;
                Iterable iterable = items;
                // An empty list leaves allChecked true, so the clear path runs with nothing to
                // clear. With three items and one unchecked, allChecked becomes false and all
                // three get checked.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        if (!((OcrTranslationInfo) iterator.next()).getChecked()) {
                            allChecked = false;
                            break;
                        }
                    }
                }
                if (allChecked) {
                    List<OcrTranslationInfo> checkedItems = ocrHistoryActivity.getHistoryAdapter().data;
                    if (checkedItems != null) {
                        for (OcrTranslationInfo ocrTranslationInfo : checkedItems) {
                            ocrTranslationInfo.setChecked(false);
                        }
                    }
                    // The rows are redrawn and updateSelectionState is called only after every
                    // flag has changed, so both see the final state.
                    ocrHistoryActivity.getHistoryAdapter().notifyDataSetChanged();
                    ocrHistoryActivity.updateSelectionState();
                    return;
                }
            }
            List<OcrTranslationInfo> allItems = ocrHistoryActivity.getHistoryAdapter().data;
            if (allItems != null) {
                for (OcrTranslationInfo ocrTranslationInfo : allItems) {
                    ocrTranslationInfo.setChecked(true);
                }
            }
            ocrHistoryActivity.getHistoryAdapter().notifyDataSetChanged();
            ocrHistoryActivity.updateSelectionState();
        } else {
            KProperty[] properties = OcrHistoryActivity.delegatedProperties;
            RuntimeChecks.checkNotNullParameter(ocrHistoryActivity, "this$0");
            List<OcrTranslationInfo> items = ocrHistoryActivity.getHistoryAdapter().data;
            if (items != null) {
                // Checks are cleared before delete mode is turned off, so the next entry into
                // delete mode starts with nothing selected.
                for (OcrTranslationInfo ocrTranslationInfo : items) {
                    ocrTranslationInfo.setChecked(false);
                }
            }
            ocrHistoryActivity.getHistoryViewModel().getDeleteMode().postValue(Boolean.FALSE);
        }
    }
}
