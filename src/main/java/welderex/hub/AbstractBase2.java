package welderex.hub;

/** The base of DefaultImpl (missing from the tree; no member is called). */
public abstract class AbstractBase2 {
}
