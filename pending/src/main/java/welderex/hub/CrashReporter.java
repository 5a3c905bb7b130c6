package welderex.hub;

import com.welderex.framework.base.AppBaseApplication;
import com.welderex.log.api.WelderexLogApi;

/**
 * Handler for uncaught exceptions: it logs the crash, then exits the app.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread t, Throwable e) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(e, "e");
        // Log the crash; whatever happens while logging, the app is shut down afterwards
        try {
            try {
                WelderexLogApi.INSTANCE.fLog(null, e);
            } catch (Exception e2) {
                // If the full crash log fails, a shorter exception record tagged with this class
                // name is tried.
                WelderexLogApi.INSTANCE.exception(CrashReporter.class.getSimpleName(), e);
            }
        } catch (Throwable th) {
            // logging failed; fall through to the shutdown
        }
        AppBaseApplication.Companion.getClass();
        AppManager.getInstance().exitApp();
        // If exitApp returns, throw null raises a NullPointerException on this thread.
        throw null;
    }
}
