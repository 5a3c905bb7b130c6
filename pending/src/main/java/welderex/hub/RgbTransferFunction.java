/*
 * Adapts a Compose color-space TransferParameters set to DoubleFunction, so it can be passed where
 * a transfer function is expected. mode picks which Rgb static helper evaluates x: 0, 1 and 2 each
 * select a fixed helper, and every other value falls through to the default one.
 */
package welderex.hub;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class RgbTransferFunction implements DoubleFunction {
    public final int mode;
    public final TransferParameters parameters;

    public RgbTransferFunction(TransferParameters parameters, int mode) {
        this.mode = mode;
        this.parameters = parameters;
    }

    @Override
    public final double invoke(double x) {
        switch (this.mode) {
            case 0:
                return Rgb.g(this.parameters, x);
            case 1:
                return Rgb.e(this.parameters, x);
            case 2:
                return Rgb.d(this.parameters, x);
            default:
                return Rgb.i(this.parameters, x);
        }
    }
}
