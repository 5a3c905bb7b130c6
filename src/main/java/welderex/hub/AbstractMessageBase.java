package welderex.hub;

/** The base of BaseEntity (missing from the tree; no member is called). */
public abstract class AbstractMessageBase {
}
