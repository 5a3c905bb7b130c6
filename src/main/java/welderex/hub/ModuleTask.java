package welderex.hub;

/** The cache CacheHolder keeps (missing from the tree; no member is called). */
public final class ModuleTask<T> {
}
