// The app's dictionary-chat tab (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.module.robot.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.robot.adapter.RobotChatListAdapter
import cn.telleto.android.digitize.module.robot.vm.RobotViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welderex.hub.ChatTask
import welderex.hub.RobotChatItemClickListener
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.sendRobotChat

/**
 * One tab of the dictionary chat: the questions asked on chat type [chatType] and their answers,
 * in a list (rv_robot_chat_list). The chat view model is the activity's, shared by all tabs.
 */
class RobotChatListFragment : BaseFragment() {

    companion object {
        /** A tab for chat type [type] (the type travels in the arguments, as RobotChatFragmentFactory puts it). */
        @JvmStatic
        fun newInstance(type: Int): RobotChatListFragment = RobotChatListFragment().apply {
            arguments = Bundle().apply { putInt("bundle_robot_type", type) }
        }
    }

    /** The chat type of this tab (2 stroke order ... 9 discrimination). */
    val chatType: Int by lazy { arguments?.getInt("bundle_robot_type") ?: 0 }

    var adapter: RobotChatListAdapter? = null

    private var recyclerView: RecyclerView? = null

    fun getViewModel(): RobotViewModel =
        ViewModelProvider(requireActivity(), ReflectiveViewModelFactory()).get(RobotViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.rv_robot_chat_list
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(inflater.context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view as RecyclerView
        // Taps on a reply's play button or discrimination text come back here (kind 17).
        val listAdapter = RobotChatListAdapter(getViewModel(), chatType, RobotChatItemClickListener(this))
        listAdapter.job = ChatTask(this)
        adapter = listAdapter
        recyclerView?.adapter = listAdapter
        loadHistory()
    }

    /** Shows the questions asked before on this tab, each with its answer, and scrolls to the last. */
    fun loadHistory() {
        launch {
            val items = withContext(Dispatchers.IO) { getViewModel().loadChatHistory(chatType) }
            adapter?.setNewData(items)
            scrollToEnd()
        }
    }

    /** Asks [text] on this tab; [inputType] says how it was typed. Empty text is not sent. */
    fun sendText(inputType: Int, text: String?) {
        if (text.isNullOrEmpty()) return
        launch { sendRobotChat(this@RobotChatListFragment, text, inputType) }
    }

    /** A reply link that is no word of the dictionary: asked on this tab in turn. */
    fun handleLinkClick(inputType: Int, url: String?) = sendText(inputType, url)

    /** Empties the list once this tab's records were cleared. */
    fun clearInput() {
        adapter?.setNewData(null)
    }

    /** [clearInput] under the name the clear-history dialog uses. */
    fun clearHistory() = clearInput()

    private fun scrollToEnd() {
        val count = adapter?.itemCount ?: 0
        if (count > 0) recyclerView?.scrollToPosition(count - 1)
    }
}
