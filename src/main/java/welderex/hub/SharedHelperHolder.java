/*
 * Holds a single ChipsLayoutBuilder in a mutable static field shared by all callers.
 */
package welderex.hub;

public abstract class SharedHelperHolder {

    public static ChipsLayoutBuilder sharedHelper;
}
