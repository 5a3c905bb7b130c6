package welderex.hub;

/** The answer RemoteRequestApi's requests give (missing from the tree; no member is called). */
public interface RemoteResponse {
}
