/*
 * Lists the phases of a listening book's tasks through a PhaseAdapter bound to the layout. The
 * book id and the task list arrive as intent extras and are handed to the view model. The view
 * model is asked to load them again on every resume. The title is copied into the view model's
 * observable field.
 */
package cn.telleto.android.digitize.module.listen.ui

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.databinding.ActivityListenStartSplitBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.PhaseAdapter
import welderex.hub.StartSplitViewModel

class ListenStartSplitActivity : BaseVmDbActivity<StartSplitViewModel, ActivityListenStartSplitBinding>() {

    /**
     * Created on first access, which is the binding step in initView; its item listener receives
     * both the adapter and this activity.
     */
    private val adapter by lazy {
        PhaseAdapter(this, R.layout.layout_listen_split_phase_item).also {
            it.onItemClickListener = PhaseItemClickListener(it, this)
        }
    }

    override fun loadBookData() {
        val bookId = intent.getStringExtra("extra_book_id")
        val bookTasks = intent.getParcelableArrayListExtra<ReadPlanInfo.ListenTaskInfo>("extra_book_tasks")
        // Tasks are loaded only when both the id extra and the task list extra are present.
        bookId?.let { id -> bookTasks?.also { mViewModel.loadBookTasks(id, it) } }
        val title = intent.getStringExtra("extra_book_title")
        mViewModel.bookTitle.set(title)
    }

    override fun initView() {
        useDefaultTopView = true
        with(mDatabind) {
            adapter = this@ListenStartSplitActivity.adapter
            vm = mViewModel
            click = ClickHandler()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_listen_start_split

    override fun observeViewModel() {
        mViewModel.phaseList.observe(this, ListChangeObserver)
        mViewModel.startEnabled.observe(this, BooleanChangeObserver)
    }

    /**
     * Reloads only when the view model holds both an id and tasks.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.bookId?.let { id ->
            mViewModel.tasks?.let { tasks -> mViewModel.loadBookTasks(id, tasks) }
        }
    }

    object BooleanChangeObserver : Observer<Boolean?> {
        override fun onChanged(t: Boolean?) {
            // No reaction needed
        }
    }

    object ListChangeObserver : Observer<List<*>?> {
        override fun onChanged(t: List<*>?) {
            // No reaction needed
        }
    }

    inner class ClickHandler {

    }

}
