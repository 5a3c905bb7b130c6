/*
 * A full-screen dialog for editing text held in the activity-scoped TranslationChatViewModel, so
 * it shares the chat list with its host. Its observer joins the content of every chat entry into
 * the edit box, and confirming sends the edited text back for translation.
 */
package com.welderex.lib.ocr

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.base.AppBaseViewBindingDialogFragment
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentTranslateEditBinding

import welderex.hub.TranslationChatViewModel
import welderex.hub.showFragmentToast

class TranslationTextEditDialogFragment : AppBaseViewBindingDialogFragment<FragmentTranslateEditBinding>() {

    private val sharedViewModel by activityViewModels<TranslationChatViewModel>()

    override fun initObservers() {
        sharedViewModel.chatContents.observe(viewLifecycleOwner){
            val output = it.map { chatInfo -> chatInfo.content }.joinToString(separator = "\n" )
            // Entries are joined one per line; when the result is blank, a toast is shown and the
            // host activity finishes, not only the dialog.
            if (output.trim().isEmpty()) {
                showFragmentToast(getString(R.string.ocr_compare_empty))
                activity?.finish()
            } else {
                viewBinding!!.etContent.setText(output)
            }
        }
    }

    override fun getWindowParams(): Triple<Int, Int, Float>? = Triple(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT, 1f)

    override fun initListeners() {
        val binding = viewBinding!!
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            binding.etContent.text.toString().trim().let { content ->
                if (content.isNotEmpty()) {
                    // Text that is blank or equal to the last entry's content is not sent again,
                    // and the dialog closes in every case.
                    if (sharedViewModel.chatContents.value?.lastOrNull()?.content != content) {
                        sharedViewModel.singleTranslate(content)
                    }
                }
            }
            dismiss()
        }
    }
}
