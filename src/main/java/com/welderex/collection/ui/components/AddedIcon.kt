/*
 * Draws a 24 dp image, as a composable lambda object, whose drawable depends on an added flag
 * captured at construction.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welderex.collection.R

private class AddedIcon(
    private val added: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // True picks the selected drawable and false the unselected one; the flag is fixed per
        // instance, so a changed flag needs a new instance.
        val iconRes = if (added) R.drawable.ic_inport_select else R.drawable.ic_inport_unselect
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
