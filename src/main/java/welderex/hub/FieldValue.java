package welderex.hub;

/** The value ValueHolder2 keeps (no member is called). */
public interface FieldValue {
}
