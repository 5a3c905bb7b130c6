package welderex.hub;

import java.util.Iterator;

import org.apache.commons.lang3.ClassUtils;

/**
 * Mode 0 needs a Class source and walks its superclasses; any other mode needs an IteratorWrapper
 * source holding a Class and walks its superclasses with their interfaces. A mismatch throws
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
                return ClassUtils.hierarchy((Class) this.source).iterator();
            default:
                return ClassUtils.hierarchy((Class) ((IteratorWrapper) this.source).source, ClassUtils.Interfaces.INCLUDE).iterator();
        }
    }
}
