/*
 * Binder interface type that declares nothing beyond what IInterface requires.
 */
package welderex.hub;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {}
