package welderex.hub;

/** The base of ImmutableListIterator2 (missing from the tree; no member is called). */
public abstract class AbstractListIterator implements java.util.Iterator {
}
