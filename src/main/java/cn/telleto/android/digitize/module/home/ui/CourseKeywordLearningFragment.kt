/*
 * Shows a course's keywords in a list. onCreate reads a CourseDifficultInfo from the "extra_data"
 * argument. bindViews builds a multi-type adapter, and refreshContent turns the info into one
 * merged fulldata row followed by the notes. Taps on the input row or search button report the
 * current time through onNoteSelected, while video and dtype taps go to listener classes that
 * receive this fragment. refreshContent depends on bindViews having created the adapter first.
 */
package cn.telleto.android.digitize.module.home.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.home.adapter.CourseKeywordLearingAdapter
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.pojo.CourseDifficultFulldataInfo
import cn.telleto.android.digitize.pojo.CourseDifficultInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppUiApi

import welderex.hub.KeywordDtypeClickListener
import welderex.hub.KeywordVideoClickListener

import org.apache.commons.lang3.StringUtils

/**
 * 课程关键词学习
 */
class CourseKeywordLearningFragment : BaseFragment() {
    /**
     * Null when there are no arguments or no "extra_data" parcelable; refreshContent then sets an
     * empty list.
     */
    var difficultInfo: CourseDifficultInfo? = null
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeModelViewModel::class.java)
    }
    var adapter: CourseKeywordLearingAdapter? = null
    /**
     * Assigned from outside; while null, taps on the input row and search button do nothing.
     */
    var onNoteSelected: ((Long) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            difficultInfo = it.getParcelable("extra_data")
        }
    }

    override fun loadData5() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_course_learning
    }

    @SuppressLint("SetTextI18n")
    override fun bindViews() {
        requireView().findViewById<RecyclerView>(R.id.recycle_view).layoutManager = LinearLayoutManager(context)

        requireView().findViewById<LinearLayout>(R.id.ll_course_learning_input).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_course_learning_input).setOnClickListener{
            onNoteSelected?.invoke(System.currentTimeMillis())
        }
        requireView().findViewById<Button>(R.id.search_btn).setOnClickListener{
            onNoteSelected?.invoke(System.currentTimeMillis())
        }
        var dataObserver = viewModel

        // Registers separate layouts for item types 1 and 0; each entity's item type selects which
        // one is inflated.
        adapter = CourseKeywordLearingAdapter(null).also {
            it.addItemType(1, R.layout.course_keyword_learning_item)
            it.addItemType(0, R.layout.course_keyword_learning_content_item)
        }
        requireView().findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_list_empty, null)
        emptyView.setBackgroundColor(WelderexAppUiApi.getCompatColor(R.color.base_white))
        emptyView.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.video_keywords_empty)
        // Displayed by the adapter in place of rows when the data list is empty, for example when
        // difficultInfo is null.
        adapter?.emptyView = emptyView

        refreshContent(difficultInfo)
        adapter?.videoClickListener = KeywordVideoClickListener(this)
        adapter?.dtypeClickListener = KeywordDtypeClickListener(this)
    }

    @SuppressLint("DefaultLocale")
    fun refreshContent(difficultInfo: CourseDifficultInfo?) {
        val result = mutableListOf<MultiItemEntity>()
        difficultInfo?.fulldata?.let {
            val fulldata = CourseDifficultFulldataInfo()
            // Merges all fulldata strings into one row's text, separated by <br>; for example,
            // ["a", "b"] gives "a<br>b".
            val info = StringUtils.join(it, "<br>")
            fulldata.info = info
            result.add(fulldata)
        }
        difficultInfo?.notes?.let {
            // Notes follow the merged row in their original order.
            it.forEach { info -> result.add(info) }
        }
        // Has no effect before bindViews, since adapter is still null and the built list is
        // dropped.
        adapter?.setNewData(result)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
