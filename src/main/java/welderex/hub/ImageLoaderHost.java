package welderex.hub;

/** The image loader that CoroutineErrorHandler serves (missing from the tree; no member is called). */
public interface ImageLoaderHost {
}
