package com.welderex.collection.ui.components

import com.welderex.collection.pojo.FavoriteCategory

/** Whether [category] holds anything to review, play or dictate (its item count is above zero). */
fun validateNotEmpty(category: FavoriteCategory): Boolean = category.num > 0
