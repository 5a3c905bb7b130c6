package welderex.hub;

/** The base of ImmutableListIterator (missing from the tree; no member is called). */
public abstract class ListIteratorBase implements java.util.Iterator {
}
