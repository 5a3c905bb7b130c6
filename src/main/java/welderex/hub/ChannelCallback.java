/*
 * Adds nothing to BaseCallback; it only gives callers a distinct type.
 */
package welderex.hub;

public interface ChannelCallback extends BaseCallback {
}
