/*
 * Shows a list of lesson modules: each dtype string is turned into an intro info object on an IO
 * thread, given a progress or count line, and bound by an inner quick adapter as either a banner
 * image or a lesson row. In user-lesson mode the page also adds an "add course" footer and an
 * empty view that follows login state, and it reloads when data sync finishes or the login state
 * changes. The fields editMode, bannerMode and userLessonMode are shared by the toolbar handlers,
 * loadLessons, refreshActionViews and the adapter's binding. Edit mode swaps the toolbar to
 * select-all, delete and complete, and shows row checkboxes. Every load replaces the adapter's
 * whole data set.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Intent
import android.database.Cursor
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.column.StudyColumnActivity
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.repo.database.api.LessonStudyDatabaseApi
import cn.telleto.android.digitize.repo.database.impl.GameItemRepo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.db.api.DbApiHolder
import unnamed.ComposeLayoutHelpers
import com.welderex.log.api.WelderexLogApi

import welderex.hub.BookRepoHolder
import welderex.hub.ivIcon
import welderex.hub.toModuleIntroInfo
import welderex.hub.tvEmptyHint
import welderex.hub.tvEmptySignOn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.commons.lang3.StringUtils
import org.sqlite.database.sqlite.SQLiteDatabase

class HomeLessonListActivity : BaseActivity() {

    // 布局中元素
    val recycleView: RecyclerView
        get() = findViewById(R.id.recycle_view)
    /**
     * Created in initView, so handlers reach it through safe calls and treat a missing adapter as
     * an empty list.
     */
    var adapter: MyAdapter? = null

    /**
     * Read by the adapter when it binds a row, so any change needs notifyDataSetChanged before the
     * checkboxes show or hide.
     */
    var editMode = false                // 是否处于编辑模式
    var bannerMode = false              // 是否是ICON模式
    var userLessonMode = false          // 是否是我的课程模式

    /**
     * Built on the first loadLessons call and passed to toModuleIntroInfo for every dtype.
     */
    private val gson by lazy {
        ComposeLayoutHelpers.createGson()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_module_list
    }

    override fun initView() {
        // A missing or empty title extra keeps whatever title the layout already shows.
        val title = intent.getStringExtra("extra_key_title")
        if (!title.isNullOrEmpty()) {
            toolbarTitle.text = title
        }
        // Must be read before the adapter is built on the next line, because MyAdapter picks its
        // item layout from bannerMode in its constructor call.
        bannerMode = intent.getBooleanExtra("extra_is_banner_mode", false)
        adapter = MyAdapter()
        recycleView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycleView.adapter = adapter
        adapter?.setOnItemClickListener { adapter, _, position ->
            val appDataInfo = adapter.getItem(position) as HomeModuleInfo.HomeModuleIntroInfo
        }

        userLessonMode = intent.getBooleanExtra("extra_user_lesson_mode", false)
        if (userLessonMode) {
            val footerView = LayoutInflater.from(this).inflate(
                R.layout.layout_button_add_book, recycleView, false)
            val addButton = footerView.findViewById<MaterialButton>(R.id.btn_book_linear_add)
            addButton.text = getString(R.string.add_course)
            addButton.setOnClickListener {
                // The column page's "all" tab adds a column to the same user book list this page shows.
                startActivity(Intent(this, StudyColumnActivity::class.java))
            }
            // Stretches the footer to the screen width; if the inflated view has no layout params,
            // the width is left as inflated.
            footerView.layoutParams?.width = resources.displayMetrics.widthPixels
            adapter?.addFooterView(footerView)
            val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_list_empty, recycleView, false)
            adapter?.setEmptyView(emptyView)
            //设置空页面的
            val isLogin = WelderexAppAccountApi.isLogin()
            launch {
                bindEmptyView(isLogin, emptyView)
            }

            // A false sync flag shows a loading dialog and a true one hides it and loads the
            // active dtypes, so the list is rebuilt each time a sync completes.
            addCommonDataSyncCompleteListener { syncDone ->
                if (syncDone) {
                    // 数据初始化结束
                    val dtypes = BookRepoHolder.studyBookApi.getActiveDtypes()
                    hideLoading()
                    // Within this block userLessonMode is true, so lessons load only when a user
                    // is logged in.
                    if (userLessonMode && WelderexAppAccountApi.isLogin() || !userLessonMode) {
                        loadLessons(dtypes)
                    }
                } else {
                    // 数据开始初始化
                    showLoading(R.string.loading, true)
                }
            }
            // 注册登录状态发生改变
            addOnStateChangedListener { isLogin ->
                launch {
                    bindEmptyView(isLogin, emptyView)
                }

                // Loading with null builds an empty list, which leaves only the empty view with
                // its sign-on prompt.
                if (!isLogin) {
                    loadLessons(null)
                } else if (userLessonMode && WelderexAppAccountApi.isLogin() || !userLessonMode) {
                    loadLessons(BookRepoHolder.studyBookApi.getActiveDtypes())
                }
            }
        }

        toolbarRightText1.text = getString(R.string.title_edit)
        toolbarRightText4.text = getString(R.string.title_complete)

        toolbarRightText4.setOnClickListener {
            editMode = false
            // A null adapter or null data gives size 0, so the loop does nothing.
            var size = adapter?.data?.size
            if (size == null) size = 0
            for (i in 0 until size) {
                // The cast holds because loadLessons only ever puts HomeModuleIntroInfo items in
                // the adapter.
                val homeModuleInfo = adapter?.data?.get(i) as HomeModuleInfo.HomeModuleIntroInfo
                if (homeModuleInfo.checked) {
                    homeModuleInfo.checked = false
                }
                homeModuleInfo.checked = false
            }
            // Rebinding every row is what hides the checkboxes now that editMode is false.
            adapter?.notifyDataSetChanged()
            refreshActionViews()
        }

        toolbarRightText1.setOnClickListener {
            editMode = true
            refreshActionViews()
        }

        toolbarRightText2.setOnClickListener {
            selectAll()
        }
        findViewById<TextView>(R.id.tv_toolbar_right3)?.setOnClickListener {
            // 收集选中的课程
            val deleteLessons = ArrayList<String>()
            adapter?.data?.forEach { item ->
                val info = item as HomeModuleInfo.HomeModuleIntroInfo
                if (info.checked) {
                    info.dtype?.let { deleteLessons.add(it) }
                }
            }
            welderex.hub.DialogHelper.DialogFactory.showConfirmDialog(this, null, getString(R.string.title_delete), getString(R.string.title_confirm)) { dialog, _ ->
                dialog?.dismiss()
                showLoading(R.string.lesson_deleting, true)
                for (dtype in deleteLessons) {
                    // Removes the course from the user's added products.
                    BookRepoHolder.studyBookApi.removeUserProduct(dtype)
                }
                // The list is rebuilt from the active dtypes after removal; when none remain, edit
                // mode ends so the toolbar returns to its normal buttons.
                val dtypes = BookRepoHolder.studyBookApi.getActiveDtypes()
                if (dtypes.isEmpty()) {
                    editMode = false
                }
                loadLessons(dtypes)
                // loadLessons only launches a coroutine, so this runs before the reload finishes;
                // the reload shows and hides its own loading dialog.
                hideLoading()
            }
        }

    }

    // 加载课程
    fun loadLessons(dtypes: ArrayList<String>?) {
        // Runs on the activity's coroutine scope: the toolbar is updated first, rows are built on
        // the IO dispatcher, then the adapter gets the new list back on the calling context. A
        // null or empty dtypes list yields an empty list.
        launch {
            refreshActionViews()
            // Overrides the edit-button visibility set by refreshActionViews just above, adding
            // the rule that the list must not be empty; the order of these two lines matters.
            toolbarRightText1.visibility = if (userLessonMode && !dtypes.isNullOrEmpty() && !editMode) View.VISIBLE else View.GONE
            val list = ArrayList<HomeModuleInfo.HomeModuleIntroInfo>()

            showLoading(R.string.loading, true)
            withContext(Dispatchers.IO) {
                dtypes?.forEach { dtype ->
                    val introInfo = dtype.toModuleIntroInfo(gson)
                    introInfo?.let {
                        // Category "2" rows show a lesson count from the database, while all other
                        // rows show a progress figure from local study keys.
                        if ("2" == it.category) {
                            val dtype = it.dtype
                            val count = if (dtype != null) {
                                countLessons(dtype)
                            } else {
                                0
                            }
                            it.customer = getString(R.string.enter_num, count.toString(), it.gate)

                        } else {
                            // 拼接进度
                            val dtype = it.dtype
                            // Progress starts at the number of stored keys and drops by one for
                            // each key also found in trialcourse. For example, 5 keys with 2 of
                            // them in trialcourse show 3. A null trialcourse subtracts nothing.
                            val keys = LessonStudyDatabaseApi.lessonStudyHelper.getLocalStorageKcKeys(dtype)
                            val totalSize = keys.size
                            var finishSize = totalSize
                            keys.forEach { key ->
                                if (it.trialcourse?.contains(key) == true) {
                                    finishSize -= 1
                                }
                            }
                            it.customer = getString(R.string.study_num, finishSize.toString(), it.gate)
                        }
                        list.add(it)
                    }
                }
            }
            hideLoading()
            // Replaces all rows at once, and the adapter shows the empty view when the list is
            // empty.
            adapter?.setNewData(list as List<Any>)
        }
    }

    /**
     * Counts lessons of this dtype and user whose smallest result is non-zero, leaving out rows in
     * state "3". The query returns one row per qualifying lesson, so the result is the cursor's
     * row count. For example, lesson A with results 1 and 2 and lesson B with results 0 and 1 give
     * 1. Runs on the IO dispatcher when called from loadLessons.
     */
    private fun countLessons(dtype: String): Int {
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        var cursor: Cursor? = null
        return try {
            BaseApplication.instance
            // A null database leaves the cursor null, and the empty check then returns 0.
            val db: SQLiteDatabase? = DbApiHolder.getDatabase(false)
            cursor = db?.rawQuery(
                "select count(distinct lessonId) from table_game_item_info " + "where uid=? and state!=? and dtype=? group by lessonId having min(result)!=0;",
                arrayOf(uid, "3", dtype)
            )

            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor?.moveToFirst()
                cursor?.count ?: 0
            } else {
                0
            }

        } catch (e: Exception) {
            // Any failure is logged and counted as 0; the finally block closes the cursor on every
            // path.
            WelderexLogApi.exception(GameItemRepo.logTag, e)
            0
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
    }

    /**
     * When logged in, shows the no-course image and a button to the main page's first tab. When
     * logged out, hides the image and the button opens the account module. Each call replaces the
     * button's click listener.
     */
    private fun bindEmptyView(isLogin: Boolean, emptyView: View) {
        if (isLogin) {
            emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.kc_no_curriculum)
            emptyView.tvEmptyHint.setText(R.string.no_add_course)
            emptyView.findViewById<ImageView>(R.id.iv_empty).visibility = View.VISIBLE
            emptyView.tvEmptyHint.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            emptyView.tvEmptySignOn.visibility = View.VISIBLE
            emptyView.tvEmptySignOn.text = getString(R.string.to_add_course)
            emptyView.tvEmptySignOn.setOnClickListener {
                startActivity(Intent(this, MainActivity::class.java).apply {
                    putExtra("extra_tab_position", 0)
                })
            }
        } else {
            emptyView.findViewById<ImageView>(R.id.iv_empty).visibility = View.GONE
            emptyView.tvEmptyHint.setText(R.string.un_login_see_course)
            emptyView.tvEmptyHint.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            emptyView.tvEmptySignOn.visibility = View.VISIBLE
            emptyView.tvEmptySignOn.text = getString(R.string.title_sign_on)
            emptyView.tvEmptySignOn.setOnClickListener {
                BaseApplication.openAccountModule(this, null, null, null)
            }
        }
    }

    // 更新视图
    fun refreshActionViews() {
        // Derives all toolbar buttons from editMode and userLessonMode. Back and edit are shown
        // outside edit mode; complete is shown in edit mode; select-all and delete appear only in
        // edit mode on the user lesson list.
        backButton.visibility = if (!editMode) View.VISIBLE else View.GONE
        toolbarRightText4.visibility = if (editMode) View.VISIBLE else View.GONE
        toolbarRightText1.visibility = if (userLessonMode && !editMode) View.VISIBLE else View.GONE
        toolbarRightText2.text = getString(R.string.select_all)
        toolbarRightText2.visibility = if (userLessonMode && editMode) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_toolbar_right3)?.text = getString(R.string.title_delete)
        findViewById<TextView>(R.id.tv_toolbar_right3)?.visibility = if (userLessonMode && editMode) View.VISIBLE else View.GONE
    }

    /**
     * In edit mode, back leaves edit mode, clears every check, rebinds the rows and consumes the
     * key. Otherwise the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 编辑模式下返回键退出编辑
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editMode) {
                editMode = false
                var size = adapter?.data?.size
                if (size == null) size = 0
                for (i in 0 until size) {
                    val homeModuleInfo = adapter?.data?.get(i) as HomeModuleInfo.HomeModuleIntroInfo
                    if (homeModuleInfo.checked) {
                        homeModuleInfo.checked = false
                    }
                    homeModuleInfo.checked = false
                }
                adapter?.notifyDataSetChanged()
                refreshActionViews()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Always sets every item to checked rather than toggling, so repeated taps keep all rows
     * selected.
     */
    private fun selectAll() {
        var list = adapter?.data
        var size = list?.size
        if (null == size) size = 0
        for (i in 0 until size) {
            val item = list?.get(i) as HomeModuleInfo.HomeModuleIntroInfo
            item.checked = true
        }
        adapter?.notifyDataSetChanged()

    }

    /**
     * The first list comes from the dtype list extra. A missing extra gives null, which builds an
     * empty list.
     */
    override fun loadData() {
        val dtypes = intent.getStringArrayListExtra("extra_dtype_list")
        if (userLessonMode && WelderexAppAccountApi.isLogin() || !userLessonMode) {
            loadLessons(dtypes)
        }
    }

    /**
     * The item layout is fixed when the adapter is built, so a later change to bannerMode does not
     * change it.
     */
    inner class MyAdapter : BaseQuickAdapter<Any, BaseViewHolder>(if (bannerMode) R.layout.item_layout_home_tab_game else R.layout.item_layout_home_tab_lesson,null) {
        /**
         * The banner width is the screen width minus 36dp, and the height is width × 573 / 1017 in
         * integer math. For example, a width of 1000 gives 573000 / 1017 = 563.
         */
        val heightLazy = lazy { resources.displayMetrics.widthPixels - WelderexAppUiApi.dip2px(36f) }
        private val gameBannerWidth by heightLazy
        private val gameBannerHeight by lazy { gameBannerWidth * 573 / 1017 }

        override fun convert(holder: BaseViewHolder, entity: Any) {
            val data = entity as HomeModuleInfo.HomeModuleIntroInfo
            if (bannerMode) {
                // Each banner is resized to the computed size before its image loads, so every
                // banner keeps the same proportions.
                val layoutParams = holder.itemView.ivIcon.layoutParams
                layoutParams.width = gameBannerWidth
                layoutParams.height = gameBannerHeight
                holder.itemView.ivIcon.layoutParams = layoutParams
                WelderexAppUiApi.loadNetImage(holder.itemView.ivIcon, data.banner, R.drawable.cover_module_banner_default)
                holder.itemView.ivIcon.setOnClickListener {
                    // Opens the module as the home page's module entries do.
                    openHomeModule2(data.dtype)
                }
            } else {
                // The checkbox state is read from data.checked on every bind, which is why the
                // handlers change the items and then call notifyDataSetChanged.
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_select).visibility = if (editMode) View.VISIBLE else View.GONE
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_select).isChecked = data.checked
                WelderexAppUiApi.loadNetImage(holder.itemView.findViewById<ImageView>(R.id.iv_icon), data.cover, R.drawable.cover_module_default)
                holder.setText(R.id.tv_title, data.title)
                // A null or empty author list shows a single space; otherwise the names are joined
                // with spaces.
                holder.setText(R.id.tv_author, if (data.author.isNullOrEmpty()) " " else StringUtils.join(data.author as Iterable<*>, " "))
                holder.itemView.findViewById<TextView>(R.id.tv_introduction).text = data.introduction
                holder.itemView.findViewById<TextView>(R.id.tv_introduction).visibility = if (data.introduction.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Shows the progress or count text set in loadLessons, or a single space if none
                // was set.
                holder.setText(R.id.tv_customer, data.customer ?: " ")
                holder.itemView.findViewById<TextView>(R.id.tv_unit_list).visibility = if (data.dtype == "5015" || data.dtype == "5016") View.VISIBLE else View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_unit_list).text = getString(R.string.past_period)
                holder.itemView.findViewById<LinearLayout>(R.id.ll_lesson_recommend).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_unit_list).visibility = View.GONE
            }

        }
    }
}
