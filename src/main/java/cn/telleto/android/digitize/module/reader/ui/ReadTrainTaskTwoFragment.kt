/*
 * Shows one question of a reading-training task, loading it into its own view model from the
 * material held by the activity-scoped training view model. Events from the fragment's view model
 * either forward a check-result status to the parent or open an image viewer. Saved answers and
 * each new question's answer list are copied into the parent through setSuccesAnswer.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.telleto.android.digitize.databinding.FragmentReadTaskTwoBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel
import cn.telleto.android.digitize.module.reader.vm.ReadTrainingViewModel
import cn.telleto.android.digitize.module.set.ui.ImageShowActivity
import cn.telleto.android.digitize.pojo.InsideImage
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.InputAdapter

class ReadTrainTaskTwoFragment : BaseVmDbFragment<ReadTaskOneViewModel, FragmentReadTaskTwoBinding>() {

    /**
     * Obtained through getActivityViewModel, so the material, book id and answers are shared
     * beyond this fragment; ReadTrainTaskTwoOnCommit also posts through it.
     */
    val parentViewModel: ReadTrainingViewModel by lazy {
        getActivityViewModel(ReadTrainingViewModel::class.java)
    }

    val inputAdapter: InputAdapter by lazy {
        InputAdapter(requireContext())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_read_task_two

    }

    override fun initViews() {
        dataBinding.vm = viewModel
        dataBinding.adapter = inputAdapter
        dataBinding.click = ReadTrainTaskTwoClickProxy(this)

    }

    override fun loadData() {
        // A missing key reads as 0, and a missing arguments bundle falls back to 0 through the
        // elvis operator, so both positions default to the first item.
        val questionPosition = arguments?.getInt("extra_question_position", 0) ?: 0
        val taskPosition = arguments?.getInt("extra_task_position", 0) ?: 0
        val materialInfo = parentViewModel.materialData.value
        // Nothing is loaded while the material or its task list is null, and a task position
        // outside the list throws.
        materialInfo?.tasks?.let {
            viewModel.loadTask(
                parentViewModel.currentBookId,
                it[taskPosition],
                questionPosition,
                parentViewModel.readTasks.size,
                false
            )
        }
    }

    override fun initData() {
        lifecycleScope.launchWhenCreated {
            // Collection runs while the fragment is at least CREATED and restarts if the lifecycle
            // drops below that state and comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.events.collect {
                    when (it) {
                        is ReadTaskEvent.OnCommit -> {
                            parentViewModel.emitStatus("event_check_result")
                        }
                        is ReadTaskEvent.ShowImage -> {
                            showImage(it.name)
                        }
                    }
                }
            }

        }

        viewModel.savedIndex.observe(this, Observer {
            parentViewModel.setSuccesAnswer(it)
        })
        viewModel.question.observe(this, Observer {
            // A null answer list throws here; after the joined answers are handed to the parent,
            // the list from mget() is cleared so the new question starts with no inputs.
            parentViewModel.setSuccesAnswer(it.answerList!!.joinToString(SPLIT_TAG))
            inputAdapter.mget().clear()
        })
    }

    /**
     * 显示图片
     */
    fun showImage(name: String) {
        // The viewer takes a list, so the single name is wrapped in a one-element list.
        val images = ArrayList<InsideImage>().also {
            it.add(InsideImage().apply {
                this.name = name
            })
        }
        // The viewer opens at index 0 with its indicator hidden; if the fragment is detached,
        // context is null and no activity starts.
        val intent = Intent(context, ImageShowActivity::class.java).apply {
            this.putExtra("extra_type", 4)
            this.putExtra("extra_postion", 0)
            this.putExtra("extra_hide_indicator", true)
            this.putExtra("extra_images", images)
            this.putExtra("IMAGE_SCALETYPE", 2)
        }
        context?.startActivity(intent)
    }
}
