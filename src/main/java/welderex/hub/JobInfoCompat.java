/*
 * Forwards a delay, in milliseconds, to JobInfo.Builder's content-update trigger setting.
 */
package welderex.hub;

import android.app.job.JobInfo;

public final class JobInfoCompat {
    public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }
}
