package welderex.hub;

/** The options FileEncoder writes with (missing from the tree; no member is called). */
public final class EncodeOptions {
}
