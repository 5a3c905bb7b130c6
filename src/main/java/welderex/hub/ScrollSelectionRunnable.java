/*
 * Runnable that scrolls a year picker list so the given position sits offset pixels from its top,
 * then requests a layout pass.
 */
package welderex.hub;

public final class ScrollSelectionRunnable implements Runnable {
    public final com.wdullaer.materialdatetimepicker.date.YearPickerView view;
    public final int position;
    /**
     * Distance in pixels between the selected row and the list's top edge.
     */
    public final int offset;

    public ScrollSelectionRunnable(com.wdullaer.materialdatetimepicker.date.YearPickerView view, int position, int offset) {
        this.view = view;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        com.wdullaer.materialdatetimepicker.date.YearPickerView view = this.view;
        view.setSelectionFromTop(position, offset);
        view.requestLayout();
    }
}
