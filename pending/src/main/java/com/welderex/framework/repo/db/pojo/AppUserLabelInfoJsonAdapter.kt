package com.welderex.framework.repo.db.pojo

import welderex.hub.fm2
import welderex.hub.hw4
import welderex.hub.mm2
import welderex.hub.wl2
import welderex.hub.x43

class AppUserLabelInfoJsonAdapter(
  moshi: x43
) : wl2<AppUserLabelInfo>() {
  /**
   * The key order here fixes the indexes 0..4 matched in fromJson; adding a key means updating
   * both together.
   */
  private val options: fm2.a = fm2.a.a("bookId", "grade","major", "role",
      "schoolStage")

  /**
   * One nullable String adapter serves bookId, grade, role and schoolStage.
   */
  private val nullableStringAdapter: wl2<String?> = moshi.b(String::class.java,
      emptySet(), "bookId")

  private val nullableListOfStringAdapter: wl2<List<String>?> =
      moshi.b(hw4.d(List::class.java, String::class.java), emptySet(),
      "major")

  override fun toString(): String = "GeneratedJsonAdapter(AppUserLabelInfo)"

  override fun fromJson(reader: fm2): AppUserLabelInfo {
    var bookId: String? = null
    var grade: String? = null
    var major: List<String>? = null
    var role: String? = null
    var schoolStage: String? = null
    // The _set flags let a present key with an explicit null still be assigned. An absent key
    // leaves the field at its default in AppUserLabelInfo.
    var bookId_set = false
    var grade_set = false
    var major_set = false
    var role_set = false
    var schoolStage_set = false
    reader.t()
    while (reader.w()) {
      when (reader.G(options)) {
        0 -> {
          bookId = nullableStringAdapter.fromJson(reader)
          bookId_set = true
        }
        1 -> {
          grade = nullableStringAdapter.fromJson(reader)
          grade_set = true
        }
        2 -> {
          major = nullableListOfStringAdapter.fromJson(reader)
          major_set = true
        }
        3 -> {
          role = nullableStringAdapter.fromJson(reader)
          role_set = true
        }
        4 -> {
          schoolStage = nullableStringAdapter.fromJson(reader)
          schoolStage_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.I()
          reader.J()
        }
      }
    }
    reader.v()
    val result = AppUserLabelInfo()
    if (bookId_set) {
      result.bookId = bookId
    }
    if (grade_set) {
      result.grade = grade
    }
    if (major_set) {
      result.major = major
    }
    if (role_set) {
      result.role = role
    }
    if (schoolStage_set) {
      result.schoolStage = schoolStage
    }
    return result
  }

  /**
   * A null value is rejected here instead of being written as JSON null.
   */
  override fun toJson(writer: mm2, value: AppUserLabelInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are always written, null or not.
    writer.t()
    writer.x("bookId")
    nullableStringAdapter.toJson(writer, value.bookId)
    writer.x("grade")
    nullableStringAdapter.toJson(writer, value.grade)
    writer.x("major")
    nullableListOfStringAdapter.toJson(writer, value.major)
    writer.x("role")
    nullableStringAdapter.toJson(writer, value.role)
    writer.x("schoolStage")
    nullableStringAdapter.toJson(writer, value.schoolStage)
    writer.w()
  }
}
