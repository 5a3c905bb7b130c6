package welderex.hub;

/** The object NewObjectFactory makes (no member is called). */
public final class ProvidedInstance {
}
