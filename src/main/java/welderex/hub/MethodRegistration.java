/*
 * Declares an empty abstract generic base with two type parameters, marked with KeepForSdk.
 */
package welderex.hub;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public abstract class MethodRegistration<A, L> {
}
