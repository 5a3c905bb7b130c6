/*
 * A home-screen fragment that shows study modules in a two-column grid and sends taps on its
 * header controls to search, account, detail, photo-editor and restart actions. bindViews wires
 * the click listeners, creates the adapter with whatever moduleIntros holds at that moment, and
 * registers observers on MemorizeViewModel's unit map and on appRegistry's live data. loadData5
 * reads the module list on the IO dispatcher, hands it to the adapter on Main, and starts the
 * category and favourite loaders; onResume reruns the favourite loader. Both methods share
 * columnAdapter and moduleIntros, so if the adapter has not been created yet, the refresh in
 * loadData5 is skipped by the safe call.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.account.ui.UserMineInfoActivity
import cn.telleto.android.digitize.module.auth.ui.AppDetailActivity
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.module.home.adapter.HomeColumnAdapterV5
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import welderex.hub.FavoriteCategoryLoader
import welderex.hub.GridSpacingItemDecoration
import welderex.hub.HomeCategoryLoader
import welderex.hub.HomeItemClickListener
import welderex.hub.MemorizeUnitsObserver
import welderex.hub.MemorizeViewModel
import welderex.hub.StudyEventObserver
import welderex.hub.UiUtils
import welderex.hub.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeMainFragmentV5 : BaseFragment(), View.OnClickListener {
    /**
     * Both view models are scoped to the host activity, so other fragments of that activity get
     * the same instances. They are lazy, so requireActivity is not called before the fragment is
     * attached.
     */
    val homeModelViewModel: HomeModelViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeModelViewModel::class.java)
    }
    val studyColumnViewModel: MemorizeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MemorizeViewModel::class.java)
    }

    override fun bindViews() {
        // The string resource goes through text2Html before it is set as the hint text.
        requireView().requireViewById<TextView>(R.id.upgrade_hint).text =
            WelderexAppStringApi.text2Html(getString(R.string.upgrade_to_six_hint))
        requireView().requireViewById<TextView>(R.id.upgrade_hint).setOnClickListener(this)
        requireView().requireViewById<View>(R.id.ll_home_title_input).setOnClickListener(this)
        requireView().requireViewById<ImageView>(R.id.ic_home_menu).setOnClickListener(this)
        requireView().requireViewById<TextView>(R.id.iv_detail).setOnClickListener(this)
        requireView().requireViewById<ImageView>(R.id.iv_camera).setOnClickListener(this)
        requireView().requireViewById<ImageView>(R.id.iv_voice).setOnClickListener(this)
        // A new adapter is made on every bindViews call and seeded with moduleIntros. moduleIntros
        // stays null until loadData5's IO step has finished, so the first render can be empty.
        columnAdapter = HomeColumnAdapterV5()
        columnAdapter?.setNewData(moduleIntros)

        requireView().requireViewById<RecyclerView>(R.id.rv_column_content)
            .adapter = columnAdapter
        requireView().requireViewById<RecyclerView>(R.id.rv_column_content).layoutManager =
            GridLayoutManager(activity, 2)

        requireView().requireViewById<RecyclerView>(R.id.rv_column_content)
            .addItemDecoration(
                GridSpacingItemDecoration(
                    UiUtils.dpToPx(requireActivity(), UiUtils.dp2px(requireActivity(), 12f)),
                    UiUtils.dpToPx(requireActivity(), UiUtils.dp2px(requireActivity(), 12f))
                )
            )
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. If
        // unitInfoMap or appRegistry is null, nothing is registered.
        studyColumnViewModel.unitInfoMap?.observe(viewLifecycleOwner,
            MemorizeUnitsObserver(this@HomeMainFragmentV5)
        )
        appRegistry?.liveData?.observe(viewLifecycleOwner,
            StudyEventObserver(this@HomeMainFragmentV5)
        )
        columnAdapter?.setOnItemClickListener(
            HomeItemClickListener(this@HomeMainFragmentV5)
        )
    }

    /**
     * The handler dispatches on the view id. A null view or an unlisted id does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.upgrade_hint -> {
                // The gtype id is stored before the restart. The as? cast yields null for any host
                // other than MainActivity, and then only the id changes.
                WelderexAppEnvApi.setGtypeId(8221)
                (activity as? MainActivity)?.restartApplication2()
            }
            R.id.ll_home_title_input -> {
                // The input box is shared under the transition name "search_view". The search
                // screen needs a view with the same name for the shared-element animation to
                // match.
                val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    requireView().requireViewById<View>(R.id.ll_home_title_input), "search_view"
                )
                startActivity(Intent(context, WordSearchV5Activity::class.java), options.toBundle())
            }
            R.id.ic_home_menu -> {
                // Start coordinates are relative to the icon and equal its measured size, so the
                // reveal grows from its bottom-right corner. For example, a 48×48 icon starts at
                // (48, 48) with an initial 48×48 clip.
                val options: ActivityOptionsCompat = ActivityOptionsCompat.makeClipRevealAnimation(
                    requireView().requireViewById<ImageView>(R.id.ic_home_menu),
                    requireView().requireViewById<ImageView>(R.id.ic_home_menu).measuredWidth,
                    requireView().requireViewById<ImageView>(R.id.ic_home_menu).measuredHeight,
                    requireView().requireViewById<ImageView>(R.id.ic_home_menu).measuredWidth,
                    requireView().requireViewById<ImageView>(R.id.ic_home_menu).measuredHeight)
                ContextCompat.startActivity(
                    requireContext(),
                    Intent(context, UserMineInfoActivity::class.java),
                    options.toBundle()
                )
            }
            R.id.iv_detail -> {
                // The detail activity is opened with the key "extra_page" set to "detail_page_v5"
                // and no transition options.
                startActivity(
                    Intent(context, AppDetailActivity::class.java)
                        .apply {
                            putExtra("extra_page", "detail_page_v5")
                        })
            }
            R.id.iv_camera -> {
                WelderexOcrPpModule.openPhotoEditor(requireContext())
            }
            R.id.iv_voice -> {
                // The transition options are built here but the search page is started without them
                val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    requireView().requireViewById<View>(R.id.ll_home_title_input), "search_view"
                )
                // The voice button opens the same search activity as the title input and adds
                // extra_search_type = 1.
                startActivity(
                    Intent(context, WordSearchV5Activity::class.java).apply {
                        putExtra("extra_search_type", 1)
                    }
                )
            }
        }
    }

    /**
     * The dialog runs in the fragment's coroutine scope. Its confirm callback dismisses the dialog
     * and then repeats the id-and-restart sequence used by the upgrade hint tap.
     */
    fun showUpgradeDialog() {
        launch {
            DialogHelper.showCommonDialogTwoTitles(
                activity, null, R.string.upgrade_to_six_dialog_hint, R.string.dialog_sure
            ) { dialog ->
                dialog?.dismiss()
                WelderexAppEnvApi.setGtypeId(8221)
                (activity as? MainActivity)?.restartApplication2()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume gives FavoriteCategoryLoader a fresh empty list, so entries from an earlier
        // run are not reused.
        val favoriteCategories: ArrayList<FavoriteCategory?> = arrayListOf()
        launch(
            Dispatchers.Main,
            block = FavoriteCategoryLoader(
                this@HomeMainFragmentV5,
                favoriteCategories
            )
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_main_v5_layout
    }

    override fun loadData5() {
        launch(Dispatchers.Main){
            // Only the view-model read runs off the main thread. Once withContext returns, the
            // adapter update below runs back on Main with the new list.
            withContext(Dispatchers.IO){
                moduleIntros = homeModelViewModel.getStudyColumnJsonInfoV5()
            }
            columnAdapter?.setNewData(moduleIntros)
            val categories: ArrayList<String> = arrayListOf()
            // Category and favourite loading are started as separate coroutines, so neither waits
            // for the other, and each gets its own empty list.
            this@HomeMainFragmentV5.launch {
                HomeCategoryLoader(
                    this@HomeMainFragmentV5,
                    categories
                ).load()
            }
            val favoriteCategories: ArrayList<FavoriteCategory?> = arrayListOf()
            this@HomeMainFragmentV5.launch(
                Dispatchers.Main,
                block = FavoriteCategoryLoader(
                    this@HomeMainFragmentV5,
                    favoriteCategories
                )
            )
        }
        // This part runs right away and does not wait for the coroutine above. findViewById
        // returns null for either container if the view is gone or the id is absent.
        if (activity is BaseActivity) {
            bindPromotionViews(
                view?.findViewById<FrameLayout>(R.id.iv_gift_promotion_container),
                view?.findViewById<FrameLayout>(R.id.iv_home_float_container),
                null,
                null,
                null
            )
        }
    }
    /**
     * The adapter is public and nullable. It is null until bindViews runs.
     */
    var columnAdapter: HomeColumnAdapterV5? = null
    // 学习栏目的模块配置文件
    private var moduleIntros: List<HomeModuleInfo.HomeModuleIntroInfo>?=null

}
