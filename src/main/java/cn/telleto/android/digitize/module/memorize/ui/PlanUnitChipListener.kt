package cn.telleto.android.digitize.module.memorize.ui

import cn.telleto.android.digitize.databinding.FragmentCreateBookPlanBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * The unit chips of the book plan dialog (kind 1 of DispatchingListener): the checked chip's text
 * becomes the plan's start unit. An id with no chip, as when the selection is cleared, leaves it as
 * it is.
 */
@Suppress("DEPRECATION")
class PlanUnitChipListener(
    private val binding: FragmentCreateBookPlanBinding,
    private val dialog: BookPlanEditDialog,
) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val chip = binding.cgPlanUnits.findViewById<Chip>(checkedId) ?: return
        dialog.unitData = chip.text.toString()
    }
}
