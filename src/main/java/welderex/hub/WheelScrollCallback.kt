/*
 * Handles the end of a wheel picker scroll. It logs the current area names, stores the area at the
 * finished index as the selected area, and sets the scrolling flag.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import com.welderex.log.api.WelderexLogApi
import com.welderex.shop.pojo.LocationAreaInfo

// 滚轮滚动完成回调
class WheelScrollCallback(
    private val areasState: MutableState<List<LocationAreaInfo.AreaInfo>?>,
    private val selectedAreaState: MutableState<String>,
    private val scrolling: MutableState<Boolean>
) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        WelderexLogApi.debug(
            "WheelTextPicker",
            "onScrollFinished areas = ${areasState.value?.map { it.area }?.joinToString(",")}"
        )
        // A null list counts as size 0, so nothing is selected; a negative index passes this
        // check, throws inside runCatching and is only logged.
        if (index < (areasState.value?.size ?: 0)) {
            kotlin.runCatching {
                selectedAreaState.value = areasState.value?.let {
                    // A null entry or a null area stores "".
                    it[index]?.area
                } ?: ""
            }.onFailure {
                WelderexLogApi.exception("WheelTextPicker", it)
            }
        }
        // Set after every call, whether or not an area was selected.
        scrolling.value = true
    }
}
