package welderex.hub;

import java.util.Iterator;

import org.apache.commons.lang3.ClassUtils;

/**
 * Mode 0 needs a Class source and any other mode an IteratorWrapper source. A mismatch throws
 * ClassCastException on iterator().
 */
public final class IteratorWrapper implements Iterable {
    public final int mode;
    public final Object source;

    public IteratorWrapper(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return ClassUtils.b((Class) this.source);
            default:
                return ClassUtils.a((IteratorWrapper) this.source);
        }
    }
}
