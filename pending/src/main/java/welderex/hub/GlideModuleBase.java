/*
 * Base for Glide modules with empty option and component hooks; manifest parsing stays on except
 * for AppBaseGlideModule subclasses.
 */
package welderex.hub;

import android.content.Context;

import com.bumptech.glide.a_2;
import com.welderex.framework.base.AppBaseGlideModule;

public abstract class GlideModuleBase {
    public void applyOptions() {
    }

    public boolean isManifestParsingEnabled() {
        return !(this instanceof AppBaseGlideModule);
    }

    public void registerComponents(Context context, a_2 registry, ComponentRegistry registry2) {
    }
}
