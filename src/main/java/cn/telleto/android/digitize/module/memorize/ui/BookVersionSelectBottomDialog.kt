/*
 * Shows a bottom dialog where the user picks a book version from a list, with the view model taken
 * from the activity's scope so the selection is shared with the host. The adapter's highlighted
 * row follows the view model's selectedIndex: observeSelection registers a property-changed
 * callback that copies the index and redraws the list, and onDestroy removes it. applySelection
 * does the same copy once. bindViews wires the binding, the close and confirm buttons, and the
 * optional title.
 */
package cn.telleto.android.digitize.module.memorize.ui

import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.databinding.FragmentDialogBookVersionSelectBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbBottomDialogFragment
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.telleto.android.digitize.module.memorize.ui.BookVersionSelectViewModel
import cn.telleto.android.digitize.module.memorize.ui.VersionListAdapter
import welderex.hub.BookVersionClickListener

class BookVersionSelectBottomDialog :
    BaseVmDbBottomDialogFragment<BaseViewModel, FragmentDialogBookVersionSelectBinding>() {
    // Shared with the host activity through the provider cached in the base class
    override val viewModel: BookVersionSelectViewModel by lazy {
        if (activityViewModelProvider == null) {
            activityViewModelProvider = ViewModelProvider(requireActivity())
        }
        activityViewModelProvider?.get(BookVersionSelectViewModel::class.java)!!
    }
    val adapter by lazy {
        VersionListAdapter(
            requireContext(),
            R.layout.layout_book_version_item
        ).apply {
            // Starts at -1, outside any row index, until applySelection or the callback copies the
            // view model's index.
            selectedPosition = -1
            listener = BookVersionSelectListener(
                this,
                this@BookVersionSelectBottomDialog
            )
        }
    }
    /**
     * Set before bindViews runs; an empty value leaves the title from the layout.
     */
    var title: String = ""
    var onVersionSelected: ((StudyBookEntity) -> Unit)? = null
    /**
     * Any change to selectedIndex copies the value and redraws every row.
     */
    private val selectionCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
            adapter.apply {
                selectedPosition = viewModel.selectedIndex.get()
                notifyDataSetChanged()
            }
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_dialog_book_version_select

    override fun observeSelection() {
        viewModel.selectedIndex.addOnPropertyChangedCallback(selectionCallback)

    }

    /**
     * The activity-scoped view model outlives this dialog, so the callback is removed here to keep
     * it from holding on to this fragment.
     */
    override fun onDestroy() {
        viewModel.selectedIndex.removeOnPropertyChangedCallback(selectionCallback)
        super.onDestroy()
    }

    override fun applySelection() {

        adapter.apply {
            selectedPosition = viewModel.selectedIndex.get()
            notifyDataSetChanged()
        }
    }


    override fun bindViews() {
        binding.apply {
            vm = viewModel
            adapter = this@BookVersionSelectBottomDialog.adapter
            ivDialogClose.setOnClickListener { dismiss() }

            btnVersionSure.setOnClickListener(BookVersionClickListener(this@BookVersionSelectBottomDialog, 1))
        }
        // Only a non-empty title replaces the layout's text.
        if (title.isNotEmpty()) {
            binding.tvDialogTitle.text = title
        }
    }

}
