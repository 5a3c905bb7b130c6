package welderex.hub;

/** The image loader that CoroutineErrorHandler serves (no member is called). */
public interface ImageLoaderHost {
}
