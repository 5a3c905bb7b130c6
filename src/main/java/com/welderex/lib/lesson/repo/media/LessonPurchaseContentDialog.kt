// The lesson module's volume purchase dialog: lists the purchasable volumes with their prices and hands the picked one to the buy callback.
package com.welderex.lib.lesson.repo.media

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welderex.lib.lesson.databinding.ModuleLessonLayoutItemPurchaseContentBinding
import com.welderex.lib.lesson.pojo.LessonPriceInfo

/**
 * The buy callback and the alias m share one backing field, so setting either replaces the other.
 * Before onCreateDialog the list and price views are null, which lets selectPriceInfo run early
 * and only update the flags and the selection.
 */
class LessonPurchaseContentDialog @JvmOverloads constructor(
    private val priceInfos: List<LessonPriceInfo> = emptyList(),
    selectedIndex: Int = 0,
    /** A member buys at the VIP price. */
    private val isVip: Boolean = false,
    /** Cover image or description of what is bought. */
    private val purchaseContent: String? = null,
) : DialogFragment() {

    /** Called with the picked volume when the user buys. */
    var onPurchaseClick: ((LessonPriceInfo?) -> Unit)? = null

    /** The same buy callback under its other name. */
    var m: ((LessonPriceInfo?) -> Unit)?
        get() = onPurchaseClick
        set(value) {
            onPurchaseClick = value
        }

    /**
     * An index outside the list falls back to the first volume: with 3 volumes, index 5 selects
     * volume 0. An empty list leaves nothing selected, and the buy button then passes null.
     */
    private var selected: LessonPriceInfo? = priceInfos.getOrNull(selectedIndex) ?: priceInfos.firstOrNull()
    private var priceText: TextView? = null
    private var list: RecyclerView? = null

    /** Marks a volume as picked and shows its price. */
    fun selectPriceInfo(info: LessonPriceInfo) {
        selected = info
        // Identity comparison, so exactly the passed instance is flagged even when two volumes are
        // equal by value.
        priceInfos.forEach { it.isSelected = it === info }
        // Rebinding every row moves the highlight from the old row to the new one.
        list?.adapter?.notifyDataSetChanged()
        showPrice()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        val pad = (16 * ctx.resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val recycler = RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx)
            adapter = VolumeAdapter()
        }
        root.addView(recycler, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val price = TextView(ctx).apply {
            gravity = Gravity.END
            setTextColor(Color.RED)
        }
        root.addView(price)
        root.addView(Button(ctx).apply {
            text = "立即购买"
            setOnClickListener {
                // The callback runs before the dialog is dismissed, and it gets whatever is
                // selected at that moment.
                onPurchaseClick?.invoke(selected)
                // The dialog is dismissed even after the host's state has been saved, so a late
                // tap does not throw.
                dismissAllowingStateLoss()
            }
        })
        list = recycler
        priceText = price
        // Runs only after list and priceText are assigned, so the first selection sets the flags,
        // highlights its row and shows its price at once.
        selected?.let { selectPriceInfo(it) }
        // A purchaseContent that starts with "http" is not used as the title, so the fixed
        // fallback text is shown instead.
        return AlertDialog.Builder(ctx).setTitle(purchaseContent?.takeIf { !it.startsWith("http") } ?: "选择购买内容")
            .setView(root).create()
    }

    private fun showPrice() {
        val info = selected
        // The VIP price wins only when it is non-empty: a member whose vip_price is "" sees the
        // normal price.
        val price = if (isVip && !info?.vip_price.isNullOrEmpty()) info?.vip_price else info?.price
        // With no price the line is blank rather than showing a bare "¥".
        priceText?.text = if (price.isNullOrEmpty()) "" else "¥$price"
    }

    private inner class VolumeAdapter : RecyclerView.Adapter<VolumeAdapter.Holder>() {
        inner class Holder(val binding: ModuleLessonLayoutItemPurchaseContentBinding) : RecyclerView.ViewHolder(binding.getRoot())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ModuleLessonLayoutItemPurchaseContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = priceInfos.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val info = priceInfos[position]
            holder.binding.tvVolumeTitle.text = info.title
            // The highlight is chosen by identity with selected, the same test that sets
            // isSelected.
            holder.binding.layoutVolume.setBackgroundColor(if (info === selected) 0x203070C8 else Color.TRANSPARENT)
            holder.itemView.setOnClickListener { selectPriceInfo(info) }
        }
    }
}
