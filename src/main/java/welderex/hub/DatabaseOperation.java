package welderex.hub;

/** A database operation, as SqlOperation is (missing from the tree; no member is called). */
public interface DatabaseOperation {
}
