/*
 * Keeps one HeldTarget reference, fixed at construction.
 */
package welderex.hub;

public final class TargetHolder {

    public final HeldTarget target;

    public TargetHolder(HeldTarget target) {
        this.target = target;
    }
}
