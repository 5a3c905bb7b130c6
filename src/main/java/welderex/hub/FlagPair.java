/*
 * Immutable pair of boolean flags, enabled and visible, both fixed at construction.
 */
package welderex.hub;

public final class FlagPair {
    public final boolean enabled;
    public final boolean visible;
    
    public FlagPair(boolean enabled, boolean visible) {
        super();
        this.enabled = enabled;
        this.visible = visible;
    }
}
