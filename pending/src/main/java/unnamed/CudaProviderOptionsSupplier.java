/*
 * Implements ONNX Runtime's provider supplier by returning OrtCUDAProviderOptions.s() and adapts
 * an int-to-long helper, next to unrelated static Compose and list helpers.
 */
package unnamed;

import ai.onnxruntime.OrtProviderOptions;
import ai.onnxruntime.providers.OrtCUDAProviderOptions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import welderex.hub.IntToLongFunctions;

import java.util.List;

import org.apache.commons.lang3.function.FailableIntToLongFunction;

public final class CudaProviderOptionsSupplier implements OrtProviderOptions.OrtProviderSupplier, FailableIntToLongFunction {
    @Override
    public final long create() {
        return OrtCUDAProviderOptions.s();
    }

    /**
     * Closes a group, a node, then two more groups; this order must mirror how the caller opened
     * them.
     */
    public static boolean endComposerGroups(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * index counts back from the end starting at 1. With size 5, index 1 gives the last element,
     * while 0 or more than 5 is out of range.
     */
    public static Object elementFromEnd(List list, int index) {
        return list.get(list.size() - index);
    }

    @Override
    public long applyAsLong(int i) {
        try {
            // Checked throwables from the helper pass through undeclared.
            return IntToLongFunctions.applyAsLong(i);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
