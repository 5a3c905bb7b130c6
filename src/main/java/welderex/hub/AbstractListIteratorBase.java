package welderex.hub;

/** The base of UnmodifiableListIterator2 (no member is called). */
public abstract class AbstractListIteratorBase implements java.util.Iterator {
}
