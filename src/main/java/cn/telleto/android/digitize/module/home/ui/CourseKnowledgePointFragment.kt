/*
 * Shows a lesson's knowledge points as a list that expands into supplementary lines. onCreate
 * reads the initial points from the fragment arguments. initView builds the RecyclerView, the
 * adapter (which shares the activity-scoped LessonViewModel) and an empty view, then passes the
 * stored points to setKnowledgePoints. setKnowledgePoints turns each point's buchong strings into
 * sub-items and replaces the adapter data. A child click reports the clicked point's id through
 * itemClickCallback. Calling setKnowledgePoints before initView has no effect, because the adapter
 * is still null.
 */
package cn.telleto.android.digitize.module.home.ui

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.app.R
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.home.adapter.CourseKnowledgePointAdapter
import cn.telleto.android.digitize.module.home.vm.LessonViewModel
import cn.telleto.android.digitize.pojo.CourseKnowledgePointBuchongInfo
import cn.telleto.android.digitize.pojo.CourseKnowledgePointInfo

import com.welderex.framework.api.WelderexAppUiApi

/**
 * 展示课程知识点列表的Fragment
 */
class CourseKnowledgePointFragment : BaseFragment() {
    private var extraDataList: ArrayList<CourseKnowledgePointInfo>? = null
    private var adapter: CourseKnowledgePointAdapter? = null
    /**
     * Scoped to the host activity, so sibling screens share one LessonViewModel; the first access
     * needs the fragment attached.
     */
    val viewModelLazy by lazy {
        ViewModelProvider(requireActivity()).get(
            LessonViewModel::class.java
        )
    }

    // Callback invoked when a knowledge point item is clicked
    var itemClickCallback: ((kps: List<String>?) -> Unit)? = null;

    fun onLoad() {

    }

    override fun getLayoutResId(): Int = R.layout.fragment_course_knowledge_point

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycle_view).layoutManager =
            LinearLayoutManager(context)
        adapter = CourseKnowledgePointAdapter(viewModelLazy)
        requireView().findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter

        //设置空视图
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_list_empty, null)
        emptyView.setBackgroundColor(WelderexAppUiApi.getCompatColor(R.color.base_white))
        emptyView.findViewById<TextView>(R.id.tv_empty).text =
            getString(R.string.video_knowledge_empty)
        adapter?.setEmptyView(emptyView)

        // Shows whatever onCreate read from the arguments; a null list gives the adapter an empty
        // list.
        setKnowledgePoints(extraDataList)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // If the "extra_data" key is absent, extraDataList stays null.
            extraDataList = it.getParcelableArrayList<CourseKnowledgePointInfo>("extra_data")
        }
    }


    /**
     * 设置知识点的信息
     */
    fun setKnowledgePoints(list: List<CourseKnowledgePointInfo>?) {
        // Despite its name, this holds the top-level knowledge point entities, not the
        // supplementary rows.
        val buchongList = mutableListOf<MultiItemEntity>()
        list?.forEach {
            val buchongList2 = mutableListOf<CourseKnowledgePointBuchongInfo>()
            it.buchong?.also {
                for (i in 0 until it.size) {
                    val buchong = CourseKnowledgePointBuchongInfo()
                    // Example: buchong ["a","b"] yields sub-items "a" and "b<br>"; a single-entry
                    // list gets "<br>" on that one entry.
                    if (i == it.size - 1) {
                        //最后一条补充信息后追加换行
                        buchong.info = it[i] + "<br>"
                    } else {
                        buchong.info = it[i]
                    }
                    buchongList2.add(buchong)
                }
            }
            // Replaces rather than appends to the sub-items, so calling again with the same
            // objects does not duplicate rows; the caller's objects are modified in place.
            it.subItems = buchongList2
            buchongList.add(it)
        }

        adapter?.setNewData(buchongList)
        // The listener is set again on every call; position indexes adapter.data, and the safe
        // cast ignores rows that are not knowledge points.
        adapter?.setOnItemChildClickListener { adapter, view, position ->

            (adapter.data[position] as? CourseKnowledgePointInfo)?.apply {
                itemClickCallback?.invoke(arrayListOf(this.id) as List<String>)
            }

        }
    }
}
