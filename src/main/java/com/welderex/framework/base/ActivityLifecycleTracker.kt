/*
 * Mirrors every activity's lifecycle into AppBaseApplication's activityStack and currentActivity.
 * The stack is keyed by class name, so a second activity of one class replaces the first. Each
 * callback fires at most once and is cleared before it runs.
 */
package com.welderex.framework.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps AppBaseApplication's activity stack (keyed by class name) and current activity up to date,
 * and hands resumed/stopped activities to the one-shot callbacks set on it.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    var resumedCallback: ((Activity) -> Unit)? = null
    var stoppedCallback: ((Activity) -> Unit)? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppBaseApplication.application.activityStack[activity.javaClass.name] = activity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        AppBaseApplication.application.currentActivity = activity
        // The field is cleared before invoke, so a callback that sets a new one keeps it for the
        // next resume.
        resumedCallback?.also { resumedCallback = null }?.invoke(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        stoppedCallback?.also { stoppedCallback = null }?.invoke(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        val app = AppBaseApplication.application
        // Removes the entry only while it is still this instance, so destroying an older activity
        // of the same class keeps the newer one.
        if (app.activityStack[activity.javaClass.name] === activity) app.activityStack.remove(activity.javaClass.name)
        if (app.currentActivity === activity) app.currentActivity = null
    }
}
