package welderex.hub;

/** The target TargetHolder keeps (no member is called). */
public interface HeldTarget {
}
