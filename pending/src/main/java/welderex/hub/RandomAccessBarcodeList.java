/*
 * Subclass of h that only adds the RandomAccess marker interface, passing all four constructor
 * arguments to the superclass unchanged.
 */
package welderex.hub;

import com.google.android.gms.internal.mlkit_vision_barcode.f;
import com.google.android.gms.internal.mlkit_vision_barcode.h;
import com.google.android.gms.internal.mlkit_vision_barcode.zzbr;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessBarcodeList extends h implements RandomAccess {
    public RandomAccessBarcodeList(zzbr owner, Object key, List delegate, f ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
