/*
 * Casts a successful result to IsSandboxActivatedResult and passes it to
 * TextSearchHelper.handleSandboxResult; any other type throws ClassCastException.
 */
package welderex.hub;

import com.huawei.hms.iap.entity.IsSandboxActivatedResult;

public final class SandboxStatusListener implements SuccessCallback {
    @Override
    public final void onSuccess(Object obj) {
        TextSearchHelper.handleSandboxResult((IsSandboxActivatedResult) obj);
    }
}
