/*
 * Lists favorite words or sentences for editing, each row holding a word line, a definition line
 * and a checkbox. displayMode picks the source: 1 reads each item's favoriteWord, and any other
 * value, null included, reads its favoriteSentence. Definitions come from
 * CollectionViewModel2.getWordDef with briefMode, which is read once from a preference at
 * construction. Row clicks go to EditItemClickListener, and the checkbox mirrors item.checked on
 * every bind.
 */
package cn.telleto.android.digitize.module.collection.adapter

import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi

import welderex.hub.CollectionViewModel2
import welderex.hub.EditItemClickListener
import welderex.hub.FavoriteItem
import welderex.hub.Helpers
import welderex.hub.PreferenceProperty
import welderex.hub.SettingsStore

class CollectionEnglishSubstanceEditItemAdapter(
    var displayMode: Int?,
    val viewModel: CollectionViewModel2,
    val brandCode: String
) : BaseQuickAdapter<FavoriteItem, BaseViewHolder>(R.layout.collection_english_substance_edit_lib_item, null) {

    /**
     * Runs before the next init block reads briefMode's preference, because init blocks run in
     * declaration order.
     */
    init {
        SettingsStore.instance.load()
    }

    var briefMode = 1

    /** 选择变化回调 */
    var onSelectionChanged: ((Int) -> Unit)? = null

    var itemLimit: Int = 0

    /**
     * Both typefaces load on first access, that is, on the first bind, and are then reused for
     * every row.
     */
    val wysTypeface by lazy {
        Helpers.loadTypeface("font/wys_lwddgjyycd.ttf")
    }

    val symbolTypeface by lazy {
        Helpers.loadTypeface("font/symbol.ttf")
    }

    init {
        val brief: Int by PreferenceProperty("072", 1)
        briefMode = brief
    }

    /** Draws a favorite word or sentence row with its definition */
    override fun convert(helper: BaseViewHolder, item: FavoriteItem) {
        // Only brand code "8027" changes the definition line's font; other brands keep the
        // layout's default.
        if (brandCode == "8027") {
            helper.itemView.findViewById<TextView>(R.id.content_time).setTypeface(symbolTypeface)
        }
        helper.itemView.findViewById<TextView>(R.id.content_word).setTypeface(wysTypeface)

        // Both branches set the same two views, so a recycled row never keeps text from the other
        // mode.
        when (displayMode) {
            1 -> {
                helper.setText(
                    R.id.content_word,
                    WelderexAppStringApi.text2Html(item.favoriteWord?.insideData?.word)
                )

                helper.setVisible(R.id.content_time, true)
                helper.setText(
                    R.id.content_time,
                    viewModel.getWordDef(
                        item.favoriteWord?.insideData,
                        briefMode, 14
                    )
                )
            }
            else -> {
                helper.setText(
                    R.id.content_word,
                    WelderexAppStringApi.text2Html(item.favoriteSentence?.sentence?.word)
                )

                helper.setVisible(R.id.content_time, true)
                helper.setText(
                    R.id.content_time,
                    viewModel.getWordDef(
                        item.favoriteSentence?.sentence,
                        briefMode, 14
                    )
                )
            }
        }

        helper.itemView.setOnClickListener(EditItemClickListener(item, this, helper, 0))
        // Set on every bind so a recycled row shows this item's checked state rather than a
        // previous item's.
        helper.itemView.findViewById<AppCompatCheckBox>(R.id.content_check).isChecked =
            item.checked
    }
}
