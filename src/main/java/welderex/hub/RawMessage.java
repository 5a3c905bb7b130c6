package welderex.hub;

/** The service type that ServiceRegistry hands out (missing from the tree; no member is called). */
public interface RawMessage {
}
