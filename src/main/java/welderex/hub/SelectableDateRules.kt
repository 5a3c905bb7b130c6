/*
 * Allows every date and every year for any SelectableDates, since both checks return true
 * unconditionally.
 */
package welderex.hub

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

@ExperimentalMaterial3Api
object SelectableDateRules
{
    fun isSelectableDate(dates: SelectableDates, timeMillis: Long) = true

    fun isSelectableYear(dates: SelectableDates, year: Int) = true
}
