package welderex.hub;

/** The answer NetworkService's requests give (no member is called). */
public interface ResponseCall {
}
