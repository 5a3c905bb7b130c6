/*
 * Marker interface adding nothing to Android's IInterface binder contract.
 */
package welderex.hub;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
}
