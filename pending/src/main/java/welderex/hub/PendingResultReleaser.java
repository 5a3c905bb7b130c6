/*
 * Holds a BasePendingResult. When the garbage collector finalizes this holder, it passes the
 * result's d field to BasePendingResult.f and then runs the normal finalization.
 */
package welderex.hub;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
    public final BasePendingResult result;

    public PendingResultReleaser(BasePendingResult basePendingResult) {
        this.result = basePendingResult;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult basePendingResult = this.result;
        BasePendingResult.f(basePendingResult.d);
        super.finalize();
    }
}
