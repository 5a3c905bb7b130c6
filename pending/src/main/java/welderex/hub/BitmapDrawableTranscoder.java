/*
 * Turns a loaded Bitmap resource into a BitmapDrawable resource by wrapping it in a
 * DeferredDrawableResource that carries the given Resources; the options are not consulted.
 */
package welderex.hub;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapDrawableTranscoder implements ResponseTransformer<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Override
    @Nullable
    public final ModelLoaderLoadData<BitmapDrawable> transcode(@NonNull ModelLoaderLoadData<Bitmap> resource, @NonNull RenderOptions options) {
        // A null input yields null rather than a wrapper around nothing.
        if (resource == null) {
            return null;
        }
        return new DeferredDrawableResource(this.resources, resource);
    }
}
