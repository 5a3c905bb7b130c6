// Stand-in for FlycoTabLayout's SlidingTabLayout (not served): the tab strip of SlidingTabExpandLayout under the name the layouts use.
package cn.telleto.android.digitize.widgets.tablayout

import android.content.Context
import android.util.AttributeSet
import cn.telleto.android.digitize.widgets.tablayout.widget.SlidingTabExpandLayout

class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SlidingTabExpandLayout(context, attrs)
