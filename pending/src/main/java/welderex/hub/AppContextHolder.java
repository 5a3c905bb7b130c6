package welderex.hub;

import android.content.Context;

public abstract class AppContextHolder {
    public static Context appContext;

    public static final String getAppPackageName() {
        Context context = appContext;
        // Returns "" until appContext has been assigned.
        return context == null ? "" : context.getPackageName();
    }
}
