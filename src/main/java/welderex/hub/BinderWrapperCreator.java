/*
 * Recreates BinderWrapper objects for the Parcelable machinery. Each one is built from the next
 * strong binder read from the parcel. newArray returns a typed array of the requested size with
 * every slot null.
 */
package welderex.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;

public final class BinderWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new BinderWrapper[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new BinderWrapper(source.readStrongBinder());
    }
}
