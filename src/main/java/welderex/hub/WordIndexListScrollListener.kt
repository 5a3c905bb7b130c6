/*
 * Keeps the side index scroller in step with the word list each time the list's scroll state
 * changes, and closes the search input when the user starts dragging. The first visible row
 * decides which index is shown. A row of view type 0 supplies its own name, and any other row
 * supplies the name of its header row, found through the adapter. The same name is written to
 * wordAdapter.currentName so the adapter and the scroller agree.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.FragmentIndexV5WordsBinding
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5ListFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.pojo.WordIndexV5Info

class WordIndexListScrollListener(
    private val fragment: WordIndexV5ListFragment,
    private val binding: FragmentIndexV5WordsBinding
) : RecyclerView.OnScrollListener() {

    /**
     * This runs only on scroll state transitions, not on every scroll offset, so the index updates
     * when a drag starts, settles or goes idle.
     */
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        super.onScrollStateChanged(recyclerView, newState)

        // Only the start of a drag inside WordSearchActivity hides the input panel; other states
        // and host activities skip this step.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && fragment.activity is WordSearchActivity) {
            (fragment.activity as WordSearchActivity).closeInputPanel()
        }

        // A missing layout manager falls back to position 0, and a null item at the chosen
        // position ends the update with no change.
        val firstPosition = fragment.layoutManager?.findFirstVisibleItemPosition()
        val itemModels = fragment.wordAdapter.getItem(firstPosition ?: 0) as WordIndexV5Info?
        if (itemModels == null) return


        when (itemModels.viewType) {
            0 -> {
                //直接设置item中的index值显示
                binding.qibIndexScroller?.setmTouchIndexSimple(itemModels.name.toString())
                fragment.wordAdapter.currentName = itemModels.name
            }

            else -> {
                //获取他的header显示
                val itemHeaderModel = fragment.wordAdapter.run {
                    getHeaderPosition(
                        firstPosition ?: 0
                    )
                }.let {
                    // If the header position yields no item, the method returns and the scroller
                    // and currentName keep their previous values.
                    fragment.wordAdapter.getItem(it) as WordIndexV5Info?
                } ?: return

                binding.qibIndexScroller?.setmTouchIndexSimple(itemHeaderModel.name.toString())
                fragment.wordAdapter.currentName = itemHeaderModel.name

            }
        }
    }
}
