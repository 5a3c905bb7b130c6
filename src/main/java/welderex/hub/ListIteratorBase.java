package welderex.hub;

/** The base of ImmutableListIterator (no member is called). */
public abstract class ListIteratorBase implements java.util.Iterator {
}
