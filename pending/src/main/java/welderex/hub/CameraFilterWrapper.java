/*
 * CameraX filter whose kind picks the list routine: kind 0 filters through CameraFilters.a and
 * every other kind through CameraFilters.b, while getIdentifier asks
 * CameraFilterSupport.identifierOf for either kind.
 */
package welderex.hub;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;
import androidx.camera.core.impl.Identifier;

import java.util.List;

public final class CameraFilterWrapper implements CameraFilter {
    public final int kind;

    public CameraFilterWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final List filter(List list) {
        switch (this.kind) {
            case 0:
                return CameraFilters.a(list);
            default:
                return CameraFilters.b(list);
        }
    }

    @Override
    public final Identifier getIdentifier() {
        // Both branches make the same call, so kind does not affect the identifier.
        switch (this.kind) {
            case 0:
                return CameraFilterSupport.identifierOf(this);
            default:
                return CameraFilterSupport.identifierOf(this);
        }
    }
}
