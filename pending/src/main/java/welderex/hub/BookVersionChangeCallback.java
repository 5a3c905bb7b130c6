/*
 * Runs when an observed data-binding property changes. It copies the view model's current book
 * version into the dialog's list adapter and redraws the list.
 */
package welderex.hub;

import androidx.databinding.Observable;

import cn.telleto.android.digitize.module.memorize.ui.BookVersionSelectBottomDialog;

public final class BookVersionChangeCallback extends Observable.OnPropertyChangedCallback {
    public final BookVersionSelectBottomDialog dialog;

    public BookVersionChangeCallback(BookVersionSelectBottomDialog bookVersionSelectBottomDialog) {
        this.dialog = bookVersionSelectBottomDialog;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int propertyId) {
        BookVersionSelectBottomDialog bookVersionSelectBottomDialog = this.dialog;
        BookVersionListAdapter bookVersionListAdapter = (BookVersionListAdapter) bookVersionSelectBottomDialog.adapterDelegate.getValue();
        bookVersionListAdapter.selectedVersion = bookVersionSelectBottomDialog.getSchoolBookViewModel().version.get();
        // Rebinding every row lets both the old and the new selected row redraw.
        bookVersionListAdapter.notifyDataSetChanged();
    }
}
