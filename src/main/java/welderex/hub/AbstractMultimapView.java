/*
 * Base for multimap views that builds its map and key-set views on first request, through
 * createAsMap and createKeySet, and reuses them afterwards. Equality, hash code and string form
 * all delegate to asMap, so two MultimapView instances with equal map views are equal whatever
 * their class.
 */
package welderex.hub;

import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class AbstractMultimapView
        implements MultimapView {

    /**
     * Transient, so after deserialization both views are null and are rebuilt on next access.
     */
    @CheckForNull
    private transient Set keySetView;
    @CheckForNull
    private transient Map asMapView;

    public AbstractMultimapView() {
    }

    @Override
    public final boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MultimapView)) {
            return false;
        }
        return asMap().equals(((MultimapView) object).asMap());
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        return asMap().toString();
    }

    @Override
    public final Map asMap() {
        Map result = this.asMapView;
        if (result == null) {
            result = createAsMap();
            this.asMapView = result;
        }
        return result;
    }

    @Override
    public final Set keySet() {
        Set result = this.keySetView;
        if (result == null) {
            result = createKeySet();
            this.keySetView = result;
        }
        return result;
    }

    public abstract Map createAsMap();

    public abstract Set createKeySet();

    public AbstractMultimapView(int unused) {
    }
}
