/*
 * Builds RequestHandler chains from the inherited primarySetting and secondarySetting. A zero
 * setting adds no wrapper; a non-zero one adds a wrapper that carries it.
 */
package welderex.hub;

import androidx.annotation.NonNull;

public final class WrappedRequestFactory extends RequestFactory {
    @Override
    @NonNull
    public final RequestHandler buildPlain() {
        RequestHandler handler = new PlainRequestHandler();
        int i = this.primarySetting;
        if (i != 0) {
            PlainHandlerWrapper wrapper = new PlainHandlerWrapper(handler);
            wrapper.primarySetting = i;
            handler = wrapper;
        }
        return handler;
    }

    @Override
    @NonNull
    public final RequestHandler buildLimited() {
        RequestHandler userTagWordUtil = new UserTagWordUtil();
        int i = this.primarySetting;
        if (i != 0) {
            LimitedHandlerWrapper wrapper = new LimitedHandlerWrapper(userTagWordUtil);
            wrapper.primarySetting = i;
            userTagWordUtil = wrapper;
        }
        int i2 = this.secondarySetting;
        // The primary wrapper sits inside the bounded one. For example, primary 2 and secondary 5
        // give BoundedHandlerWrapper(LimitedHandlerWrapper(UserTagWordUtil), 5).
        return i2 != 0 ? new BoundedHandlerWrapper(userTagWordUtil, i2) : userTagWordUtil;
    }
}
