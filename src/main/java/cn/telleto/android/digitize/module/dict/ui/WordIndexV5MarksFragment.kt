/*
 * Shows the user's index bookmarks in a data-bound list, opens a word's detail screen when an
 * entry is tapped, and offers a toolbar button that clears every mark. The view model comes from
 * getActivityViewModel, and the fragment publishes its toolbar settings through the view model's
 * toolbarConfigC. loadData and the clear action both reload tags on Dispatchers.IO. The observer
 * on userTags reacts to each reload and shows the clear button only while there are tags.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.IndexTagInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.BaseBindingAdapter2
import welderex.hub.BindingConfig
import welderex.hub.MarksAdapter
import welderex.hub.UserTagStore
import welderex.hub.WordIndexViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordIndexV5MarksFragment : BaseBindingFragment() {
    /**
     * Lazy, so the view model is first fetched when getBindingConfig needs it.
     */
    val viewModel by lazy { getActivityViewModel(WordIndexViewModel::class.java) }
    /**
     * requireContext throws before the fragment is attached, so the adapter must stay lazy and
     * first be touched after attachment.
     */
    val adapter by lazy { MarksAdapter(requireContext()) }

    /** The clear-all-marks confirmation handler under the name the toolbar click listener uses: [ClearAllDialogListener]'s work. */
    class ClearAllMarksListener(fragment: WordIndexV5MarksFragment) : (DialogInterface?, Int) -> Unit by ClearAllDialogListener(fragment)

    override fun getBindingConfig(): BindingConfig? {
        val bindingConfig = BindingConfig(R.layout.fragment_index_v5_marks, viewModel)
        // Data binding variable ids for the view model and the list adapter
        bindingConfig.addBindingParam(79, viewModel)
        bindingConfig.addBindingParam(2, adapter)
        return bindingConfig
    }

    override fun loadData() {
        // Runs in the view model's scope rather than the fragment's, so the load is not cancelled
        // when this view goes away.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadUserTags()
        }
    }

    override fun bindViews() {
        BaseToolbarConfig().let { config ->
            config.title.set(getString(R.string.index_bookmark_txt))
            config.backClickListener = View.OnClickListener {
                requireActivity().finish()
            }
            config.textBtnOne = getString(R.string.clear_all)
            config.textBtnOneClick = View.OnClickListener {
                // Only the positive button clears the marks; every button closes the dialog
                val onClearAllClick = { dialog: DialogInterface?, which: Int ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The delete runs on the main thread inside the click handler and finishes
                        // before the reload starts, so the reload sees the emptied store.
                        UserTagStore.deleteUserTags(0, -1)
                        // The reload makes userTags change, which drives the observer below to
                        // hide the clear button.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.loadUserTags()
                        }
                    }
                    dialog?.dismiss()
                }
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(R.string.clear_all)
                    // Both buttons share one lambda, and the which value decides whether anything
                    // is deleted.
                    setPositiveButton(android.R.string.ok) { dialog, which -> onClearAllClick(dialog, which) }
                    setNegativeButton(android.R.string.cancel) { dialog, which -> onClearAllClick(dialog, which) }
                    show()
                }
            }
            // The toolbar is published once here and then again on each userTags change, each time
            // as the same config object.
            viewModel.toolbarConfigC.value = config

            adapter.itemClickListener = object : BaseBindingAdapter2.ItemClickListener{
                override fun onItemClick(position: Int, rootView: View) {
                    // A null item list or null data is skipped silently, but data that is not an
                    // IndexTagInfo makes the cast throw.
                    adapter.items?.get(position)?.data?.let {
                        val data = it as IndexTagInfo
                        // Tags without a uwid open nothing.
                        data.uwid?.let { uwid ->
                            WordExtraInfo(uwid).let { extraInfo ->
                                extraInfo.indexTitle = data.key
                                val intent = Intent(requireContext(), WordSearchV5Activity::class.java)
                                intent.putExtra("extra_data", extraInfo)
                                intent.putExtra("detail_type", "detail_type_index")
                                startActivity(intent)
                            }
                        }

                    }
                }
            }
            viewModel.userTags.observe(viewLifecycleOwner, Observer {
                // A null or empty list sets the button text to null, which removes the clear
                // action when there is nothing to clear.
                config.textBtnOne = if (it.isNullOrEmpty()) null else getString(R.string.clear_all)
                viewModel.toolbarConfigC.value = config
            })
        }
    }
}
