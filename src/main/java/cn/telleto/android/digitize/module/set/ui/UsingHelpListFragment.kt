/*
 * Lists the help topics as tappable rows and adjusts that list to whether the camera topic
 * applies. Each tap hands a page file, a title and a folder name to the hosting UsingHelpActivity,
 * which shows the page fragment.
 */
package cn.telleto.android.digitize.module.set.ui

import android.view.View
import android.widget.TextView

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi

import welderex.hub.DeviceManager

class UsingHelpListFragment : BaseFragment(), View.OnClickListener {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_use_dict_help
    }

    override fun loadData5() {
    }


    override fun bindViews() {
        // The camera topic appears only when the device has a camera and is not an educational
        // device.
        val supportCamera = DeviceManager.deviceSupportCamera() && !WelderexAppEnvApi.isEducationalDevices()
        requireView().findViewById<TextView>(R.id.tv_camera_search).visibility =
            if (supportCamera) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_book_search)
            .setText(if (supportCamera) R.string.use_prompt_native else R.string.use_prompt_native_no_camera)
        // The count passed into the title matches the number of visible rows: input, book and
        // index make 3, plus camera makes 4.
        requireView().findViewById<TextView>(R.id.tv_tip).text = WelderexAppStringApi.text2Html(
            getString(
                R.string.using_help_title,
                if (supportCamera) 4 else 3
            )
        )

        requireView().findViewById<TextView>(R.id.tv_input_search).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_book_search).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_index_search).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_camera_search).setOnClickListener(this)
    }
    /**
     * The cast means this fragment only works inside UsingHelpActivity. Each row's folder name is
     * its file name without the .html ending.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_input_search->{
                (activity as UsingHelpActivity).openPage("input_retrieve.html", "输入框查询", "input_retrieve")
            }
            R.id.tv_book_search->{
                (activity as UsingHelpActivity).openPage("original_book_retrieve.html", "纸书翻阅", "original_book_retrieve")
            }
            R.id.tv_index_search->{
                (activity as UsingHelpActivity).openPage("indexes_retrieve.html", "索引查询", "indexes_retrieve")
            }
            R.id.tv_camera_search->{
                (activity as UsingHelpActivity).openPage("camera_retrieve.html", "摄像头查询", "camera_retrieve")
            }
        }
    }
}
