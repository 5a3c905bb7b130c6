/*
 * A deprecated detail page for one module, showing its intro, a paged chapter list and controls
 * for the bookshelf, purchase and login. `initData` hands the JSON from the intent to the view
 * model, and `createObserver` binds the view model's LiveData to the views. `initView` wires
 * scroll paging, chapter clicks, the intro expand toggle and the buttons. `onResume` refreshes the
 * login and purchase tips and requests an authorization check. The `isAuthorized` flag is written
 * by the intro observer and read by the chapter click handler, so clicks made before any intro
 * arrives take the plain reader path.
 */
package cn.telleto.android.digitize.module.bookshelf.ui

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.ActivityWenkuBookDetailBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.reader.adapter.BookDetailMenuAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import welderex.hub.ModuleIntroViewModel
import welderex.hub.ViewPagerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

@Deprecated(message = "用BookReaderDetailActivity")
class WenkuBookDetailActivity : BaseVmDbActivity<ModuleIntroViewModel, ActivityWenkuBookDetailBinding>() {

    /**
     * Starts empty and is filled by the chapters observer; the observers, the click handler and
     * the chapter-count text all share this one instance.
     */
    val chapterAdapter by lazy { BookDetailMenuAdapter(ArrayList()) }
    /**
     * Stays false until the first intro emission sets it.
     */
    private var isAuthorized = false
    /**
     * True while the collapsed state is in effect, so the next qualifying click expands the intro;
     * it starts true to match the initial three-line state.
     */
    private var isSubscriptionExpanded = true
    /**
     * Threshold compared against the measured `lineCount`; the collapse branch sets the literal 3
     * rather than this field.
     */
    private var subscriptionLines = 3

    override fun getLayoutId(): Int {
        // The theme is assigned as a side effect of this call, before the layout id is returned.
        themeStyle = AppBaseActivity.ThemeStyle.STYLE_LIGHT_THEME
        return R.layout.activity_wenku_book_detail
    }

    override fun createObserver() {
        viewModel.moduleIntroLiveData.observe(this) { intro ->
            // Check authorization
            isAuthorized = WelderexAppAuthApi.isAuthorize(intro.grant, true)
            
            // Load cover
            WelderexAppUiApi.loadNetImage(binding.ivCover, intro.cover, R.drawable.cover_module_default)
            
            binding.tvBookDetailTitle.text = intro.title
            // Joins the author entries with a space, for example ["A", "B"] becomes "A B".
            binding.tvBookDetailAuthor.text = StringUtils.join(intro.author, " ")
            binding.tvBookDetailClassify.text = intro.form
            binding.tvBookDetailSubscription.text = intro.introduction
            // This branch only hides the view; no branch makes it visible again if a later intro
            // has text.
            if (intro.introduction.isNullOrEmpty()) {
                binding.tvBookDetailSubscription.visibility = View.GONE
            }
            
            // Every row may depend on audio mode, so the whole list is redrawn.
            chapterAdapter.audioMode = isAuthorized
            chapterAdapter.notifyDataSetChanged()
            // Makes any link spans in the form text clickable.
            binding.tvBookDetailClassify.movementMethod = LinkMovementMethod.getInstance()
        }

        viewModel.chapters.observe(this) { chapters ->
            chapterAdapter.updateChapters(chapters)
            // The count is read after the update, so it reflects the adapter's current item count.
            binding.tvBookDetailChapters.text = getString(R.string.chapter_count, chapterAdapter.itemCount)
        }

        // The parameter is named `isAdded`, and true gives the button its disabled, already-added
        // look.
        viewModel.authorizedLiveData.observe(this) { isAdded ->
            if (isAdded) {
                binding.btnAddBookshelf.icon = null
                binding.btnAddBookshelf.text = getString(R.string.book_added)
                binding.btnAddBookshelf.strokeColor = ContextCompat.getColorStateList(this, R.color.btn_disabled)
                binding.btnAddBookshelf.setTextColor(ContextCompat.getColorStateList(this, R.color.btn_disabled))
            } else {
                binding.btnAddBookshelf.setIconResource(R.drawable.ic_add_white_24dp)
                binding.btnAddBookshelf.text = getString(R.string.add_bookshelf)
                binding.btnAddBookshelf.strokeColor = ContextCompat.getColorStateList(this, R.color.theme_color)
                binding.btnAddBookshelf.setTextColor(ContextCompat.getColorStateList(this, R.color.theme_color))
            }
        }
    }

