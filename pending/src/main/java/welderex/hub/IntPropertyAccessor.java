/*
 * Reads and writes one int property of an AnimatedTarget, chosen by target: 0 is alpha, 1 to 4 are
 * the primary to quaternary values, and any other number is quinaryValue. The constructor passes
 * the name and 1 on to ValueProperty.
 */
package welderex.hub;

public final class IntPropertyAccessor extends ValueProperty {

    public final int target;

    public IntPropertyAccessor(String name, int target) {
        super(name, 1);
        this.target = target;
    }

    /**
     * Writes at target 0 go through setAlpha, while get at 0 reads the alpha field directly, so
     * anything the setter does besides storing the value happens only on writes.
     */
    @Override
    public final void a(int value, Object obj) {
        // obj must be an AnimatedTarget or the cast throws.
        switch (this.target) {
            case 0:
                ((AnimatedTarget) obj).setAlpha(value);
                break;
            case 1:
                ((AnimatedTarget) obj).primaryValue = value;
                break;
            case 2:
                ((AnimatedTarget) obj).secondaryValue = value;
                break;
            case 3:
                ((AnimatedTarget) obj).tertiaryValue = value;
                break;
            case 4:
                ((AnimatedTarget) obj).quaternaryValue = value;
                break;
            default:
                ((AnimatedTarget) obj).quinaryValue = value;
                break;
        }
    }

    @Override
    public final Object get(Object obj) {
        switch (this.target) {
            case 0:
                return Integer.valueOf(((AnimatedTarget) obj).alpha);
            case 1:
                return Integer.valueOf(((AnimatedTarget) obj).primaryValue);
            case 2:
                return Integer.valueOf(((AnimatedTarget) obj).secondaryValue);
            case 3:
                return Integer.valueOf(((AnimatedTarget) obj).tertiaryValue);
            case 4:
                return Integer.valueOf(((AnimatedTarget) obj).quaternaryValue);
            default:
                return Integer.valueOf(((AnimatedTarget) obj).quinaryValue);
        }
    }
}
