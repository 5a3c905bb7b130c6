/*
 * Stateless function that inflates ItemWordDetailPosBinding with the given inflater, parent and
 * attach flag; WordPosAdapter hands it to its base adapter to build row bindings.
 */
package welderex.hub

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.telleto.android.digitize.databinding.ItemWordDetailPosBinding

object ItemWordDetailPosBindingFactory :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemWordDetailPosBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean,
    ): ItemWordDetailPosBinding {
        return ItemWordDetailPosBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }

}
