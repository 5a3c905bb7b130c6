/*
 * Holds a user's label fields and derives school values from role, schoolStage and grade, matching
 * the stage markers 小学, 初中 and 高中 as substrings and the roles 学生家长 and 教师 as exact values. The
 * level methods map those markers to integers. getEntryOfYear computes a start year through the
 * private getEnrollmentYear. The identity and showing-name methods build display text, and each
 * call reads the current fields, so nothing is cached.
 */
package com.welderex.framework.repo.db.pojo

import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.JsonClass
import java.util.Calendar

/**
 * Moshi codegen pairs this class with the adapter named AppUserLabelInfoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class AppUserLabelInfo {
    var bookId: String? = null
    var grade: String? = null
    var major: List<String>? = null
    var role: String? = null
    var schoolStage: String? = null

    /**
     * Get child role level from the role or the school stage
     * 1: primary school
     * 2: middle school
     * 3: high school
     * 0: none of them
     */
    fun getChildRoleLevel() = when {
        // Branches are tried in order, so a primary marker wins: a role containing 初中 with a
        // schoolStage containing 小学 still yields 1.
        role?.contains("小学") == true ||
                schoolStage?.contains("小学") == true -> {
            1
        }

        role?.contains("初中") == true ||
                schoolStage?.contains("初中") == true -> {
            2
        }

        role?.contains("高中") == true ||
                schoolStage?.contains("高中") == true -> {
            3
        }

        else -> {
            0
        }
    }

    /**
     * Matches like getChildRoleLevel, but only the primary case yields 1; middle, high and
     * unmatched cases all give 0.
     */
    fun getChildRoleLevelWeb() = when {
        role?.contains("小学") == true ||
                schoolStage?.contains("小学") == true -> {
            1
        }

        role?.contains("初中") == true ||
                schoolStage?.contains("初中") == true -> {
            0
        }

        role?.contains("高中") == true ||
                schoolStage?.contains("高中") == true -> {
            0
        }

        else -> {
            0
        }
    }

    /**
     * Returns 0 when no year can be derived; only a missing role or grade goes to the failure log,
     * and other misses are logged normally with entryYear=0.
     */
    fun getEntryOfYear(): Int {
        val name = when {
            !role.isNullOrEmpty() && !grade.isNullOrEmpty() -> {
                val gradeStr = grade!!
                val schoolStageStr = schoolStage
                // Parents and teachers carry the stage in schoolStage; any other role, or a parent
                // or teacher with an empty schoolStage, must name the stage in the role text
                // itself, or the result is 0.
                when {
                    (role == "学生家长" || role == "教师") &&
                            !schoolStageStr.isNullOrEmpty() -> {
                        when {
                            schoolStageStr.contains("小学") ||
                                    schoolStageStr.contains("初中") ||
                                    schoolStageStr.contains("高中") -> {
                                // getEnrollmentYear looks up the whole string, so a schoolStage
                                // that only contains a marker but is not exactly 小学, 初中 or 高中
                                // yields null and then 0; the role branch below behaves the same
                                // way with 小学生, 初中生 and 高中生.
                                getEnrollmentYear(schoolStageStr, gradeStr) ?: 0
                            }

                            else -> {
                                0
                            }
                        }
                    }

                    else -> {
                        when {
                            role!!.contains("小学") ||
                                    role!!.contains("初中") ||
                                    role!!.contains("高中") -> {
                                getEnrollmentYear(role!!, gradeStr) ?: 0
                            }

                            else -> {
                                0
                            }
                        }
                    }
                }
            }

            else -> {
                null
            }
        }
        if (name == null) {
            WelderexLogApi.dLog("getEntryOfYear() failed role=$role schoolStage=$schoolStage grade=$grade")
            return 0
        }
        WelderexLogApi.nLog("getEntryOfYear() role=$role schoolStage=$schoolStage grade=$grade entryYear=$name")
        return name
    }

    /**
     * For example, a parent with schoolStage 初中 and grade 二年级 gives "初中 二年级", and 高中生 with 一年级
     * keeps the first two characters to give "高中 一年级"; other roles show as themselves, or as 其他
     * when null.
     */
    fun getUserIdentity() = when {
        role == "学生家长" || role == "教师" -> {
            (schoolStage?.let {
                "$it "
            } ?: "") + (grade ?: "")
        }

        role == "小学生" || role == "初中生" || role == "高中生" -> {
            (role?.substring(0, 2)?.let {
                "$it "
            } ?: "") + (grade ?: "")
        }

        else -> {
            role ?: "其他"
        }
    }

    /** getUserShowingName() under the property name some callers use. */
    val userShowingName: String @JvmName("userShowingNameValue") get() = getUserShowingName()

    /**
     * Drops 年级 from grade and prefixes 初 or 高: a parent with schoolStage 初中 and grade 二年级 shows
     * 初二, and a role containing 高中 with 三年级 shows 高三. A teacher shows only schoolStage, and any
     * other role shows grade, falling back to role.
     */
    fun getUserShowingName() = buildString {
        when {
            role == "学生家长" || role == "教师" ||
                    role?.contains("初中") == true ||
                    role?.contains("高中") == true -> {
                if (role == "学生家长") {
                    when {
                        schoolStage?.contains("初中") == true -> {
                            append("初")
                            append(grade?.replace("年级", ""))
                        }

                        schoolStage?.contains("高中") == true -> {
                            append("高")
                            append(grade?.replace("年级", ""))
                        }

                        else -> {
                            append(grade ?: schoolStage ?: "")
                        }
                    }
                } else if (role == "教师") {
                    append(schoolStage ?: "")
                } else {
                    when {
                        role?.contains("初中") == true -> {
                            append("初")
                        }

                        role?.contains("高中") == true -> {
                            append("高")
                        }
                    }
                    append(grade?.replace("年级", "") ?: "")
                }
            }

            else -> {
                append(grade ?: role ?: "")
            }
        }
    }.ifEmpty { "" }

    /*
    ================================================================
    private
    ================================================================
     */

    private fun getEnrollmentYear(
        schoolStageName: String,
        gradeName: String,
        currentYear: Int = Calendar.getInstance().get(Calendar.YEAR),
        currentMonth: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
    ): Int? {
        // Sets the number of years in each stage, keyed by both stage names and student role
        // names, and limits which grade numbers are valid.
        val yearSpanDict = mapOf("小学" to 6, "小学生" to 6, "初中" to 3, "初中生" to 3, "高中" to 3, "高中生" to 3)
        yearSpanDict[schoolStageName]?.let { year ->
            mapOf("一年级" to 1, "二年级" to 2, "三年级" to 3, "四年级" to 4, "五年级" to 5, "六年级" to 6)[gradeName]?.let { grade ->
                when (grade) {
                    in 1..year -> {
                        // School years start in September: in year Y, at month 10, grade 2 began
                        // in Y-1; at month 5 it began in Y-2.
                        val gradeYear = if (currentMonth >= 9) {
                            currentYear - (grade - 1)
                        } else {
                            currentYear - 1 - (grade - 1)
                        }
                        when (schoolStageName) {
                            "小学", "小学生" -> {
                                return gradeYear
                            }

                            "初中", "初中生" -> {
                                // Steps back past the earlier stages to the first primary year:
                                // middle grade 2 at month 10 gives Y-1-6 = Y-7, and high school
                                // subtracts 6+3 = 9.
                                return gradeYear - 6
                            }

                            "高中", "高中生" -> {
                                return gradeYear - 9
                            }
                        }
                    }

                    else -> {
                        // grade out of range for the school stage
                    }
                }
            }
        }
        // Reached for an unknown stage key, a grade name outside 一年级 to 六年级, or a grade beyond the
        // stage's length, such as 四年级 with 初中.
        return null
    }

    /**
     * True only when role is non-empty, since every derived value starts from role.
     */
    fun valueCheck() = !role.isNullOrEmpty()
}
