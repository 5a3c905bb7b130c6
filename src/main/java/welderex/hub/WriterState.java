package welderex.hub;

/** A state ResultHolder2 keeps (no member is called). */
public interface WriterState {
}
