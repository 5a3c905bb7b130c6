package welderex.hub;

/** Turns the background service on when the channel asks, as BgServiceCallHandler calls it (missing from the tree). */
public interface BgServiceHost {

    void setBgService();
}
