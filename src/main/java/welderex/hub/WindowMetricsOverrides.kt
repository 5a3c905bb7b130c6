package welderex.hub

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.window.layout.WindowMetrics
import androidx.window.layout.WindowMetricsCalculator
import androidx.window.layout.WindowMetricsCalculatorDecorator

/**
 * Static helpers that forward to WindowMetricsCalculator.
 */
object WindowMetricsOverrides {
    /**
     * Has no default implementation; a calculator must override it.
     */
    @JvmStatic
    fun computeCurrentWindowMetrics(calculator: WindowMetricsCalculator, context: Context): WindowMetrics {
        // Both arguments are ignored; this always throws.
        throw NotImplementedError("Must override computeCurrentWindowMetrics(context) and provide an implementation.")
    }

    /**
     * Has no default implementation; a calculator must override it.
     */
    @JvmStatic
    fun computeMaximumWindowMetrics(calculator: WindowMetricsCalculator, context: Context): WindowMetrics {
        throw NotImplementedError("Must override computeMaximumWindowMetrics(context) and provide an implementation.")
    }

    /** Gets the shared [WindowMetricsCalculator].  */
    @JvmStatic
    fun getCalculator(): WindowMetricsCalculator {
        // Applies any decorator set through overrideDecorator.
        return WindowMetricsCalculator.getOrCreate()
    }


    /**
     * Set a specific [WindowMetricsCalculatorDecorator] for the library to use. This applies
     * the decorator process to the result of
     * [getCalculator].
     *
     */
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun overrideDecorator(overridingDecorator: WindowMetricsCalculatorDecorator) {
        // Applies to every later getCalculator call until resetDecorator is called.
        WindowMetricsCalculator.overrideDecorator(overridingDecorator)
    }


    /**
     * Resets the decorator of [WindowMetricsCalculator].
     */
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun resetDecorator() {
        // Removes any decorator set through overrideDecorator.
        WindowMetricsCalculator.reset()
    }

}
