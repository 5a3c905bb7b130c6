/*
 * Holds one StateValue, fixed at construction to StateValue.DEFAULT.
 */
package welderex.hub;

public final class SharedStateHolder {

    public final StateValue defaultValue;

    public SharedStateHolder() {
        this.defaultValue = StateValue.DEFAULT;
    }
}
