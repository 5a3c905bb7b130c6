/*
 * Supplies the pages of a robot chat pager. Each position pairs the fragment at that index with
 * the chat type at the same index in chatTypeArray, and that array alone sets the page count.
 * Titles are string resources chosen by chat type.
 */
package welderex.hub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.robot.ui.RobotChatListFragment
import cn.telleto.android.digitize.module.robot.vm.RobotViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class RobotChatPagerAdapter(
    private val viewModel: RobotViewModel,
    private val chatTypeArray: IntArray,
    val fragments: List<RobotChatListFragment>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        @Suppress("unused")
        private val tag by lazy(SimpleNameProvider)
    }

    override fun getCount(): Int = chatTypeArray.size

    /**
     * fragments needs at least as many entries as chatTypeArray, because an index past the end of
     * the list throws.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? {
        val chatType = chatTypeArray[position]
        // Chat types with no title mapping, such as 1 or 5, get an empty title.
        return when (chatType) {
            4 -> BaseApplication.instance.getString(R.string.robot_type_radical)
            8 -> BaseApplication.instance.getString(R.string.robot_type_solit)
            7 -> BaseApplication.instance.getString(R.string.robot_type_format)
            9 -> BaseApplication.instance.getString(R.string.robot_type_bianxi)
            3 -> BaseApplication.instance.getString(R.string.robot_type_cz)
            2 -> BaseApplication.instance.getString(R.string.robot_type_bs)
            6 -> BaseApplication.instance.getString(R.string.robot_type_synon)
            else -> ""
        }
    }
}
