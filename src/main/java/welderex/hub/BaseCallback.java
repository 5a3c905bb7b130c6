package welderex.hub;

/** The base of ChannelCallback (no member is called). */
public interface BaseCallback {
}
