/*
 * Gathers many single-method adapters in one class with no fields. It acts as an ONNX Runtime
 * provider supplier, and as failable int, double and object-int functions that forward to
 * welderex.hub helpers. It also serves as a Compose colour-space DoubleFunction, a
 * constraint-layout Interpolator and a success callback that writes one log line. Each failable
 * method rethrows whatever its helper throws through sneakyThrow, and two static helpers compute
 * an offset and update a composer.
 */
package unnamed;

import ai.onnxruntime.OrtProviderOptions;
import ai.onnxruntime.providers.OrtTensorRTProviderOptions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.Placeable;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.welderex.log.api.WelderexLogApi;

import welderex.hub.DoubleFunctions;
import welderex.hub.IntUnaryOperators;
import welderex.hub.ObjIntConsumers;
import welderex.hub.SuccessCallback;
import welderex.hub.TwoArgFunction;
import welderex.hub.WordLoader;

import kotlin.reflect.KProperty;

import org.apache.commons.lang3.function.FailableDoubleFunction;
import org.apache.commons.lang3.function.FailableIntUnaryOperator;
import org.apache.commons.lang3.function.FailableObjIntConsumer;

public final class PayServiceInitCallback implements OrtProviderOptions.OrtProviderSupplier, SuccessCallback, FailableIntUnaryOperator, DoubleFunction, Interpolator, FailableDoubleFunction, FailableObjIntConsumer {
    @Override
    public final long create() {
        return OrtTensorRTProviderOptions.s();
    }

    /**
     * Same shape as the vertical offset helper: (x - width) / value. For example, x 300, width 100
     * and value 2 give 100, and integer division truncates toward zero.
     */
    public static int horizontalCenterOffset(Placeable placeable, int x, int value) {
        return (x - placeable.getWidth()) / value;
    }

    /**
     * The remembered value is stored before function2 is scheduled on the composer with value_1.
     */
    public static void rememberAndApply(int value, Composer composer, int value_1, TwoArgFunction function2) {
        composer.updateRememberedValue(value);
        composer.apply(value_1, function2);
    }

    @Override
    public void accept(Object obj, int i) {
        try {
            // Checked throwables from the consumer helper propagate without being declared.
            ObjIntConsumers.accept(obj, i);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public FailableIntUnaryOperator andThen(FailableIntUnaryOperator failableIntUnaryOperator) {
        return IntUnaryOperators.andThen(this, failableIntUnaryOperator);
    }

    @Override
    public Object apply(double d) {
        try {
            return DoubleFunctions.apply(d);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int applyAsInt(int i) {
        try {
            // Failures from the helper escape as their original type, not wrapped.
            return IntUnaryOperators.applyAsInt(i);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public FailableIntUnaryOperator compose(FailableIntUnaryOperator failableIntUnaryOperator) {
        return IntUnaryOperators.compose(this, failableIntUnaryOperator);
    }


    @Override
    public float getInterpolation(float f) {
        return Transition.a(f);
    }

    @Override
    public double invoke(double d) {
        return Rgb.g(d);
    }


    @Override
    public void onSuccess(Object obj) {
        KProperty[] kPropertyArr = WordLoader.delegatedProperties;
        // The message is fixed and ignores obj, so every success logs the same line.
        WelderexLogApi.INSTANCE.nLog("[\u534e\u4e3a\u652f\u4ed8] onPayServiceStart() appInitClient init() success");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the caller's throw statement never completes
        // normally.
        throw (T) thrown;
    }
}
