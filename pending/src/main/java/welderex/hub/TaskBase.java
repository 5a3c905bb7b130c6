/*
 * Abstract class that adds no members to CollectionUtils.
 */
package welderex.hub;

public abstract class TaskBase extends CollectionUtils {

}
