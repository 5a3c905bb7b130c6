package welderex.hub;

/** The registers MessageSchema reads and writes with (missing from the tree; no member is called). */
public final class BufferRegisters {
}
