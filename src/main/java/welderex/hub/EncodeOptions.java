package welderex.hub;

/** The options FileEncoder writes with (no member is called). */
public final class EncodeOptions {
}
