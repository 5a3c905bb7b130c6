/*
 * Abstract set whose removeAll is routed by the mode fixed at construction: 0 goes to
 * SetRemovalHelper and any other value to SetRetainHelper. retainAll first requires a non-null
 * argument and then, in both modes, uses the inherited AbstractCollection implementation.
 */
package welderex.hub;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class DualModeSet extends AbstractSet {
    public final int mode;

    public DualModeSet(int mode) {
        this.mode = mode;
    }

    @Override // java.util.AbstractSet
    public boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 0:
                return SetRemovalHelper.removeAllImpl(this, collection);
            default:
                return SetRetainHelper.removeAllImpl(this, collection);
        }
    }

    @Override // java.util.AbstractCollection
    public boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 0:
                NullChecks.checkNotNullParameter(collection, "elements");
                return super.retainAll(collection);
            default:
                NullChecks.checkNotNullParameter(collection, "elements");
                return super.retainAll(collection);
        }
    }
}
