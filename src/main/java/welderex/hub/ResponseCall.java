package welderex.hub;

/** The answer NetworkService's requests give (missing from the tree; no member is called). */
public interface ResponseCall {
}
