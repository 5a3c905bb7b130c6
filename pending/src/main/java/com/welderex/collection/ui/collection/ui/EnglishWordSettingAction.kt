/*
 * Builds and shows the "more" popup for a tapped sentence item in the collection list, then hooks
 * up its three options. It reads two pieces of state: the shared labelUwid reference, which holds
 * the uwid of the currently marked sentence, and the sentence's familiar value. These decide the
 * tint and text of the label and master rows. The popup window itself is the click listener for
 * all three rows. Delete, label and master actions are then attached as its callbacks. The label
 * action gets the same labelUwid reference and the list positions, so marking or unmarking works
 * on that shared value.
 */
package com.welderex.collection.ui.collection.ui

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.databinding.CollectionSubstanceItemLibSettingBinding
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import welderex.hub.CollectPopupWindow
import welderex.hub.ColorRes
import welderex.hub.PopupPositionUtils
import welderex.hub.StringRes
import kotlin.jvm.internal.Ref

// 更多按钮回调
internal class EnglishWordSettingAction(
    private val fragment: CollectionSentenceMainFragment,
    private val labelUwid: Ref.ObjectRef<String?>
) : Function4<View, MultiItemEntity?, Int?, Int?, Unit> {
    override fun invoke(
        view: View,
        baseData: MultiItemEntity?,
        groupPosition: Int?,
        childPosition: Int?
    ) {
        // The cast throws if baseData is null or of another type. After it, baseData is smart-cast
        // for the rest of the method, which is why later lines can read sentenceData directly.
        baseData as CollectionSubstanceSubitemOne<*>
        val context = fragment.requireContext()
        val collectPopupWindow =
            CollectPopupWindow(context)
        // This is computed before the non-null assertion below. If sentenceData is null, the
        // method still fails on the next line, so isLabel is only used for a real sentence.
        val isLabel =
            labelUwid.element == baseData.sentenceData?.uwid
        val sentenceBean = baseData.sentenceData!!

        // offset[0] and offset[1] are used as x and y together with TOP|START gravity, so they
        // place the popup relative to the window's top-left corner.
        val offset = PopupPositionUtils.calculatePopupPosition(view, collectPopupWindow.getContentView())

        collectPopupWindow.showAtLocation(view, Gravity.TOP or Gravity.START, offset[0], offset[1])
        // The popup keeps the sentence's uwid so the item it acts on is known once it is open.
        collectPopupWindow.collectId = sentenceBean.uwid
        val binding: CollectionSubstanceItemLibSettingBinding = collectPopupWindow.binding
        val popupContext = collectPopupWindow.context
        binding.run {
            tvCollectMoreDelete.text =
                popupContext.getString(StringRes.delete_collection_common)
            // For example, if labelUwid holds "a1" and this sentence's uwid is "a1", the row shows
            // a gray icon with the cancel text. Any other uwid gets a red icon with the mark text.
            if (isLabel) {
                collectLabelIv.setColorFilter(
                    ContextCompat.getColor(
                        popupContext,
                        ColorRes.base_gray
                    )
                )
                collectLabelTv.text = popupContext.getString(
                    StringRes.cancel_position
                )
            } else {
                collectLabelIv.setColorFilter(
                    ContextCompat.getColor(
                        popupContext,
                        ColorRes.color_red
                    )
                )
                collectLabelTv.text = popupContext.getString(
                    StringRes.mark_position
                )
            }

            // Only a familiar value of exactly 4 counts as mastered here and shows the cancel
            // option. Every other value, including 0, shows the mark option.
            if (sentenceBean.familiar == 4) {
                collectMasterIv.setColorFilter(
                    ContextCompat.getColor(
                        popupContext,
                        ColorRes.base_gray
                    )
                )
                collectMasterTv.text = popupContext.getString(StringRes.cancel_master)
            } else {
                collectMasterIv.setColorFilter(
                    ContextCompat.getColor(
                        popupContext,
                        ColorRes.collection_remark_word
                    )
                )
                collectMasterTv.text = popupContext.getString(StringRes.mark_master)
            }
            // All three rows share the popup as their click handler. The callbacks below are set
            // in the same call, so they are present before any tap can reach the popup.
            collectLabelLl.setOnClickListener(collectPopupWindow)
            collectMasterLl.setOnClickListener(collectPopupWindow)
            collectDeleteLl.setOnClickListener(collectPopupWindow)
        }

        // 删除收藏
        collectPopupWindow.onDeleteSelected =
            EnglishWordDeleteAction(fragment)

        // 标记/取消标记
        collectPopupWindow.onLabelSelected =
            EnglishWordLabelAction(
                labelUwid,
                baseData as MultiItemEntity,
                fragment,
                groupPosition,
                childPosition
            )

        // 掌握/取消掌握
        collectPopupWindow.onMasterSelected =
            EnglishWordMasterAction(baseData, fragment)

    }
}
