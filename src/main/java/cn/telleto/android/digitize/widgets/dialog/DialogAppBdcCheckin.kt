package cn.telleto.android.digitize.widgets.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Shown after the check-in camp clock-in succeeded: today's words are learned and the day is
 * checked in (the prompt the camp shows elsewhere, with one button that closes it).
 */
class DialogAppBdcCheckin : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.hub_prompt_checkin_camp_new_words_learned_finished)
            .setPositiveButton(R.string.i_know) { dialog, _ -> dialog.dismiss() }
            .create()
}
