// The app's page of grading reports: the parsed records and the paging figures of the answer.
package welderex.hub

data class ReportListData(
    val list: List<GradingAssessmentRecord>,
    val page: Int,
    val pageSize: Int,
    val dataTotal: Int
) {
    /** [list] under the name the report list page reads. */
    val items: List<GradingAssessmentRecord>
        get() = list
}
