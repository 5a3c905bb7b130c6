package welderex.hub;

/** The base of ChannelCallback (missing from the tree; no member is called). */
public interface BaseCallback {
}
