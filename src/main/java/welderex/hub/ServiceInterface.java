/*
 * Extends IInterface without adding any methods of its own.
 */
package welderex.hub;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
