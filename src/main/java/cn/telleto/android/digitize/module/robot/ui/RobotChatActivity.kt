/*
 * Shows robot chat lists in a tabbed pager, one page per entry of pageTypes, with one shared input
 * area under them in keyboard_container. Changing page calls switchKeyboard, which puts either the
 * general input fragment or the format input fragment in that container. For the general input it
 * also sets a commit label and a search hint built from a random hint for the page's chat type.
 * onCommit passes the text to the current page's list fragment through sendText. An empty commit
 * sends the current hint instead and draws a new one. ClearChatDialogAction marks the stored
 * records of the current chat type as cleared and empties that page's input.
 */
package cn.telleto.android.digitize.module.robot.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.dict.ui.WelderexInputFragment
import cn.telleto.android.digitize.module.robot.vm.RobotViewModel
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ActivityClickHandler
import welderex.hub.DatabaseHolder
import welderex.hub.DbLocks
import welderex.hub.InputConstants
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.RobotChatPagerAdapter
import kotlinx.android.synthetic.main.activity_robot_content.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * 机器人聊天
 */
class RobotChatActivity : BaseActivity(), WelderexInputFragment.InputListener, ViewPager.OnPageChangeListener {
    /**
     * Holds the list fragments; onCommit and ClearChatDialogAction index its fragments by
     * view_pager.currentItem, which matches the position in pageTypes.
     */
    private var pagerAdapter: RobotChatPagerAdapter? = null
    /**
     * The JVM getter is renamed because the default name, getInputFragment, would clash with the
     * private getInputFragment() method declared below.
     */
    @get:JvmName("inputFragmentValue")
    var inputFragment: WelderexInputFragment? = null

    /**
     * Created only the first time switchKeyboard runs with type 7 and keyboardToggled true; it is
     * then reused on later switches.
     */
    private var geshiInputFragment: WelderexGeshiInputFragment? = null
    /**
     * Hint arrays, one per chat type, loaded from resources in initData and kept so a new hint can
     * be drawn after each empty commit.
     */
    private var bianxiHints: Array<String>? = null
    private var jinfanHints: Array<String>? = null
    private var jielongHints: Array<String>? = null
    private var geshiHints: Array<String>? = null
    private var zuciHints: Array<String>? = null
    private var bishunHints: Array<String>? = null
    private var bushouHints: Array<String>? = null

    /**
     * One picked hint per chat type: shown in the search hint and sent when the user commits empty
     * input; null until initData's coroutine picks them.
     */
    private var currentBianxiHint: String? = null
    private var currentJinfanHint: String? = null
    private var currentJielongHint: String? = null
    private var currentGeshiHint: String? = null
    private var currentZuciHint: String? = null
    private var currentBishunHint: String? = null
    private var currentBushouHint: String? = null
    /**
     * Refers to the IO sync started in initData; onDestroy cancels it only if it is still active.
     */
    private var hintJob: Job? = null

