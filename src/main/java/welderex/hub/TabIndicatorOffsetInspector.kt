/*
 * Inspector callback that reports the tab indicator offset modifier under the name
 * tabIndicatorOffset, with the held value.
 */
package welderex.hub

import androidx.compose.ui.platform.InspectorInfo

class TabIndicatorOffsetInspector(val value: TabIndicatorValue) : Function1<InspectorInfo, Unit> {
    override fun invoke(info: InspectorInfo) {
        info.apply {
            name = "tabIndicatorOffset"
            // The qualified this is needed because InspectorInfo has its own value property, which
            // a bare value would refer to.
            this.value = this@TabIndicatorOffsetInspector.value
        }
    }

}
