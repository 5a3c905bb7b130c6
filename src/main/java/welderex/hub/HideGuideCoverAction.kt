/*
 * Hides the fragment's guide cover and clears showCameraGuide. The FrameLayout argument is not
 * used; the cover is reached through the fragment's binding.
 */
package welderex.hub

import android.view.View
import android.widget.FrameLayout
import cn.telleto.android.digitize.databinding.FragmentHomeMainEvolveBinding
import cn.telleto.android.digitize.module.home.fragment.HomeDacapoFragment
import kotlin.jvm.internal.Lambda

class HideGuideCoverAction(
    val fragment: HomeDacapoFragment
) : Lambda<Unit>(1), Function1<FrameLayout, Unit> {
    override fun invoke(it: FrameLayout) {
        fragment.binding.flGuideCover.visibility = View.GONE
        fragment.showCameraGuide = false
    }
}
