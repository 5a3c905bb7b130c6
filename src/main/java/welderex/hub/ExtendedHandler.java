/*
 * Adds no members to BaseHandler; it only gives implementers a narrower type.
 */
package welderex.hub;

public interface ExtendedHandler extends BaseHandler {
}
