package welderex.hub;

/** What ContentLoader.load receives (missing from the tree; no member is called). */
public interface BitmapLoadContinuation {
}
