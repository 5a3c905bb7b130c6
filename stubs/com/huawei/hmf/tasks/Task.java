// Stand-in for Huawei HMS Core task API (not served): the members this app calls.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * The outcome of an HMS call. Stand-in tasks are already complete; listeners added to them run on
 * the main thread, as the SDK delivers them.
 */
public class Task<TResult> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task that succeeded with result (used by the other HMS stand-ins). */
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    /** A task that failed with exception (used by the other HMS stand-ins). */
    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null && listener != null) {
            MAIN.post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null && listener != null) {
            MAIN.post(() -> listener.onFailure(exception));
        }
        return this;
    }
}
