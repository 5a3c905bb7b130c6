package welderex.hub;

/** The registers MessageSchema reads and writes with (no member is called). */
public final class BufferRegisters {
}
