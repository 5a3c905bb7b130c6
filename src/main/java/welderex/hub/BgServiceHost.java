package welderex.hub;

/** Turns the background service on when the channel asks, as BgServiceCallHandler calls it. */
public interface BgServiceHost {

    void setBgService();
}
