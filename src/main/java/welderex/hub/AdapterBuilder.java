package welderex.hub;

/** What AdapterProvider.createAdapter gives (no member is called). */
public interface AdapterBuilder {
}
