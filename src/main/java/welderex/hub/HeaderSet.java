package welderex.hub;

/** The headers and trailers ResponseSource gives (no member is called). */
public interface HeaderSet {
}
