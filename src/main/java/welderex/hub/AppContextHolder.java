/*
 * Holds a process-wide application context that callers may set, falling back to the application
 * instance while it is unset.
 */
package welderex.hub;

import android.content.Context;

import com.welderex.framework.base.AppBaseApplication;

public abstract class AppContextHolder {
    public static Context appContext;

    /** The context set in appContext, else the application. */
    public static Context getContext() {
        Context context = appContext;
        return context != null ? context : AppBaseApplication.getInstance();
    }

    public static AppBaseApplication getApplication() {
        return AppBaseApplication.getInstance();
    }

    /**
     * Unlike getContext, this does not fall back to the application: it returns an empty string
     * while appContext is null.
     */
    public static final String getAppPackageName() {
        Context context = appContext;
        return context == null ? "" : context.getPackageName();
    }
}
