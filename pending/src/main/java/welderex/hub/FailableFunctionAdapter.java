/*
 * Adapts a transform step to the commons-lang3 FailableFunction interface. apply runs
 * FailableFunctionSupport.transform on its input and returns the result. andThen and compose pass
 * this function and the other one to the matching FailableFunctionSupport helpers for chaining.
 */
package welderex.hub;

import com.welderex.log.api.WelderexLogApi;

import org.apache.commons.lang3.function.FailableFunction;

public final class FailableFunctionAdapter implements FailableFunction {

    public static void appendAndLog(final StringBuilder builder, String message, final WelderexLogApi logApi) {


        builder.append(message);


        // Logs the whole builder text, not just the new message, so anything appended by earlier
        // calls is logged again each time.
        logApi.nLog(builder.toString());
    }

    @Override
    public FailableFunction andThen(final FailableFunction after) {

        return FailableFunctionSupport.andThen(this, after);
    }

    @Override
    public Object apply(Object input) {
        try {

            input = FailableFunctionSupport.transform(input);

            return input;
        } catch (Throwable e) {

            // Every Throwable, checked ones included, is rethrown unchanged through sneakyThrow,
            // so apply declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public FailableFunction compose(final FailableFunction before) {

        return FailableFunctionSupport.compose(this, before);
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable throwable) throws T {

        throw (T) throwable;
    }
}
