package welderex.hub;

/** The base of ExtendedHandler (missing from the tree; no member is called). */
public interface BaseHandler {
}
