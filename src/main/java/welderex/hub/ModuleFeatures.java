/*
 * Declares one Play services Feature named "moduleinstall" with version 7, which is the only entry
 * in ALL_FEATURES.
 */
package welderex.hub;

import com.google.android.gms.common.Feature;

public abstract class ModuleFeatures {
    public static final Feature MODULE_INSTALL_FEATURE = new Feature("moduleinstall", 7);
    public static final Feature[] ALL_FEATURES = {MODULE_INSTALL_FEATURE};
}
