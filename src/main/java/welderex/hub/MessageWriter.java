package welderex.hub;

/** The writer MessageSchema writes a message to (no member is called). */
public interface MessageWriter {
}
