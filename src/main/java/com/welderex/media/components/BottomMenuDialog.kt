// The media module's speed menu: the members SpeedMenuClickListener uses.
package com.welderex.media.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welderex.hub.SpeedSettingDialogBinding

/** Lists [menu] with the entry at [selectedIndex] marked; a tapped entry's position goes to [onMenuClickListener]. */
class BottomMenuDialog(private val menu: List<String>, private val selectedIndex: Int) : BottomSheetDialogFragment() {

    /** Told the position of the chosen entry. */
    @JvmField
    var onMenuClickListener: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SpeedSettingDialogBinding.inflate(inflater, container, false)
        val list = binding.recycleView
        list.layoutManager = LinearLayoutManager(requireContext())
        // PlaybackRateAdapter gets the same list and index, so every position the listener reports
        // indexes into menu.
        list.adapter = PlaybackRateAdapter(menu, selectedIndex)
        // Click listeners are set as rows attach rather than in the adapter, so a recycled row
        // gets a fresh listener each time it attaches. The position is looked up at click time,
        // not at bind time.
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val position = list.getChildAdapterPosition(it)
                    // NO_POSITION, as for a row being removed, skips the callback, but the sheet
                    // still dismisses.
                    if (position != RecyclerView.NO_POSITION) onMenuClickListener?.invoke(position)
                    dismiss()
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        // Closes the sheet without calling onMenuClickListener, so callers see no choice.
        binding.dismissText.setOnClickListener { dismiss() }
        return binding.root
    }
}
