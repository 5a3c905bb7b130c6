/*
 * Declares an empty abstract base that implements ActionHandler without adding members.
 */
package welderex.hub;

public abstract class AbstractActionHandler implements ActionHandler {
}
