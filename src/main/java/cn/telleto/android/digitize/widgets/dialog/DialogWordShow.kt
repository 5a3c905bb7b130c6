/*
 * Shows a dialog with dictionary results for one keyword. onCreate reads the "extra_key" argument
 * into keyword. initViews then asks the view model for the ids that match it, fills a header from
 * the first match, and hands the whole id list to the adapter. The header uses a single-character
 * layout or a phrase layout. When nothing matches, both headers are hidden and a no-result message
 * is shown; tapping that message opens WordSearchActivity with the keyword and closes the dialog.
 * The close button dismisses through onClick.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.ClickDispatcher2
import welderex.hub.WordShowItemClickListener
import welderex.hub.ViewModelFactory
import welderex.hub.WordListViews
import welderex.hub.WordShowAdapter

class DialogWordShow : BaseDialogFragment(), View.OnClickListener {

    companion object {
        private val TAG by lazy { "DialogWordShow" }
        /**
         * Index into the matched id list of the entry whose details fill the header; 0 means the
         * first match.
         */
        internal const val defaultPosition = 0;
    }

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so later
     * reads return the same instance.
     */
    val viewModel: BaseViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(
            BaseViewModel::class.java
        )
    }

    var keyword: String? = null;

    /**
     * 初始化组件
     *
     * @see #getLayoutId
     */
    override fun initViews() {
        // The close button is routed to this fragment's onClick, which dismisses the dialog.
        getRootView().findViewById<FloatingActionButton>(R.id.fab_close).setOnClickListener(this);

        // 设置词的列表
        WordListViews.recycler(getRootView()).setLayoutManager(LinearLayoutManager(context));
        // The adapter is kept in the field so the lookup result and the item click listener can be
        // attached to it further down.
        adapter = WordShowAdapter(this);
        WordListViews.recycler(getRootView()).setAdapter(adapter);

        WordListViews.recycler(getRootView()).addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )


        // Dialog第一次展示的时候, 展示的是已经被选中的单字或者词语
        val titleWordTv = getRootView().findViewById<AppCompatTextView>(R.id.tv_word);
        // Both header titles use the same bundled font.
        titleWordTv.typeface = DictResourceLoader.loadTypeface("font/wys_lwddgjyycd.ttf");

        val titlePhraseTv = getRootView().findViewById<AppCompatTextView>(R.id.tv_parse);
        titlePhraseTv.typeface = DictResourceLoader.loadTypeface("font/wys_lwddgjyycd.ttf");

        // Requires keyword to be set before initViews runs; if the "extra_key" argument was
        // missing, this throws.
        val title = this.keyword!!;
        WordListViews.recycler(getRootView());
        // The result may be null or empty, and both cases take the no-result branch.
        val uWids = viewModel.getDictWordsByKey(title);
        if (!uWids.isNullOrEmpty()) {
            // Only the first id is resolved for the header; the lookup may yield null, so every
            // field read below uses safe calls.
            val dictWord = viewModel.getDictWordByUwid(uWids.get(defaultPosition));
            WordListViews.noResultText(getRootView()).visibility = View.GONE
            WordListViews.noResultText(getRootView()).setOnClickListener(null);
            // The choice depends on the keyword's length, not on the entry found. For example, "水"
            // (length 1) gets the character header with its info rows, while "水果" (length 2) gets
            // the phrase header with only the key.
            if (title.length == 1) {
                // Word
                getRootView().findViewById<LinearLayout>(R.id.ll_header_word).visibility = View.VISIBLE

                getRootView().findViewById<LinearLayout>(R.id.ll_header_phrase).visibility = View.GONE

                getRootView().findViewById<AppCompatTextView>(R.id.tv_word).text = dictWord?.key

                // Each info row is hidden when its field is null or empty. Its formatted text is
                // still assigned, but the row stays invisible.
                getRootView().findViewById<TextView>(R.id.tv_ziji).visibility =
                        if (dictWord?.info?.ziji.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                // The field value is inserted into a prefix string resource and rendered as HTML
                // by text2Html. The same pattern is used for the next three rows.
                getRootView().findViewById<TextView>(R.id.tv_ziji).text =
                    WelderexAppStringApi.text2Html(
                        getString(
                            R.string.def_text_level_pre,
                            dictWord?.info?.ziji
                        )
                    );

                getRootView().findViewById<TextView>(R.id.tv_bihua).visibility =
                        if (dictWord?.info?.bihua.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                getRootView().findViewById<TextView>(R.id.tv_bihua).text =
                    WelderexAppStringApi.text2Html(
                        getString(
                            R.string.def_text_bh_pre,
                            dictWord?.info?.bihua
                        )
                    );

                getRootView().findViewById<TextView>(R.id.tv_bushou).visibility =
                        if (dictWord?.info?.bushou.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                getRootView().findViewById<TextView>(R.id.tv_bushou).text =
                    WelderexAppStringApi.text2Html(
                        getString(
                            R.string.def_text_bs_pre,
                            dictWord?.info?.bushou
                        )
                    );

                getRootView().findViewById<TextView>(R.id.tv_jiegou).visibility =
                        if (dictWord?.info?.jiegou.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                getRootView().findViewById<TextView>(R.id.tv_jiegou).text =
                    WelderexAppStringApi.text2Html(
                        getString(
                            R.string.jiegou,
                            dictWord?.info?.jiegou
                        )
                    );
            } else {
                // Phrase word
                getRootView().findViewById<LinearLayout>(R.id.ll_header_word).visibility = View.GONE

                getRootView().findViewById<LinearLayout>(R.id.ll_header_phrase).visibility = View.VISIBLE

                getRootView().findViewById<AppCompatTextView>(R.id.tv_parse).text =
                    dictWord?.key
            }
        } else {
            // No match at all, so both headers are hidden and only the no-result text is shown.
            getRootView().findViewById<LinearLayout>(R.id.ll_header_word).visibility = View.GONE

            getRootView().findViewById<LinearLayout>(R.id.ll_header_phrase).visibility = View.GONE

            WordListViews.noResultText(getRootView()).visibility = View.VISIBLE
            val length = title.length;
            // Only the displayed text is shortened. For example, a 40-character key shows its
            // first 30 characters plus "...", which is 33 characters, while a key of exactly 30
            // characters is shown unchanged.
            val text = if (length > 30) {
                title.substring(0, 30) + "..."
            } else {
                title
            }

            WordListViews.noResultText(getRootView()).text = WelderexAppStringApi.text2Html(
                getString(R.string.word_show_no_result, text)
            );
            // The click handler gets the full, untruncated title, not the shortened display text.
            WordListViews.noResultText(getRootView()).setOnClickListener { onEmptyClick(title) };
        }

        // This runs in both branches, so the adapter receives uWids even when it is null or empty.
        adapter?.setNewData(uWids)
        // 响应点击选中
        adapter?.setOnItemClickListener(WordShowItemClickListener(this))
    }

    /**
     * 词间的列表
     */
    var adapter : WordShowAdapter? = null

    /**
     * 空结果点击，跳转单词搜索 (as EnglishWordShowSearchView.onEmptyClick): the search page opens with the key.
     */
    internal fun onEmptyClick(key: String) {
        // The key is passed under "extra_search_key". startActivity is called on the Intent being
        // built, and the dialog is dismissed only after the search page is launched.
        Intent(context, WordSearchActivity::class.java).apply {
            putExtra("extra_search_key", key)
            startActivity(this)
        }
        dismiss()
    }

    override fun onClick(v: View?) {
        // Only the close button is handled; clicks from any other view id do nothing.
        when (v?.id) {
            R.id.fab_close -> {
                dismiss();
            }
        }
    }

    /**
     * The dialog simply a content show with layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_word_show
    }

    /**
     * No custom size is supplied to the base class.
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // If no arguments were attached, keyword stays null, and initViews will throw at its
        // non-null assertion.
        this.arguments?.let {
            this.keyword = it.getString("extra_key");
        }

        // keyword is assigned before super.onCreate, so it is already set when the base class
        // continues its own creation steps.
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
    }

}
