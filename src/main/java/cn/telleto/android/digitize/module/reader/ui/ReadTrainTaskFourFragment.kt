/*
 * Shows the reading-train task fragment. It binds its view model, click proxy and input adapter to
 * the layout, then loads one task chosen by bundle positions from the parent view model's material
 * data. Image names emitted as events open a full-screen image viewer. The input adapter needs a
 * context, so it is created lazily, and nothing in this file touches it before binding.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.telleto.android.digitize.databinding.FragmentReadTaskFourBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel
import cn.telleto.android.digitize.module.reader.vm.ReadTrainingViewModel
import cn.telleto.android.digitize.module.set.ui.ImageShowActivity
import cn.telleto.android.digitize.pojo.InsideImage
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ReadTrainInputAdapter

class ReadTrainTaskFourFragment :
    BaseVmDbFragment<ReadTaskOneViewModel, FragmentReadTaskFourBinding>() {
    /**
     * Lazy, so the parent view model is obtained on first use rather than at construction.
     */
    val parentViewModel: ReadTrainingViewModel by lazy {
        obtainViewModel(ReadTrainingViewModel::class.java)
    }

    val inputAdapter: ReadTrainInputAdapter by lazy {
        ReadTrainInputAdapter(requireContext())
    }


    override fun getLayoutId(): Int = R.layout.fragment_read_task_four

    override fun initBinding() {
        dataBinding.apply {
            vm = this@ReadTrainTaskFourFragment.viewModel
            click = ReadTrainTaskFourClickProxy(this@ReadTrainTaskFourFragment)
            adapter = this@ReadTrainTaskFourFragment.inputAdapter
        }
    }


    override fun loadData() {
        // getInt returns 0 for an absent key, and a missing bundle also falls back to 0, so both
        // positions default to the first entry.
        val pos = arguments?.getInt("extra_question_position") ?: 0
        val pos2 = arguments?.getInt("extra_task_position") ?: 0
        // When the material data or its task list is null, no task is loaded.
        parentViewModel.materialData.value?.tasks?.let {
            // The parent's read-task count is passed alongside the chosen task and question
            // position.
            viewModel.loadTask(
                parentViewModel.currentBookId,
                it[pos2],
                pos,
                parentViewModel.readTasks.size,
                false
            )
        }
    }


    /** Collects view model events while the fragment is at least created. */
    override fun createObserver() {
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.events.collect {
                    // Only String events open the viewer; events of any other type are ignored.
                    if (it is String) showImage(it)
                }
            }
        }

        viewModel.correctAnswer.observe(this) {
        }

        viewModel.savedIndex.observe(this) {
        }

        viewModel.question.observe(this) {
        }

    }

    fun showImage(name: String) {
        // A one-item list with only the name set is all the viewer receives.
        val images = ArrayList<InsideImage>()
        images.add(InsideImage().also {
            it.name = name
        })
        // Position 0 and a hidden indicator match the single-image list built above.
        with(Intent(context, ImageShowActivity::class.java)) {
            putExtra("extra_type", 4)
            putExtra("extra_postion", 0)
            putExtra("extra_hide_indicator", true)
            putExtra("extra_images", images)
            putExtra("IMAGE_SCALETYPE", 2)
            // Once the fragment is detached, context is null and no activity starts.
            context?.startActivity(this)
        }
    }

}
