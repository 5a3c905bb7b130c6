/*
 * Adapts a bitmap transformation so it can run on drawable resources. Each call turns the drawable
 * into a bitmap using Glide's shared bitmap pool, runs the wrapped transformation on it, and wraps
 * the result back up. The digest, equals and hashCode all come from the wrapped transformation
 * alone, so isRequired never changes cache identity.
 */
package welderex.hub;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class DrawableTransformation implements ResourceTransformation {
    public final ResourceTransformation transformation;
    /**
     * Chooses what happens when the drawable can't become a bitmap: true throws, false hands back
     * the input untouched.
     */
    public final boolean isRequired;

    public DrawableTransformation(ResourceTransformation transformation, boolean isRequired) {
        this.transformation = transformation;
        this.isRequired = isRequired;
    }

    @Override
    public final void updateDigest(MessageDigest md) {
        this.transformation.updateDigest(md);
    }

    @Override
    public final PooledResource transform(Context context, PooledResource resource, int outWidth, int outHeight) {
        BitmapHolder bitmapHolder = Glide.get(context).bitmapPool;
        Drawable drawable = (Drawable) resource.get();
        // A null result means no bitmap could be made at this size.
        LazyBitmapResource d = DrawableBitmapConverter.convert(bitmapHolder, drawable, outWidth, outHeight);
        if (d == null) {
            if (isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            } else {
                return resource;
            }
        } else {
            PooledResource b2 = this.transformation.transform(context, d, outWidth, outHeight);
            // If the wrapped transformation handed back the converted bitmap itself, nothing
            // changed, so that temporary bitmap is recycled and the original drawable resource is
            // returned instead of a new wrapper.
            if (b2.equals(d)) {
                b2.recycle();
                return resource;
            } else {
                // A changed result is wrapped with the context's Resources.
                return new LazyBitmapResource(context.getResources(), b2);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        // The flag is ignored here, so a required and an optional wrapper around equal
        // transformations compare equal.
        if (o instanceof DrawableTransformation) {
            return this.transformation.equals(((DrawableTransformation) o).transformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformation.hashCode();
    }
}
