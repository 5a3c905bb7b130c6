/*
 * Shows a dialog listing the collection categories of one collectionType, which onCreate reads
 * from the fragment arguments before super runs. initView sets the title and header text by type
 * (1 and 7 get the word texts, any other value the sentence texts). It then attaches
 * CollectionCategoryAdapter3 and a footer that opens DialogCollectionName wired to
 * CollectionNameListener. loadData runs on every onResume and after a successful add: it fetches
 * the list on the IO dispatcher, hands it to the adapter on Main, then caps the list height. The
 * adapter field is shared by initView and loadData, so loadData skips the data update while the
 * adapter is still null.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CollectionCategoryAdapter3
import welderex.hub.DisplayUtils
import welderex.hub.RecyclerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DialogAddCollection : BaseDialogFragment() {

    /**
     * Read once when the fragment is constructed and passed as a string to getCollectionList.
     */
    private val gtypeId = WelderexAppEnvApi.gtypeId
    var collectionUwid: String? = null
    /**
     * Stays 1 when there are no arguments or the key is missing; 1 and 7 select the word texts,
     * any other value the sentence texts.
     */
    var collectionType: Int = 1

    var adapter: CollectionCategoryAdapter3? = null

    /** The dismiss callback under the name some callers use: it runs when the dialog closes. */
    var onDialogResult: (() -> Unit)?
        get() = dismissCallback
        set(value) { dismissCallback = value }

    /** The new-category name callback under the name the click dispatcher uses: [CollectionNameListener]'s work. */
    class CategoryNameCallback(dialog: DialogAddCollection) : (String) -> Unit by CollectionNameListener(dialog)

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_add_collection
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? {
        // Full screen width, or half of it on a landscape tablet, minus 20dp; for example 1080px
        // at density 3 gives 1080 - 60 = 1020px. Height wraps its content, and 0.7f is passed
        // through as the third value to BaseDialogFragment.
        val widthPixels =
            if (BaseApplication.application.isLandscapeTablet()) resources.displayMetrics.widthPixels / 2 else resources.displayMetrics.widthPixels
        val withScreenPixels = widthPixels - DisplayUtils.dpToPx(context, 20F)
        return Triple(withScreenPixels, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f)
    }

    override fun initData() {
    }

    override fun initView() {
        rootView().findViewById<TextView>(R.id.tv_dialog_title).setText(
            if (collectionType == 1 || collectionType == 7) {
                R.string.collect_new_english_word
            } else {
                R.string.collect_new_english_sentence
            }
        )
        adapter = CollectionCategoryAdapter3(this)
        RecyclerUtils.findRecyclerView(rootView()).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Inflated with the list as parent but not attached (false), so it gets layout params
        // suited to the RecyclerView while the adapter places it.
        val header: View = LayoutInflater.from(context).inflate(
            R.layout.layout_add_collection_header,
            RecyclerUtils.findRecyclerView(rootView()), false
        )
        (header as TextView).setText(
            if (collectionType == 1
                || collectionType == 7
            ) {
                R.string.collect_new_english_word_hint
            } else {
                R.string.collect_new_english_sentence_hint
            }
        )
        val footer: View = LayoutInflater.from(context).inflate(
            R.layout.layout_add_collection_bottom,
            RecyclerUtils.findRecyclerView(rootView()), false
        )
        // Each tap builds a new DialogCollectionName whose listener holds this dialog, so a saved
        // name calls loadData here.
        footer.setOnClickListener { _: View? ->
            DialogCollectionName.Companion.createDialog()
                .setType(collectionType)
                .setCollectionNameListener(CollectionNameListener(this))
                .show(parentFragmentManager)
        }
        RecyclerUtils.findRecyclerView(rootView()).adapter = adapter
        adapter?.setHeaderView(header)
        adapter?.setFooterView(footer)
        requireView().findViewById<ImageView>(R.id.iv_dialog_close).setOnClickListener { v: View? ->
            dialog?.dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so collectionType already holds its argument value when the
        // base class's creation work runs.
        arguments?.let {
            collectionUwid = it.getString("extra_collection_uwid")
            collectionType = it.getInt("extra_collection_type", 1)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list also refreshes when the dialog comes back into view.
        loadData()
    }

    // Loads the collection list off the main thread and caps the list height at 480dp.
    fun loadData() {
        // The IO result is awaited inside a Main coroutine, so the adapter and views are touched
        // only on the main thread.
        launch(Dispatchers.Main) {
            val data =
                async(Dispatchers.IO) {
                    DBCollectionApi.getCollectionList(collectionType, gtypeId.toString())
                }
            val list = data.await()
            WelderexLogApi.info(logTag(), "data.size = ${list.size}")
            adapter?.setNewData(list.toMutableList<Any?>())
            // Skips the resize once the fragment has no context, since requireContext would throw
            // there.
            if (context != null) {
                val layoutParams =
                    RecyclerUtils.findRecyclerView(rootView()).layoutParams
                val dimens = DisplayUtils.dpToPx(requireContext(), 480F)
                // The list's layout height is WRAP_CONTENT, so its content is measured. A height
                // of 480dp or more is capped at 480dp; otherwise it wraps its content.
                val listView = RecyclerUtils.findRecyclerView(rootView())
                // With a laid-out width the list is measured at exactly that width, and before
                // first layout the width is unconstrained. Height is always UNSPECIFIED, so
                // measuredHeight is the full content height: for example, 600dp of rows measures
                // 600dp and is capped to 480dp.
                listView.measure(
                    if (listView.width > 0) View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.EXACTLY)
                    else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                if (listView.measuredHeight >= dimens) {
                    layoutParams.height = dimens
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                RecyclerUtils.findRecyclerView(rootView()).layoutParams = layoutParams
            }
        }
    }

    companion object {
        private val TAG by lazy { DialogAddCollection::class.java.simpleName }
    }
}
