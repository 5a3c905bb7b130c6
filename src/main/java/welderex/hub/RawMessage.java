package welderex.hub;

/** The service type that ServiceRegistry hands out (no member is called). */
public interface RawMessage {
}
