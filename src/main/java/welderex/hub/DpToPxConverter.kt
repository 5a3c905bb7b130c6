/*
 * Returns 40 dp in whole pixels at the given density, whatever height is passed.
 */
package welderex.hub

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class DpToPxConverter(private val density: Density) : (Int) -> Int {
    override fun invoke(height: Int): Int = density.run { 40.dp.roundToPx() }
}
