package welderex.hub;

/** The base of ImmutableListIterator2 (no member is called). */
public abstract class AbstractListIterator implements java.util.Iterator {
}
