package welderex.hub;

/** What AdapterProvider.createAdapter gives (missing from the tree; no member is called). */
public interface AdapterBuilder {
}
