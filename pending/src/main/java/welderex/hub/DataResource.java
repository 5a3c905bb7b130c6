/*
 * Wraps one loaded resource with an int type code that decides how every method treats data: 0 is
 * an AnimatedImageDrawable, 1 a byte array, 2 a File or other object, and any other value a
 * Bitmap. getResourceClass, get, getSize and recycle each branch on that code, so data passed to
 * the two-argument constructor must match the code given with it.
 */
package welderex.hub;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class DataResource implements DataFetcher {
    public final Object data;
    public final int type;

    public DataResource(Object obj, int i) {
        this.type = i;
        this.data = obj;
    }

    public DataResource(File file) {
        this.type = 2;
        ArgumentChecks.checkNotNull(file, "Argument must not be null");
        this.data = file;
    }

    public DataResource(byte[] bArr) {
        this.type = 1;
        ArgumentChecks.checkNotNull(bArr, "Argument must not be null");
        this.data = bArr;
    }

    private final void recycleBytes() {
    }

    private final void recycleFile() {
    }

    private final void recycleBitmap() {
    }

    @Override
    public final Class getResourceClass() {
        int i = this.type;
        if (i != 0) {
            // Type 2 reports the runtime class of data, so a File subclass is reported as that
            // subclass.
            return i == 1 ? byte[].class : i == 2 ? this.data.getClass() : Bitmap.class;
        }
        return Drawable.class;
    }

    @Override
    public final Object get() {
        int i = this.type;
        if (i != 0) {
            return (i == 1 || i == 2) ? this.data : (Bitmap) this.data;
        }
        return (AnimatedImageDrawable) this.data;
    }

    @Override
    public final int getSize() {
        int size;
        int i = this.type;
        if (i == 0) {
            // An animated drawable is sized as bytes per ARGB_8888 pixel times height times width,
            // then doubled.
            return CollectionCopier.bytesPerPixel(Bitmap.Config.ARGB_8888) * ((AnimatedImageDrawable) this.data).getIntrinsicHeight() * ((AnimatedImageDrawable) this.data).getIntrinsicWidth() * 2;
        }
        if (i == 1) {
            size = ((byte[]) this.data).length;
        } else if (i == 2) {
            // A file counts as size 1 whatever its length on disk.
            return 1;
        } else {
            size = CollectionCopier.bitmapByteSize((Bitmap) this.data);
        }
        return size;
    }

    @Override
    public final void recycle() {
        int i = this.type;
        // Only animated drawables need releasing: the animation is stopped and its callbacks
        // removed, and every other type returns at once.
        if (i != 0) {
            return;
        }
        ((AnimatedImageDrawable) this.data).stop();
        ((AnimatedImageDrawable) this.data).clearAnimationCallbacks();
    }
}
