/*
 * Passes the section key and title unchanged to HomeCoursesSectionHeader.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable

@Composable
internal fun HomeCoursesSectionHeader2(sectionKey: String,
    title: String,) = HomeCoursesSectionHeader(sectionKey, title)
