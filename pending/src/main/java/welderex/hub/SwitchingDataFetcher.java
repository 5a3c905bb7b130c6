/*
 * Glide data fetcher with two modes chosen by kind, which also decides how source and delegate are
 * read. Kind 0 treats them as a Context and a content Uri; other kinds treat them as a byte array
 * and a ByteDecoder. loadData does the work and reports through the callback, while getDataClass
 * and getDataSource describe the result. cleanup and cancel route to private hooks whose bodies
 * are empty.
 */
package welderex.hub;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Kind 0 resolves a content URI to a file through its "_data" column; any other kind
 * decodes a byte array with the given decoder.
 */
public final class SwitchingDataFetcher implements DataLoadFetcher {
    /**
     * The single column asked of the content resolver; PROJECTION[0] also names the column read
     * back.
     */
    public static final String[] PROJECTION = new String[] { "_data" };
    public final int kind;
    public final Object source;
    public final Object delegate;


    public SwitchingDataFetcher(int kind, Object source, Object delegate) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public Class getDataClass() {
        switch (kind) {
            case 0:
                return File.class;
            default:
                return ((ByteDecoder) delegate).getDataClass();
        }
    }

    @Override
    public void cleanup() {
        switch (kind) {
            case 0:
                onReleaseHook();
                return;
            default:
                onCompleteHook();
                return;
        }
    }

    @Override
    public void cancel() {
        switch (kind) {
            case 0:
                onCancelHook();
                return;
            default:
                onLoadHook();
                return;
        }
    }

    @Override
    public DataSource getDataSource() {
        switch (kind) {
            case 0:
                // Both modes report LOCAL, since the data comes from the device's content resolver
                // or from bytes already in memory.
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }

    @Override
    public void loadData(Priority priority, DataLoadCallback callback) {
        switch (kind) {
            case 0:
                Context context = (Context) source;
                Uri uri = (Uri) delegate;
                // query may return null; path then stays null and the load fails below.
                Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null,
                        null, null);
                String path = null;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            // Only the first row is read. getColumnIndexOrThrow throws
                            // IllegalArgumentException when the provider lacks the column, which
                            // leaves loadData once the finally block has closed the cursor.
                            path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // A null cursor, no rows and a null or empty column value all end here. For
                // example, a Uri with no match yields a FileNotFoundException that names the Uri.
                if (TextUtils.isEmpty(path)) {
                    callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
                } else {
                    callback.onDataReady(new File(path));
                }
                return;
            default:
                // decode runs on the calling thread and its result goes straight to onDataReady;
                // an exception from decode is not turned into onLoadFailed.
                callback.onDataReady(((ByteDecoder) delegate).decode((byte[]) source));
                return;
        }
    }

    // Hook methods

    private void onCancelHook() {
    }

    private void onLoadHook() {
    }

    private void onReleaseHook() {
    }

    private void onCompleteHook() {
    }
}
