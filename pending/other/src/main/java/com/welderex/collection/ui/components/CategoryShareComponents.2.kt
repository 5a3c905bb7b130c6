/*
 * Renders a white, rounded share card with a "Send Collection" button below it, and turns a button
 * tap into a bitmap passed to the caller. The tap sets a remembered flag, which removes the button
 * on the next composition. A LaunchedEffect keyed on that flag then draws the hosting view into a
 * bitmap and hands it to onShareClick. A small clickable Box wrapper is also provided.
 */
package com.welderex.collection.ui.components

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.drawToBitmap
import welderex.hub.clipRounded

@Composable
fun CategoryShareDialog(
    categoryName: String,
    creatorName: String,
    wordCount: String,
    bitmap: Bitmap? = null,
    expireDate: String,
    appName: String,
    app: String,
    onShareClick: (Bitmap?) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Starts false and is set true only by the button; nothing here resets it, so after one tap
    // the button stays gone and the share callback fires once.
    val shouldCapture = remember { mutableStateOf(false) }
    // The Android View hosting this composition; drawToBitmap renders this whole view, not only
    // the card.
    val view = LocalView.current

    Column(
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card is fixed at 300dp wide with 10-radius corners; padding(0.dp) adds no inset.
        ConstraintLayout(
            modifier = Modifier
                .width(300.dp)
                .clipRounded(10)
                .background(Color.White)
                .padding(0.dp)
        ) {
            CategoryShareDialogContent(
                categoryName,
                wordCount,
                creatorName,
                expireDate,
                appName,
                app,
                bitmap,
                onCloseClick
            )
        }

        // The share button is hidden while the dialog is being captured.
        if (!shouldCapture.value) {
            Button(
                onClick = { shouldCapture.value = true },
                modifier = Modifier
                    .width(240.dp)
                    .height(50.dp)
                    .clipRounded(8),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFF2F8EF0)
                )
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = "Send Collection",
                        fontSize = 20.sp,
                        color = Color.White
                    )
                }
            }
        }
    }

    // Reading the state here makes its value the effect key, so the effect relaunches each time
    // the flag changes.
    val currentShouldCapture = shouldCapture.value
    LaunchedEffect(currentShouldCapture) {
        // On first composition the key is false and nothing is captured; only after the tap flips
        // it to true does the relaunched effect draw and share.
        if (shouldCapture.value) {
            onShareClick(view.drawToBitmap())
        }
    }
}

/**
 * The caller's modifier is applied before clickable, so the whole Box area, including any padding
 * passed in, responds to taps.
 */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier.clickable(onClick = onClick)
    ) {
        content()
    }
}
