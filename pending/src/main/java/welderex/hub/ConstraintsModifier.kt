/*
 * Records the constraints of each measure pass in a state flow, so load suspends until
 * ConstraintsFlow yields its first value from it; the child is measured with those same
 * constraints and placed unchanged at the origin.
 */
package welderex.hub

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.first

internal class ConstraintsModifier : ContentLoader, LayoutModifier {

    private val constraints = MutableStateFlow(fixedConstraints)

    override suspend fun load() = ConstraintsFlow(constraints).first()

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Stored before the child is measured, so a suspended load sees the constraints of the
        // current pass.
        this@ConstraintsModifier.constraints.value = constraints

        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
