/*
 * Shows a dialog that moves a list of words from their current favorite category into another one
 * the user picks. onCreate reads the word type, the source category fid and the words from the
 * arguments. initView wires the buttons and an empty adapter. initData then loads the categories
 * off the main thread and hands them to refreshCollectionList, which drops the source category and
 * shows either the list or an empty-state text. Rows keep a single selection through each
 * FavoriteCategory's isSelect flag. Confirming moves the words to the selected fid, reports the
 * result through resultCallback and closes the dialog.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.DialogHelper
import welderex.hub.DictResourceCache
import welderex.hub.ScreenUtilsHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogMoveCollectionSubstance : BaseDialogFragment(), View.OnClickListener {

    /**
     * Read once when the dialog is constructed, and passed as a string to both category queries.
     */
    private val gtypeId = WelderexAppEnvApi.gtypeId

    /**
     * Set in onCreate from the "type" argument, defaulting to 1. Later calls unwrap it with !!, so
     * the dialog has to be created with arguments.
     */
    private var typeArg: Int? = null
    /**
     * The category the words come from, defaulting to 0. It is removed from the choices and used
     * as the source of the move.
     */
    private var categoryFid: Int? = null
    private var adapter: CollectionAdapter? = null
    /**
     * Words to move, taken from the "move" argument. They must be present by the time the confirm
     * button is tapped.
     */
    private var moveWords: ArrayList<String>? = null
    /**
     * Called with the move result just before the dialog dismisses on confirm. It is not called on
     * cancel.
     */
    var resultCallback: ((isMove: Boolean) -> Unit)? = null
    /**
     * Written on the IO thread in initData and read back on the main thread once that block
     * returns.
     */
    private var favoriteCategories: MutableList<FavoriteCategory>? = null


    companion object {
        /**
         * Edits bookList in place, so the caller's list also loses the source entry. For example,
         * fids [0, 3, 5] with categoryFid 0 become [3, 5] before they are shown.
         */
        private fun refreshCollectionList(dialog: DialogMoveCollectionSubstance, bookList: MutableList<FavoriteCategory>?) {
            // The category the words are currently in is not offered as a target
            val it = bookList?.iterator()
            while (it?.hasNext() == true) {
                if (it.next().fid == dialog.categoryFid) {
                    it.remove()
                }
            }
            // If any category is left, the list is shown and the empty text hidden. Otherwise the
            // empty text is shown instead.
            if (!bookList.isNullOrEmpty() && bookList.size >= 1) {
                dialog.requireView().findViewById<TextView>(R.id.none_of_collection).visibility = (View.GONE)
                dialog.requireView().findViewById<RecyclerView>(R.id.collection_list).visibility = (View.VISIBLE)
                // The adapter gets this same list object, so the isSelect flags the rows change
                // live on these FavoriteCategory instances.
                dialog.adapter?.setNewData(bookList)
                // Resizing only happens while the dialog is attached, because dpToPx needs a
                // context.
                if (dialog.context != null) {
                    val layoutParams = dialog.requireView().findViewById<RecyclerView>(R.id.collection_list).layoutParams
                    // Caps the list height at 480dp
                    val maxHeightPx =
                        ScreenUtilsHolder.ScreenUtils.dpToPx(dialog.requireContext(), 480f)
                    val listView = dialog.requireView().findViewById<RecyclerView>(R.id.collection_list)
                    // Before its first layout the list has no width yet, so it is measured unbounded.
                    listView.measure(
                        if (listView.width > 0) View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.EXACTLY)
                        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // Content taller than the cap gets a fixed height and scrolls. For example, at
                    // density 2 the cap is 960px, so content measuring 1200px is held to 960px
                    // while 600px content wraps.
                    if (listView.measuredHeight > maxHeightPx) {
                        layoutParams.height = maxHeightPx
                    } else {
                        layoutParams.height = (ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    // Setting the params again makes the list lay out with its new height.
                    dialog.requireView().findViewById<RecyclerView>(R.id.collection_list).layoutParams = (layoutParams)
                }
            } else {
                dialog.requireView().findViewById<TextView>(R.id.none_of_collection).visibility = (View.VISIBLE)
                dialog.requireView().findViewById<RecyclerView>(R.id.collection_list).visibility = (View.GONE)
            }
        }
    }

    /**
     * The first two values equal MATCH_PARENT (-1) and WRAP_CONTENT (-2).
     */
    override fun getDialogSize(): Triple<Int, Int, Float> = Triple(-1, -2, 0.7f)
    override fun getLayoutId(): Int = R.layout.layout_dialog_move_collection_lib_substance

    /**
     * Both add controls route to the same branch of onClick. The adapter is attached here, before
     * any data loads, so refreshCollectionList can fill it later.
     */
    override fun initView() {
        requireView().findViewById<ImageView>(R.id.add_icon).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.add_collection_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.cancel_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.sure_btn).setOnClickListener(this)

        (requireView().findViewById<RecyclerView>(R.id.collection_list)).layoutManager = LinearLayoutManager(context)

        adapter = CollectionAdapter()
        (requireView().findViewById<RecyclerView>(R.id.collection_list)).adapter = adapter
    }

    override fun initData() {
        // The loading indicator and the refresh run on the main thread, and only the database
        // query runs on IO. The also block runs after withContext returns, so it is back on the
        // main thread.
        launch(Dispatchers.Main) {
            showLoading(R.string.loading, true)
            return@launch withContext(Dispatchers.IO) {
                favoriteCategories = DBCollectionApi.getCollectionList(typeArg!!, gtypeId.toString()) as MutableList<FavoriteCategory>

            }.also {
                hideLoading()
                refreshCollectionList(this@DialogMoveCollectionSubstance, favoriteCategories)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.add_icon, R.id.add_collection_btn -> {
                // Empty names are ignored. A null response from addCollectionFid is reported as an
                // already existing name. On success the list is queried again on the calling
                // thread and refreshed, which again removes the source category.
                DialogHelper.showInputDialog(context, null, R.string.category_add_cateName_isNull, callback = { cateName ->
                    if (!TextUtils.isEmpty(cateName)) {
                        val response = DBCollectionApi.addCollectionFid(typeArg!!, cateName)
                        if (response == null) {
                            WelderexAppUiApi.showToast(R.string.category_add_cateName_is_existing)
                        } else {
                            refreshCollectionList(
                                this,
                                DBCollectionApi.getCollectionList(typeArg!!, gtypeId.toString()).toMutableList()
                            )
                        }
                    }
                })
            }

            R.id.cancel_btn -> {
                dismiss()
            }

            R.id.sure_btn -> {
                // The last row whose isSelect is set wins, and the row click handler leaves at
                // most one set.
                var folderId: Int? = null
                adapter?.data?.forEach {
                    if (it.isSelect) {
                        folderId = it.fid
                    }
                }
                if (folderId == null) {
                    // With nothing chosen, the dialog stays open so the user can pick a category.
                    WelderexAppUiApi.showToast(R.string.unselected_target_favorite)
                } else {
                    val isMove = DBCollectionApi.moveCollectionWordList(typeArg!!, categoryFid!!, folderId!!, false, moveWords!!)
                    if (isMove) {
                        // The dialog dismisses whether or not the move succeeded, and the caller
                        // learns the outcome only from this Boolean.
                        resultCallback?.invoke(true)
                    } else {
                        resultCallback?.invoke(false)
                    }
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments are read before super.onCreate. If arguments is null, typeArg and
        // categoryFid stay null.
        typeArg = arguments?.getInt("type", 1)
        categoryFid = arguments?.getInt("fid", 0)
        moveWords = arguments?.getStringArrayList("move")
        super.onCreate(savedInstanceState)
    }

    /**
     * Binds each category row: its name in an asset font, a selected or unselected circle taken
     * from isSelect, and the circle tinted with the theme color.
     */
    inner class CollectionAdapter: BaseQuickAdapter<FavoriteCategory, BaseViewHolder>(R.layout.collection_select_lib_item, null) {
        /**
         * Holds the layout position of the last row bound as selected.
         */
        var selectedPosition: Int? = null

        override fun convert(helper: BaseViewHolder, icon: FavoriteCategory?) {
            icon?.let {
                DictResourceCache.getTag()
                helper.setTypeface(R.id.collection_name, DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf"))
                helper.setText(R.id.collection_name, it.name)
                if (it.isSelect) {
                    helper.setImageResource(R.id.collection_select_iv, R.drawable.ic_select_circle)
                    selectedPosition = helper.layoutPosition
                } else {
                    helper.setImageResource(R.id.collection_select_iv, R.drawable.ic_unselect_circle)
                }
                helper.itemView.findViewById<ImageView>(R.id.collection_select_iv)?.setColorFilter(getColorCompat(R.color.theme_color))
                // Makes the tapped category the only selected one
                helper.itemView.setOnClickListener { _ ->
                    data.forEach { category ->
                        category.isSelect = false
                    }
                    // Here it is the category captured when this row was bound, not the loop
                    // variable above.
                    it.isSelect = true
                    // Every row is rebound so all the circle icons match the new flags.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
