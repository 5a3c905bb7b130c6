/*
 * Pairs a MultiRoleHelper request with a callback. getErrorCode returns null without a request;
 * otherwise the request's delegate must be a PendingCall.
 */
package welderex.hub;

public final class ResultHolder {
    public final MultiRoleHelper request;
    public final Runnable callback;

    public ResultHolder(MultiRoleHelper request, Runnable callback) {
        this.request = request;
        this.callback = callback;
    }

    public final Integer getErrorCode() {
        MultiRoleHelper request = this.request;
        if (request != null) {
            return ((PendingCall) request.delegate).errorCode;
        }

        return null;
    }
}
