package welderex.hub

/**
 * The user-label names whose position is a definition's audience bit (DailyContentViewModel), as
 * SmartWordAssembler reads them from [ReviewSettings].
 */
object UserLabelLevels {
    /** School stages: "小学", "初中", "高中". */
    val schoolStages: Array<String> get() = ReviewSettings.schoolLevelNames

    /** Roles and grades: "小学生" ... "专八". */
    val levels: Array<String> get() = ReviewSettings.stageNames
}
