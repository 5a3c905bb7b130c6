/*
 * Holds one ModuleTask instance, created with the holder and never reassigned.
 */
package welderex.hub;

public final class CacheHolder {
  public final ModuleTask cache = new ModuleTask<>();
}
