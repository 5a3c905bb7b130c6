/*
 * Abstract and memberless, so it has no state or behaviour.
 */
package welderex.hub;

public abstract class EmptyBase5 {
}
