package welderex.hub;

/** Keeps a lifecycle map, as LifecycleRemovalObserver removes from it. */
public class ChipsLayoutBuilder {

    public final java.util.Map lifecycleMap = new java.util.HashMap();
}
