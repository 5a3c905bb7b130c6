package welderex.hub;

/** The writer MessageSchema writes a message to (missing from the tree; no member is called). */
public interface MessageWriter {
}
