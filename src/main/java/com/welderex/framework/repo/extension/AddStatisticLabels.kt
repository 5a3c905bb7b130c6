/*
 * Runtime-visible annotation that attaches several statistic label strings to a function.
 */
package com.welderex.framework.repo.extension

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AddStatisticLabels(
    val label: Array<String>,
)
