package welderex.hub;

/** The value ValueHolder2 keeps (missing from the tree; no member is called). */
public interface FieldValue {
}
