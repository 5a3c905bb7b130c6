package welderex.hub;

/**
 * A list that knows whether it may be changed, the base of RandomAccessList2.
 */
public abstract class MutabilityAwareList extends java.util.AbstractList {

    public final boolean isMutable;

    protected MutabilityAwareList(boolean isMutable) {
        this.isMutable = isMutable;
    }
}
