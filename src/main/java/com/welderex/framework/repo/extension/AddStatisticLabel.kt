/*
 * Runtime-visible annotation that attaches one statistic label string to a function.
 */
package com.welderex.framework.repo.extension

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AddStatisticLabel(
    val label: String,
)