    override fun initData() {
        // Without this extra nothing is loaded, and the page stays on its empty views.
        val moduleInfoJson = intent.getStringExtra("extra_book_info")
        if (moduleInfoJson != null) {
            // The view model decides when to invoke this callback, which closes the page.
            viewModel.loadIntro(moduleInfoJson) {
                closePage()
            }
        }
    }

    override fun initView() {
        ViewPagerUtils.setOnClick(binding.includeToolbarLayout.ivBack) { closePage() }
        
        binding.rvBookDetailChapters.adapter = chapterAdapter
        binding.rvBookDetailChapters.layoutManager = LinearLayoutManager(currentActivity)
        binding.rvBookDetailChapters.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checked only when scrolling stops. With 20 items, position 19 fully visible
                // triggers `loadNextPage`. With an empty list both sides are -1 (no position
                // equals `itemCount - 1`), so it also fires.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    val adapter = recyclerView.adapter
                    if (adapter != null && lastVisibleItemPosition == adapter.itemCount - 1) {
                        viewModel.loadNextPage()
                    }
                }
            }
        })
        
        chapterAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, itemView: View, pos: Int) {
                chapterAdapter.data?.let { chapters ->
                    val intro = viewModel.moduleIntroLiveData.value
                    // Only audio chapters of an authorized module go to `modularReading`; every
                    // other case opens the reader at the same position.
                    if (isAuthorized && chapters.get(pos).mediaType == HubModuleContentType.CONTENT_TYPE_AUDIO) {
                        ModuleUtils.modularReading(currentActivity, intro?.getModuleInfo(), pos)
                    } else {
                        ModuleUtils.openReader(currentActivity, intro?.getModuleInfo(), pos)
                    }
                }
            }
        })
        
        // Shows the count from the adapter as it is before any chapters arrive; the chapters
        // observer rewrites this text later.
        binding.tvBookDetailChapters.text = getString(R.string.chapter_count, chapterAdapter.itemCount)

        // Posted so that `lineCount` is read after the text has been laid out; before layout it
        // would not reflect the wrapped text.
        binding.tvBookDetailSubscription.post {
            if (binding.tvBookDetailSubscription.lineCount > subscriptionLines) {
                binding.tvBookDetailSubExpand.visibility = View.VISIBLE
            } else {
                binding.tvBookDetailSubExpand.visibility = View.GONE
            }
        }

        ViewPagerUtils.setOnClick(binding.tvBookDetailSubscription) {
            // Clicks do nothing unless the intro exceeds the three-line threshold.
            if (binding.tvBookDetailSubscription.lineCount > subscriptionLines) {
                if (isSubscriptionExpanded) {
                    TransitionManager.beginDelayedTransition(binding.clBookDetailRoot)
                    binding.tvBookDetailSubExpand.visibility = View.GONE
                    // When expanded, the text is capped at 10 lines, so longer intros stay
                    // truncated.
                    binding.tvBookDetailSubscription.maxLines = 10
                    isSubscriptionExpanded = false
                } else {
                    TransitionManager.beginDelayedTransition(binding.clBookDetailRoot)
                    binding.tvBookDetailSubExpand.visibility = View.VISIBLE
                    binding.tvBookDetailSubscription.maxLines = 3
                    isSubscriptionExpanded = true
                }
            }
        }

        ViewPagerUtils.setOnClick(binding.btnAddBookshelf) {
            // The insert is not awaited, so the toast appears regardless of the outcome; the
            // button's look changes only through the `authorizedLiveData` observer.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.addToBookshelf() }
            showToast(getString(R.string.add_bookshelf))
        }
        
        ViewPagerUtils.setOnClick(binding.tvPurchase) {
            startActivity(Intent(this, ProductPurchaseActivity::class.java))
        }
        
        ViewPagerUtils.setOnClick(binding.tvLoginTip) {
            BaseApplication.instance.openAccountModule(this, null, null, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so returning from the login or purchase screens updates both
        // tips.
        val isLogin = WelderexAppAccountApi.isLogin
        val grant = WelderexAppEnvApi.appMembershipGrant
        val isAuthorize = WelderexAppAuthApi.isAuthorize(grant, false)
        binding.tvLoginTip.visibility = if (isLogin) View.GONE else View.VISIBLE
        binding.tvPurchase.visibility = if (isAuthorize) View.GONE else View.VISIBLE
        
        // Expected to refresh `authorizedLiveData`, which drives the bookshelf button styling set
        // up in `createObserver`.
        viewModel.checkAuthorization()
    }

}
