/*
 * Registered as activity lifecycle callbacks, it logs each event under the activity's simple class
 * name and keeps the shared AppContext activity map and current activity up to date. Creating an
 * activity whose simple name passes the kotlin.text.d.e test against "main", "home" or "word" runs
 * a ptrace debugger check. A resume while the app is flagged as in the background cancels the
 * pending AppCloseWorker task and runs resumeCallback when the resumed activity is
 * pendingActivity.
 */
package welderex.hub;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.api.WelderexAppThreadApi;
import com.welderex.framework.base.AppBaseApplication;
import com.welderex.framework.repo.security.SecurityChecker;
import com.welderex.framework.repo.worker.AppCloseWorker;
import com.welderex.log.api.WelderexLogApi;

import java.util.Map;

/**
 * LifecycleLogger
 *
 * Logs activity lifecycle events, keeps track of open activities and runs a callback
 * when a given activity is resumed.
 *
 */
public final class LifecycleLogger implements Application.ActivityLifecycleCallbacks {

    /**
     * Set from outside. It is invoked only while AppBaseApplication.isBackground holds and the
     * resumed activity matches pendingActivity. It is not cleared after it runs, so it fires again
     * on every later matching resume.
     */
    public Function0 resumeCallback;
    /**
     * Target compared with each resumed activity through NullChecks.areEqual; resumeCallback runs
     * only on a match.
     */
    public Activity pendingActivity;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(activity, "activity");
        String message = activity.getClass().getSimpleName();
        WelderexLogApi.INSTANCE.nLog("[LIFECYCLE]=" + message + " --> onActivityCreated()");

        // 缓存Activity
        AppContext.get().getActivityMap().put(activity.getLocalClassName(), activity);

        // 主页的时候进行debug检测
        boolean isMain = kotlin.text.d.e(message, "main", true);
        // isMain, computed above, is the first of three tests on the simple name; any one passing
        // runs the check. The map key above uses getLocalClassName instead of the simple name.
        if (isMain || kotlin.text.d.e(message, "home", true) || kotlin.text.d.e(message, "word", true)) {
            WelderexLogApi.INSTANCE.nLog("[PD] checkDebuggerAttachedByPtrace() in " + message);
            SecurityChecker instance = SecurityChecker.INSTANCE;
            boolean isShangdi = WelderexAppEnvApi.Companion.isShangdi();
            instance.getClass();
            SecurityChecker.checkDebuggerAttachedByPtrace(isShangdi, false);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
        String simpleName = activity.getClass().getSimpleName();
        WelderexLogApi.INSTANCE.nLog("[LIFECYCLE]=" + simpleName + " --> onActivityDestroyed()");

        Map activityMap = AppContext.get().getActivityMap();
        // The map is keyed by local class name, so instances of one activity class share a slot: a
        // later creation replaces the earlier entry, and destroying any instance removes it.
        activityMap.remove(activity.getLocalClassName());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
        String simpleName = activity.getClass().getSimpleName();
        WelderexLogApi.INSTANCE.nLog("[LIFECYCLE]=" + simpleName + " --> onActivityPaused()");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
        String simpleName = activity.getClass().getSimpleName();
        WelderexLogApi.INSTANCE.nLog("[LIFECYCLE]=" + simpleName + " --> onActivityResumed()");

        // update current activity
        AppContext.get().currentActivity = activity;

        // currentActivity is set before this test, so it follows every resume, not only returns
        // from the background.
        if (AppBaseApplication.isBackground) {
            // 取消应用切换退出任务
            WelderexAppThreadApi.Companion.cancelDelayUniqueTask(AppCloseWorker.class);

            // 指定页面切换后执行任务
            Function0 callback = this.resumeCallback;
            // A null callback skips the comparison. The callback runs inside onActivityResumed on
            // the main thread.
            if (callback != null && NullChecks.areEqual(pendingActivity, activity)) {
                callback.invoke();
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
        String simpleName = activity.getClass().getSimpleName();
        WelderexLogApi.INSTANCE.nLog("[LIFECYCLE]=" + simpleName + " --> onActivityStarted()");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
        String simpleName = activity.getClass().getSimpleName();
        WelderexLogApi instance = WelderexLogApi.INSTANCE;
        // Logs whether the stop is part of a configuration change, such as a rotation, which tells
        // a recreate apart from a real exit.
        boolean changingConfigurations = activity.isChangingConfigurations();
        instance.nLog("[LIFECYCLE]=" + simpleName + " --> onActivityStopped() isChangingConfigurations=" + changingConfigurations);
    }
}
