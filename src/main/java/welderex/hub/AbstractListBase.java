package welderex.hub;

/**
 * A list that knows whether it may be changed, the base of RandomAccessBase.
 */
public abstract class AbstractListBase extends java.util.AbstractList {

    public final boolean isMutable;

    protected AbstractListBase(boolean isMutable) {
        this.isMutable = isMutable;
    }
}
