package welderex.hub;

/** The answer RemoteRequestApi's requests give (no member is called). */
public interface RemoteResponse {
}
