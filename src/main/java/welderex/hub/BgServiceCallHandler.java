/*
 * Answers Flutter method-channel calls on behalf of a BgServiceHost given at construction.
 */
package welderex.hub;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 处理 "setBGService" 方法调用，其余调用直接返回 0。
 */
public final class BgServiceCallHandler implements MethodChannel.MethodCallHandler {
    public final BgServiceHost service;

    public BgServiceCallHandler(BgServiceHost service) {
        this.service = service;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("setBGService")) {
            this.service.setBgService();
        }
        // Success with 0 is also sent after setBgService, so the caller never gets notImplemented
        // or an error reply.
        result.success(0);
    }
}
