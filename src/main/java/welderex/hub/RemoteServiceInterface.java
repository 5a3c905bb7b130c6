/*
 * Android IInterface subtype that declares no methods of its own.
 */
package welderex.hub;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
    
}
