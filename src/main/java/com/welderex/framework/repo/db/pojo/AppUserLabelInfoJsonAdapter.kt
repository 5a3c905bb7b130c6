/*
 * Converts AppUserLabelInfo to and from JSON objects with the keys bookId, grade, major, role and
 * schoolStage. Each value goes through a nullable String or List<String> adapter taken from the
 * Moshi instance at construction. Reading fills local variables and copies them onto a new
 * instance only for keys that appeared. Writing emits all five keys in a fixed order.
 */
package com.welderex.framework.repo.db.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppUserLabelInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppUserLabelInfo>() {
  /**
   * selectName returns an index in this order, so branches 0 to 4 in fromJson must stay aligned
   * with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookId", "grade","major", "role",
      "schoolStage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bookId")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "major")

  override fun toString(): String = "GeneratedJsonAdapter(AppUserLabelInfo)"

  override fun fromJson(reader: JsonReader): AppUserLabelInfo {
    var bookId: String? = null
    var grade: String? = null
    var major: List<String>? = null
    var role: String? = null
    var schoolStage: String? = null
    // These flags record which keys were present, so absent keys leave the instance's own defaults
    // instead of overwriting them.
    var bookId_set = false
    var grade_set = false
    var major_set = false
    var role_set = false
    var schoolStage_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
          reader.skipName()
          // Unmatched keys are skipped together with their values, so extra JSON fields do not
          // make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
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

  override fun toJson(writer: JsonWriter, value: AppUserLabelInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookId")
    // Null fields are still handed to the nullable adapters; whether a null is then written
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.bookId)
    writer.name("grade")
    nullableStringAdapter.toJson(writer, value.grade)
    writer.name("major")
    nullableListOfStringAdapter.toJson(writer, value.major)
    writer.name("role")
    nullableStringAdapter.toJson(writer, value.role)
    writer.name("schoolStage")
    nullableStringAdapter.toJson(writer, value.schoolStage)
    writer.endObject()
  }
}
