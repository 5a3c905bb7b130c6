package welderex.hub;

/** The object NewObjectFactory makes (missing from the tree; no member is called). */
public final class ProvidedInstance {
}
