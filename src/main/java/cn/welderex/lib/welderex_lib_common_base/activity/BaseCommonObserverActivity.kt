// Stand-in for the common-base observer activity (module not in the tree): the members its subclasses use.
package cn.welderex.lib.welderex_lib_common_base.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welderex.framework.ui.dialog.BaseLoadingDialog

/**
 * Activity base of the common library. Unless [isInduced] is set before onCreate (the subclass then
 * sets its content and calls the hooks itself), onCreate runs initObserver and initData.
 */
abstract class BaseCommonObserverActivity : AppCompatActivity() {

    /** True when the subclass runs initObserver and initData itself after setting its content. */
    var isInduced = false

    private var loadingDialog: BaseLoadingDialog? = null

    /** Receives the collection module's favorite-data broadcast while this page lives. */
    private var favoriteDataChangeListener: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isInduced) {
            initObserver()
            initData()
        }
    }

    open fun initObserver() {}

    open fun initListener() {}

    open fun initData() {}

    /** The options menu resource of the page, or -1 for none. */
    open fun getMenuId(): Int = -1

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuId = getMenuId()
        if (menuId > 0) {
            menuInflater.inflate(menuId, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    fun logTag(): String = javaClass.simpleName

    /** Adds [fragment] into the container [containerId] of this page. */
    fun addFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
    }

    fun showLoading(messageId: Int, cancelable: Boolean): BaseLoadingDialog? {
        if (isFinishing || isDestroyed) return null
        val current = loadingDialog
        if (current != null && current.isShowing) {
            current.setMessage(getString(messageId))
            return current
        }
        return BaseLoadingDialog(this, getString(messageId), cancelable).also {
            loadingDialog = it
            it.show()
        }
    }

    fun hideLoading() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        loadingDialog = null
    }

    /**
     * Calls [callback] with (fid, type) each time collected data changes (the local broadcast the
     * collection database sends after a write). A fid of 0 or type of -1 (the extras' absent
     * markers) arrives as null. Only the first callback is registered; it is dropped in onDestroy.
     */
    fun addFavoriteDataChangeListener(callback: ((Int?, Int?) -> Unit)?) {
        if (favoriteDataChangeListener != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action != FAVORITE_DATA_CHANGE_ACTION) return
                val fid = intent.getIntExtra("favorite_fid_event", 0)
                val type = intent.getIntExtra("favorite_type_event", -1)
                callback?.invoke(if (fid == 0) null else fid, if (type == -1) null else type)
            }
        }
        favoriteDataChangeListener = receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(FAVORITE_DATA_CHANGE_ACTION))
    }

    override fun onDestroy() {
        favoriteDataChangeListener?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        favoriteDataChangeListener = null
        super.onDestroy()
    }

    private companion object {
        const val FAVORITE_DATA_CHANGE_ACTION = "cn.dict.android.digitize.8027.favorite.data.receiver"
    }
}
