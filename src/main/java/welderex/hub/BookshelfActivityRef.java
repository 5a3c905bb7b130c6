package welderex.hub;

import cn.telleto.android.digitize.module.reader.ui.ReadBookshelfActivity;

/**
 * Holder that keeps a final reference to the ReadBookshelfActivity passed in at construction.
 */
public final class BookshelfActivityRef {
    public final ReadBookshelfActivity activity;

    public BookshelfActivityRef(ReadBookshelfActivity activity) {
        this.activity = activity;
    }

}
