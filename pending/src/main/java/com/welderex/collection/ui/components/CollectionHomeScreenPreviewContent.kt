/*
 * Builds two sample categories and renders CollectionHomeScreen with them. The back, page-select
 * and create-category callbacks are no-op objects.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable

import com.welderex.collection.pojo.FavoriteCategory

import welderex.hub.CategoryPages

@Composable
private fun CollectionHomeScreenPreview() {
    val defaultCategory =
        FavoriteCategory(
            "没记住的单词没记住的单词没记住的单词没记住的单词",
            20
        ).also {
            // Only the first category is flagged default. The fids 1 and 2 keep the two entries
            // distinct.
            it.isDefault = true
            it.fid = 1
        }
    val importantCategory =
        FavoriteCategory("重点单词", 120).also {
            it.fid = 2
        }
    val categories = listOf(defaultCategory, importantCategory)
    CollectionHomeScreen(
        CategoryPages(categories),
        onBackToHome =
            CollectionHomeScreenPreviewNoOp,
        onSelectPageForMode =
            CollectionHomeScreenPreviewNoOpInt,
        onCreateFavoriteCategory =
            CollectionHomeScreenPreviewNoOpCategory
    )
}
