package welderex.hub;

/** The result type of Supplier2 (missing from the tree; no member is called). */
public interface ProtoBase {
}
