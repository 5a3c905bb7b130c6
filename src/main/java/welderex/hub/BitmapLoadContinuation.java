package welderex.hub;

/** What ContentLoader.load receives (no member is called). */
public interface BitmapLoadContinuation {
}
