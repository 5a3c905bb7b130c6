package welderex.hub;

/** The base of BaseEntity (no member is called). */
public abstract class AbstractMessageBase {
}
