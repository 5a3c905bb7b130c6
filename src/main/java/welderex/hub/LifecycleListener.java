/*
 * Callback contract with start, stop and destroy hooks, no return values.
 */
package welderex.hub;

/**
 * 生命周期回调接口
 */
public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroy();
}
