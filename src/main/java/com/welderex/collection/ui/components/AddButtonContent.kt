/*
 * Draws the body of an add button as a centred vertical stack: a 24 dp icon, an 8 dp gap, then 14
 * sp text, with the icon and the text tinted the same colour. The single constructor value text is
 * both the visible label and the icon's content description, so changing it updates both together.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import welderex.hub.R

/**
 * 添加按钮内容
 */
class AddButtonContent(
    private val text: String
) {
    /**
     * Declared as a ColumnScope extension, so it can only be invoked inside a Column's content
     * lambda. The inner Column fills the available size and adds 16 dp of padding before centring
     * its children.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_collect_add),
                contentDescription = text,
                modifier = Modifier.size(24.dp),
                tint = Color(0xFF727272)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = text,
                color = Color(0xFF727272),
                fontSize = 14.sp
            )
        }
    }
}
