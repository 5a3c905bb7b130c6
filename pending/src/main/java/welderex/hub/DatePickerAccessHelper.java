/*
 * Reports the cells of the view held in picker to accessibility services as virtual views whose
 * ids are day numbers starting at 1. ExploreByTouchHelper calls in: a touch point becomes an id
 * through picker.b, and the visible ids run from 1 to picker.r. Each node gets bounds from the
 * grid geometry, a date description, an enabled flag and a selected flag. Clicks are passed back
 * to picker.d. The Calendar and Rect are reused on every call, so each call sets them afresh
 * before reading them.
 */
package welderex.hub;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.a_2;

import java.util.Calendar;
import java.util.List;

public final class DatePickerAccessHelper extends ExploreByTouchHelper {
    public final com.wdullaer.materialdatetimepicker.date.c picker;
    public final Rect tempRect = new Rect();
    public final Calendar calendar;

    public DatePickerAccessHelper(com.wdullaer.materialdatetimepicker.date.c view, com.wdullaer.materialdatetimepicker.date.c host) {
        super(host);
        this.picker = view;
        this.calendar = Calendar.getInstance(((DatePickerDialog) this.picker.b).L());
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        int day = this.picker.b(x, y);
        // A negative result from b means no cell was hit; Integer.MIN_VALUE is
        // ExploreByTouchHelper's invalid-id value.
        return day >= 0 ? day : Integer.MIN_VALUE;
    }

    @Override
    public final void getVisibleVirtualViews(List outList) {
        int day = 1;
        int dayCount = this.picker.r;
        // Adds ids 1 to r inclusive; a count below 1 adds nothing.
        if (dayCount >= day) {
            while (true) {
                outList.add(day);
                if (day == dayCount) {
                    break;
                }

                ++day;
            }
        }

    }

    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Only action 16 is handled, the same action each node advertises through addAction; any
        // other action reports not handled.
        if (action != 16) {
            return false;
        } else {
            this.picker.d(virtualViewId);
            return true;
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        int padding = this.picker.c;
        int headerHeight = this.picker.getMonthHeaderSize();
        int rowHeight = this.picker.l;
        int adjustedWidth = this.picker.k - (padding << 1);
        int colWidth = adjustedWidth / this.picker.q;
        int day = this.picker.a();
        // Cell index = id + a() - 1. For example, with q = 7 columns and a() = 3, day 10 gives
        // index 12, so row 1 and column 5, and x = padding + 5 * colWidth.
        int assumeDayOfMonth = virtualViewId + (day - 1);
        int row = assumeDayOfMonth / this.picker.q;
        int col = assumeDayOfMonth % this.picker.q;
        int x = padding + col * colWidth;
        int y = headerHeight + row * rowHeight;
        Rect rect = this.tempRect;
        rect.set(x, y, x + colWidth, y + rowHeight);
        Calendar calendar = this.calendar;
        // j and i fill Calendar.set's year and month arguments, and the id fills the day.
        calendar.set(this.picker.j, this.picker.i, virtualViewId);
        CharSequence description = DateFormat.format("dd MMMM yyyy", calendar.getTimeInMillis());
        node.setContentDescription(description);
        node.setBoundsInParent(rect);
        node.addAction(16);
        a_2 controller = this.picker.b;
        boolean outOfRange = ((DatePickerDialog) controller).I.C(this.picker.j, this.picker.i, virtualViewId);
        // Days that I.C flags stay listed but are marked disabled.
        if (outOfRange ^ true) {
            node.setEnabled(true);
        } else {
            node.setEnabled(false);
        }

        if (virtualViewId == this.picker.n) {
            node.setSelected(true);
        }

    }

    @Override
    public final void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        Calendar calendar = this.calendar;
        calendar.set(this.picker.j, this.picker.i, virtualViewId);
        CharSequence description = DateFormat.format("dd MMMM yyyy", calendar.getTimeInMillis());
        event.setContentDescription(description);
    }
}
