package welderex.hub;

/** The headers and trailers ResponseSource gives (missing from the tree; no member is called). */
public interface HeaderSet {
}
