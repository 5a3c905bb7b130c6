package com.welderex.collection.ui.components

import androidx.compose.ui.graphics.Color

// Colours shared by the collection composables: the app's primary blue and the light divider grey.
val PrimaryColor = Color(0xFF2F8EF0)
val DividerColor = Color(0xFFEDEDED)
