/*
 * Two grade recommendation modes: by course or by reading.
 */
package cn.telleto.android.digitize.module.exam.pojo

enum class GradeRecommendMode {
    COURSE,
    READING
}
