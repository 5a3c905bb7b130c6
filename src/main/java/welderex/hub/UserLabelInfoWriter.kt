/*
 * Builds a nested "info" JSON object from a user's label fields and stores it in the given cdata.
 * Role, school stage and grade are each copied only when they are non-null and non-empty.
 */
package welderex.hub

import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import org.json.JSONObject

class UserLabelInfoWriter(private val labelInfo: AppUserLabelInfo) : Function1<JSONObject, Unit> {
    public override fun invoke(cdata: JSONObject) {
      val info = JSONObject() 
      val role = labelInfo.role
      if ((role != null && role.isNotEmpty())) {
        info.put("role", labelInfo.role)
      }
      val schoolStage = labelInfo.schoolStage
      if ((schoolStage != null && schoolStage.isNotEmpty())) {
        // School stage goes under the key "kid_educational_stage", not under its field name.
        info.put("kid_educational_stage", labelInfo.schoolStage)
      }
      val grade = labelInfo.grade
      if ((grade != null && grade.isNotEmpty())) {
        info.put("grade", labelInfo.grade)
      }
      // The info object is put even when it is empty, so cdata always gets an "info" key, and this
      // replaces any earlier one.
      cdata.put("info", info)
    }
}
