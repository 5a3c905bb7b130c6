package welderex.hub;

/**
 * Single-method callback that receives a successful result of type TResult.
 */
public interface SuccessCallback<TResult> {
    void onSuccess(TResult tresult);
}
