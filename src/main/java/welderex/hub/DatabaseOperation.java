package welderex.hub;

/** A database operation, as SqlOperation is (no member is called). */
public interface DatabaseOperation {
}
