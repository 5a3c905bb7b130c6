package welderex.hub;

/** The base of DefaultImpl (no member is called). */
public abstract class AbstractBase2 {
}