    /**
     * Created on first access with the reflective factory; the same instance is handed to the
     * pager adapter and used by ClearChatDialogAction.
     */
    private val viewModel: RobotViewModel by lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(RobotViewModel::class.java)
    }
    /**
     * When true, a type-7 page shows the format input rather than the general one; toggleKeyboard
     * flips it.
     */
    private var keyboardToggled = true
    /**
     * Chat type of each page by position: page 0 is type 8, page 1 is type 7.
     */
    private val pageTypes = intArrayOf(8, 7)

    override fun getLayoutId(): Int = R.layout.activity_robot_content

    override fun initView() {
        // One chat list per page, in the order of pageTypes, which gives each page its title and chat type.
        val fragments = pageTypes.map { RobotChatListFragment.newInstance(it) }
        pagerAdapter = RobotChatPagerAdapter(viewModel, pageTypes, fragments, supportFragmentManager)
        view_pager.adapter = pagerAdapter
        view_pager.addOnPageChangeListener(this)
        // A limit of 6 keeps every page alive whichever page is current, so switching tabs keeps
        // each list's state.
        view_pager.offscreenPageLimit = 6
        stl_tab!!.setViewPager(view_pager)

        tv_toolbar_title.text = getString(R.string.robot_title)
        tv_toolbar_right1.visibility = View.VISIBLE
        tv_toolbar_right1.text = getString(R.string.clear_all)
        tv_toolbar_right1.setOnClickListener(ActivityClickHandler(this, 1))
    }

    /**
     * Reads view_pager.currentItem inside the coroutine, so the pager must already be set up by
     * initView.
     */
    override fun initData() {
        bianxiHints = resources.getStringArray(R.array.array_hint_bianxi)
        jinfanHints = resources.getStringArray(R.array.array_hint_jinfan)
        jielongHints = resources.getStringArray(R.array.array_hint_jielong)
        geshiHints = resources.getStringArray(R.array.array_hint_geshi)
        zuciHints = resources.getStringArray(R.array.array_hint_zuci)
        bishunHints = resources.getStringArray(R.array.array_hint_bishun)
        bushouHints = resources.getStringArray(R.array.array_hint_bushou)

        // Random.nextInt(size) throws for size 0, so each hint array needs at least one entry; for
        // an array of 5 it picks an index from 0 to 4.
        launch {
            currentBianxiHint = bianxiHints!![Random.nextInt(bianxiHints!!.size)]
            currentJinfanHint = jinfanHints!![Random.nextInt(jinfanHints!!.size)]
            currentJielongHint = jielongHints!![Random.nextInt(jielongHints!!.size)]
            currentGeshiHint = geshiHints!![Random.nextInt(geshiHints!!.size)]
            currentZuciHint = zuciHints!![Random.nextInt(zuciHints!!.size)]
            currentBishunHint = bishunHints!![Random.nextInt(bishunHints!!.size)]
            currentBushouHint = bushouHints!![Random.nextInt(bushouHints!!.size)]
            AppDispatcherActivity.switchFragment(this@RobotChatActivity, R.id.keyboard_container, getInputFragment(), false)
            // The input's views exist once the add has run; then the first page's label and hint
            // are set on them.
            supportFragmentManager.executePendingTransactions()
            // On first start the current item is 0, so the type is 8: the general input gets the
            // jielong commit label and hint even though keyboardToggled is true.
            switchKeyboard(pageTypes[view_pager.currentItem], keyboardToggled)

            // Launched inside the outer coroutine, so it is its child; it syncs mixed type 10 off
            // the main thread.
            hintJob = launch(Dispatchers.IO) {
                NetworkRepository.syncMixedTypes(intArrayOf(10))
            }
        }
    }

    /**
     * A function object for a dialog button; when invoked with the dialog it clears the chat type
     * of the page showing at that moment.
     */
    class ClearChatDialogAction(private val activity: RobotChatActivity) : (DialogInterface?) -> Unit {
        override fun invoke(dialog: DialogInterface?) {
            val value = activity.viewModel
            val chatType = activity.pageTypes[activity.view_pager.currentItem]
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            // Locking on DbLocks serializes this update with other code that locks the same
            // object.
            synchronized(DbLocks) {
                try {
                    BaseApplication.instance
                    // With a null database the safe call skips the update without an error.
                    val database = DatabaseHolder.getDatabase(true)
                    // state 3 marks the chat records of this type as cleared
                    database?.execSQL(
                        "update table_robot_chat_info set state=? where uid=? and chatType=?",
                        arrayOf<Any>("3", uid, chatType),
                    )
                } catch (e: Exception) {
                    // A failed update is only logged; the page's input is still cleared and the
                    // dialog dismissed.
                    WelderexLogApi.exception(DbLocks.getTag(), e)
                }
            }
            activity.pagerAdapter?.fragments?.get(activity.view_pager.currentItem)?.clearInput()
            dialog?.dismiss()
        }
    }

    /** The input's back key (format tab) and the format keyboard's keyboard key switch between the two inputs. */
    override fun onSearch() = toggleKeyboard()

    /**
     * Always passes type 7, whichever page is showing. On the type-7 page, going from true to
     * false shows the general input with its extra views; toggling back shows the format input
     * again.
     */
    fun toggleKeyboard() {
        keyboardToggled = !keyboardToggled
        switchKeyboard(7, keyboardToggled)
    }

    /**
     * Builds the general input once, setting its arguments and listener before it is attached;
     * later calls return the same instance.
     */
    private fun getInputFragment(): WelderexInputFragment {
        if (inputFragment == null) {
            val fragment = WelderexInputFragment()
            val bundle = Bundle()
            bundle.putInt("input_type", 0)
            bundle.putBoolean("show_inside_input_view", true)
            bundle.putBoolean("input_default_show", true)
            bundle.putIntArray("input_support_types", InputConstants.tabOrder)
            fragment.arguments = bundle
            inputFragment = fragment
            fragment.listener = this
        }
        return inputFragment!!
    }

    /**
     * Only type 7 with showKeyboard true selects the format input; every other case shows the
     * general input and sets its label and hint by type.
     */
    private fun switchKeyboard(chatType:Int, showKeyboard:Boolean) {
        if (chatType == 7 && showKeyboard) {
            // Closes the general input's panel before the format input replaces it in the
            // container.
            inputFragment?.hideInputPanel2()
            if (geshiInputFragment == null) {
                geshiInputFragment = WelderexGeshiInputFragment().apply { arguments = Bundle() }
                geshiInputFragment?.listener = this
            }
            AppDispatcherActivity.switchFragment(this, R.id.keyboard_container, geshiInputFragment!!, false)
        } else {
            AppDispatcherActivity.switchFragment(this, R.id.keyboard_container, getInputFragment(), false)
            inputFragment?.let { fragment ->
                fragment.setInputViewsVisible(false)
                when (chatType) {
                    6 -> {
                        fragment.setCommitText(getString(R.string.title_query))
                        fragment.setSearchHint(getString(R.string.msg_robot_hint_jinfan, currentJinfanHint))
                    }
                    7 -> {
                        fragment.setCommitText(getString(R.string.title_query))
                        fragment.setSearchHint(getString(R.string.msg_robot_hint_geshi, currentGeshiHint))
                        fragment.setInputViewsVisible(true)
                    }
                    8 -> {
                        fragment.setCommitText(getString(R.string.robot_type_solit_commit))
                        fragment.setSearchHint(getString(R.string.msg_robot_hint_jielong, currentJielongHint))
                    }
                    9 -> {
                        fragment.setCommitText(getString(R.string.robot_type_bianxi))
                        fragment.setSearchHint(getString(R.string.msg_robot_hint_bianxi, currentBianxiHint))
                    }
                    2 -> {
                        fragment.setCommitText(getString(R.string.title_query))
                        fragment.setSearchHint(getString(R.string.msg_robot_hint_bishun, currentBishunHint))
                    }
                    4 -> {
                        fragment.setCommitText(getString(R.string.title_query))
                        fragment.setSearchHint(getString(R.string.msg_robot_hint_bushou, currentBushouHint))
                    }
                    3 -> {
                        fragment.setCommitText(getString(R.string.robot_type_cz))
                        fragment.setSearchHint(getString(R.string.msg_robot_hint_zuci, currentZuciHint))
                    }
                    else->{
                        // Unknown types get the send label and keep whatever search hint was set
                        // before.
                        fragment.setCommitText(getString(R.string.title_send))
                    }
                }
            }
        }
    }

    override fun onCommit(editable: String?) {
        // Does nothing if no list fragment exists at the current position.
        pagerAdapter?.fragments?.get(view_pager.currentItem)?.let { fragment ->
            if (editable.isNullOrEmpty()) {
                // an empty input sends the current hint and picks a new one
                when (pageTypes[view_pager.currentItem]) {
                    9 -> {
                        fragment.sendText(146, currentBianxiHint)
                        bianxiHints?.let { hints ->
                            currentBianxiHint = hints[Random.nextInt(hints.size)]
                            // Relies on the general input already existing; initData creates it.
                            inputFragment!!.setSearchHint(getString(R.string.msg_robot_hint_bianxi, currentBianxiHint))
                        }
                    }
                    6 -> {
                        fragment.sendText(146, currentJinfanHint)
                        jinfanHints?.let { hints ->
                            currentJinfanHint = hints[Random.nextInt(hints.size)]
                            inputFragment!!.setSearchHint(getString(R.string.msg_robot_hint_jinfan, currentJinfanHint))
                        }
                    }
                    8 -> {
                        fragment.sendText(146, currentJielongHint)
                        jielongHints?.let { hints ->
                            currentJielongHint = hints[Random.nextInt(hints.size)]
                            inputFragment!!.setSearchHint(getString(R.string.msg_robot_hint_jielong, currentJielongHint))
                        }
                    }
                    7 -> {
                        fragment.sendText(146, currentGeshiHint)
                        geshiHints?.let { hints ->
                            currentGeshiHint = hints[Random.nextInt(hints.size)]
                            inputFragment!!.setSearchHint(getString(R.string.msg_robot_hint_geshi, currentGeshiHint))
                        }
                    }
                    3 -> {
                        fragment.sendText(146, currentZuciHint)
                        zuciHints?.let { hints ->
                            currentZuciHint = hints[Random.nextInt(hints.size)]
                            inputFragment!!.setSearchHint(getString(R.string.msg_robot_hint_zuci, currentZuciHint))
                        }
                    }
                    2 -> {
                        fragment.sendText(146, currentBishunHint)
                        bishunHints?.let { hints ->
                            currentBishunHint = hints[Random.nextInt(hints.size)]
                            inputFragment!!.setSearchHint(getString(R.string.msg_robot_hint_bishun, currentBishunHint))
                        }
                    }
                    4 -> {
                        fragment.sendText(146, currentBushouHint)
                        bushouHints?.let { hints ->
                            currentBushouHint = hints[Random.nextInt(hints.size)]
                            inputFragment!!.setSearchHint(getString(R.string.msg_robot_hint_bushou, currentBushouHint))
                        }
                    }
                }
            } else {
                // Non-empty text is sent unchanged with the same code 146 as hint text.
                fragment.sendText(146, editable)
            }
        }
    }

    override fun onDestroy() {
        if (hintJob?.isActive == true) {
            hintJob?.cancel()
        }
        view_pager.removeOnPageChangeListener(this)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With the panel showing, back only closes it and consumes the event; otherwise back is
        // handled as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && inputFragment != null && inputFragment!!.isKeyboardShowing()) {
            inputFragment!!.hideInputPanel2()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Reapplies the input for the new page's type and keeps the current keyboardToggled value.
        switchKeyboard(pageTypes[position],keyboardToggled)
    }

    override fun onPause() {
        super.onPause()
        // Closes the input panel whenever the activity is paused.
        inputFragment?.hideInputPanel2()
    }

}
