package welderex.hub

/** Licence checks of the study modules ([StudyColumnHelper.StudyHelper.isAuthorized]). */
object LicenseChecker {
    @JvmField
    val StudyHelper = StudyColumnHelper.StudyHelper
}
