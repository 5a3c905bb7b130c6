// The app's grant-id names (class missing from the tree): the ids the home course page compares a lesson's grant against.
package cn.telleto.android.digitize.module.home.fragment

object Constants {
    // Each value is its own name: the app's server hands out these ids under the same names.
    const val Chinese_Grade_Exams_Grant_ID = "Chinese_Grade_Exams_Grant_ID"

    // Each value is its own name: the app's server hands out these ids under the same names.
    const val ONE_TIME_Grant_ID = "ONE_TIME_Grant_ID"
}
