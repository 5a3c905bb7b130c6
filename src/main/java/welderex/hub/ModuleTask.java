package welderex.hub;

/** The cache CacheHolder keeps (no member is called). */
public final class ModuleTask<T> {
}
