/*
 * Abstract subclass of TaskBase that adds no members or behavior.
 */
package welderex.hub;

public abstract class BaseRequest extends TaskBase {
}
