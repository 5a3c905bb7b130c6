/*
 * Serves MediaStore content URIs in one of three modes chosen by kind. Kind 0 accepts any
 * MediaStore URI and loads it through SwitchingDataFetcher. Kind 1 accepts URIs with no "video"
 * path segment and kind 2 accepts URIs with one, and both of these load thumbnails through
 * ThumbnailFetcher only for small requested sizes. handles decides whether a URI applies, and
 * buildLoadData pairs a CacheKey for the URI with a fetcher, or returns null.
 */
package welderex.hub;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

public final class UriModelLoader implements ResourceLoader {
    public final int kind;
    public final Context context;

    public UriModelLoader(Context context, int i) {
        this.kind = i;
        // Kinds 1 and 2 keep the application context, which outlives any single Activity. Other
        // kinds keep the context exactly as given.
        switch (i) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            case 2:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override // welderex.hub.ResourceLoader
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                return MediaStoreUris.isMediaStoreUri((Uri) obj);
            case 1:
                Uri uri = (Uri) obj;
                // Kind 1 needs a MediaStore URI with no "video" path segment and kind 2 needs one
                // with such a segment, so a MediaStore URI matches exactly one of them.
                return MediaStoreUris.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            default:
                Uri uri2 = (Uri) obj;
                return MediaStoreUris.isMediaStoreUri(uri2) && uri2.getPathSegments().contains("video");
        }
    }

    @Override // welderex.hub.ResourceLoader
    public final LoadKeyBundle buildLoadData(Object obj, int i, int i2, LoadOptions loadOptions) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                Object fetcherShared = SwitchingDataFetcher.SHARED;
                return new LoadKeyBundle(new CacheKey(uri), new SwitchingDataFetcher(0, this.context, uri));
            case 1:
                Uri uri2 = (Uri) obj;
                // The result stays null unless the size check passes. For example, 400x300 passes
                // (400 <= 512 and 300 <= 384), while 600x300, 400x400, or Integer.MIN_VALUE in
                // either dimension returns null.
                LoadKeyBundle loadKeyBundle = null;
                // Thumbnails are only served for small requested sizes.
                if (i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384) {
                    Object imageQueryShared = MultiRoleHelper.SHARED;
                    return new LoadKeyBundle(new CacheKey(uri2), ThumbnailFetcher.create(this.context, uri2, new MultiRoleHelper(this.context.getContentResolver(), 1)));
                }
                return loadKeyBundle;
            default:
                Uri uri3 = (Uri) obj;
                LoadKeyBundle loadKeyBundle2 = null;
                // Video thumbnails use the same size limits as kind 1.
                if (i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384) {
                    // They also need VideoDecoder.TARGET_FRAME set to -1 in the options. An absent
                    // option or any other frame value returns null.
                    Long l = (Long) loadOptions.get(VideoDecoder.TARGET_FRAME);
                    if (l != null && l.longValue() == -1) {
                        Object videoQueryShared = MultiTargetListener.SHARED;
                        return new LoadKeyBundle(new CacheKey(uri3), ThumbnailFetcher.create(this.context, uri3, new MultiTargetListener(this.context.getContentResolver(), 1)));
                    }
                    return loadKeyBundle2;
                }
                return loadKeyBundle2;
        }
    }
}
