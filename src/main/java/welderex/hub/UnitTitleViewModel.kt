/*
 * View model exposing unit items and titles as LiveData, a membership flag read once when the view
 * model is built, and a parser that turns unit titles into integers.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi

class UnitTitleViewModel : BaseViewModel() {

    val items = MutableLiveData<MutableList<MultiItemEntity>>()

    val titleList = MutableLiveData<List<String>>()

    val isAuthorized = WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant, true)

    var unitCount: Int = 0

    var titles: ArrayList<String>? = null

    //"Lesson 23","lesson 1", "Unit 5 Text 3", "Unit 5 Text 19" can cover by spec "\\d+"
    companion object {
        private val TAG by lazy { UnitTitleViewModel::class.java.simpleName }

        /**
         * The first two digit runs become first*100+second: "Unit 5 Text 3" gives 503, "Lesson 23"
         * gives 2300, and no digits gives 0; a second number of 100 or more overlaps the next
         * unit.
         */
        fun parseUnitTitleToInt(title: String): Int {
            println("Debug: parseUnitTitleToInt input = '$title'")

            val specRegex = Regex("\\d+")
            //use nums to keep unit, lesson, text
            val nums = specRegex.findAll(title).map { it.value.toInt() }.toList()

            //this is the int to return
            return if (nums.size >= 2) {
                nums[0] * 100 + nums[1]
            } else if (nums.size == 1) {
                nums[0] * 100
            } else {
                0
            }
        }

    }

}
