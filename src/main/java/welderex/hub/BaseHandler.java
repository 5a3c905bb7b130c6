package welderex.hub;

/** The base of ExtendedHandler (no member is called). */
public interface BaseHandler {
}
