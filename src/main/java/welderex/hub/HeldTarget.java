package welderex.hub;

/** The target TargetHolder keeps (missing from the tree; no member is called). */
public interface HeldTarget {
}
