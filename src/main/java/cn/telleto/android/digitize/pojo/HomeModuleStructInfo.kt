// The app's home-structure reply (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

import com.google.gson.JsonElement

/** Reply of the combined update: the home lesson and reading structures and the module introductions. */
class HomeModuleStructInfo : BaseRequestBean() {
    var lesson: JsonElement? = null
    var reading: JsonElement? = null
    var items: Map<String, HomeModuleInfo.HomeModuleIntroInfo?>? = null
}
