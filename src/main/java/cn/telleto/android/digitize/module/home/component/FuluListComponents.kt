/*
 * Builds a two-section, tappable table of contents from two lists held by a view model, followed
 * by a fixed footer hint. CkxxMuluScreen renders each list inside a white card and hands every
 * entry to CkxxMuluItem. CkxxMuluItem and ExpandableChapter call each other, so entries nest to
 * any depth. An entry with children becomes a collapsible header; an entry without children
 * becomes a plain row. A tap at any depth travels back up through the same onClick, and the screen
 * reports it together with the top-level list it came from.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.base.compose.expandableContent
import cn.telleto.android.digitize.base.compose.HtmlText
import cn.telleto.android.digitize.module.home.vm.HomeFuluViewModel
import cn.telleto.android.digitize.pojo.FuluCkxxMenuInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AppColors

// ── Bottom page info ──────────────────────────────────────────────────────────

@Composable
fun BottomPublishInfos() {
    // The fixed 90dp height minus 12dp padding on each side leaves 66dp, and SpaceAround centres
    // the single hint line vertically within that space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .padding(12.dp),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text( text = stringResource(R.string.app_development_hint2),color =  Color(0xFF888888))
    }
}

// ── Single TOC item ───────────────────────────────────────────────────────────

@Composable
fun CkxxMuluItem(
    info: FuluCkxxMenuInfo,
    onClick: ((FuluCkxxMenuInfo) -> Unit)? = null
) {
    // A null root and an empty root both count as a leaf, so an entry with an empty child list
    // never gets an expand arrow.
    val hasChildren = !info.root.isNullOrEmpty()
    if (hasChildren) {
        // Keyed on onClick, this wrapper keeps the same lambda instance until the caller passes a
        // different callback. When onClick is null, tapping a title does nothing instead of
        // failing.
        val onClickWrapper: ((FuluCkxxMenuInfo) -> Unit) =
            remember(onClick) { { item -> onClick?.invoke(item) } }
        // The header recursion starts here; ExpandableChapter renders its children by calling
        // CkxxMuluItem again.
        ExpandableChapter(
            info = info,
            onClick = onClickWrapper,
        )
    } else {
        // The clickable modifier covers the whole leaf row, and the click reports the leaf itself.
        BookChapterItem(
            chapter = info,
            isSelected = false,
            hasVip = false,
            modifier = Modifier.clickable { onClick?.invoke(info) }
        )
    }
}

// ── Expandable chapter ────────────────────────────────────────────────────────

@Composable
fun ExpandableChapter(
    info: FuluCkxxMenuInfo,
    expand: Boolean = false,
    expandable: Boolean = false,
    emptyChildren: List<FuluCkxxMenuInfo> = emptyList(),
    emptyChildren2: List<FuluCkxxMenuInfo> = emptyList(),
    onClick: (FuluCkxxMenuInfo) -> Unit,
) {
    // Because remember has no key here, expand only seeds the first value. Later changes to the
    // parameter are ignored, and taps alone toggle the state.
    var expanded by remember { mutableStateOf(expand) }
    // The transition state is created once, with its target set to the opposite of the initial
    // expanded value.
    val transitionState = remember {
        MutableTransitionState(expanded).apply { targetState = !expanded }
    }
    val transition = updateTransition(transitionState, label = "")
    // The target angle comes from the expanded flag rather than from the transition's state. It is
    // 0 degrees when collapsed and -90 degrees when expanded, which turns the drop-down arrow
    // sideways.
    val arrowRotationDegree by transition.animateFloat(
        transitionSpec = { tween() },
        label = "",
    ) { if (!expanded) 0f else -90f }

    // A null root gives an empty child list, so the expandable area renders nothing.
    val children: List<FuluCkxxMenuInfo> = info.root ?: emptyList()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // The title uses ch first, falls back to en, and uses an empty string when both are null.
        val text = info.ch ?: info.en ?: ""
        ExpandableHeadItem(
            title = text,
            iconRotate = arrowRotationDegree,
            onClickExpand = { expanded = !expanded },
            onClickTitle = { onClick(info) },
        )

        Divider(color = AppColors.divider, thickness = 1.dp)

        // The current expanded flag is passed both as the visibility and as the initial
        // visibility.
        expandableContent(visible = expanded, initialVisibility = expanded) {
            // Each child receives the same onClick, so a tap on a deeply nested entry reaches the
            // screen unchanged.
            children.forEach { child ->
                CkxxMuluItem(info = child, onClick = onClick)
            }
        }
    }
}

@Composable
fun ExpandableHeadItem(
    title: String,
    iconRotate: Float,
    onClickExpand: () -> Unit = {},
    onClickTitle: () -> Unit = {},
) {
    val paddingY = 16.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = paddingY),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the arrow only toggles the expanded state. The arrow's rotation is applied as a
        // graphics-layer transform, so the 28dp layout slot stays the same size as it turns.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_drop_down),
            contentDescription = "",
            modifier = Modifier
                .size(28.dp)
                .graphicsLayer { rotationZ = iconRotate }
                // clickable without ripple
                .composed {
                    // Wrapping the click in composed lets each use of this modifier remember its
                    // own interaction source. Setting indication to null removes the ripple.
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                    ) { onClickExpand() }
                },
            colorFilter = ColorFilter.tint(AppColors.iconTint),
        )
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .composed {
                    // Tapping the title opens the entry through onClickTitle and leaves the
                    // expanded state unchanged.
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                    ) { onClickTitle() }
                },
            color = AppColors.textNormal,
            fontSize = 17.sp,
        )
        // This trailing arrow has no click handler, so only the left arrow and the title respond
        // to taps.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_thin_right),
            contentDescription = "ic_video_catalog_vip",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppColors.arrowTint),
        )
    }
}

@Composable
fun BookChapterItem(
    chapter: FuluCkxxMenuInfo,
    isSelected: Boolean = false,
    hasVip: Boolean = true,
    modifier: Modifier
) {
    // The caller's modifier comes first, so a clickable passed in covers the full padded row and
    // not just its content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val displayText = chapter.ch ?: chapter.en ?: ""
            // The 28dp start padding matches the 28dp width of the header arrow, which lines leaf
            // text up under header titles. The 16dp vertical padding matches the header's
            // paddingY, so rows keep an even height.
            HtmlText(
                text = displayText,
                modifier = Modifier.padding(start = 28.dp),
                color = if (isSelected) AppColors.textSelected else AppColors.textNormal,
                fontSize = 17.sp,
                fontFamily = "font/wys_lwddgjyycd.ttf"
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_thin_right),
            contentDescription = "ic_video_catalog_vip",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppColors.arrowTint),
        )
    }
}

// ── Screen ────────────────────────────────────────────────────────────────────

@Composable
fun CkxxMuluScreen(
    vm: HomeFuluViewModel,
    onClick: (List<FuluCkxxMenuInfo>, FuluCkxxMenuInfo) -> Unit,
) {
    // Both lists are read through value inside the layout, so a change in either list recomposes
    // the screen.
    val ckxxMuluList = vm.ckxxMuluList
    val oxford9List = vm.oxford9List
    Column(
        modifier = Modifier.background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
    ) {
        CkxxMuluTitle(stringResource(R.string.fulu_ckxx_title_high9))
        Card(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = Color.White,
            elevation = 0.dp
        ) {
            Column {
                // The click reports the whole top-level oxford9List even when the tapped entry is
                // nested inside a chapter.
                oxford9List.value.forEach { item ->
                    CkxxMuluItem(info = item, onClick = { clicked -> onClick(oxford9List.value, clicked) })
                }
            }
        }

        CkxxMuluTitle(stringResource(R.string.fulu_ckxx_title_middle))

        Card(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = Color.White,
            elevation = 0.dp
        ) {
            Column {
                // Taps here likewise report the full top-level ckxxMuluList, not the tapped
                // entry's own parent list.
                ckxxMuluList.value.forEach { item ->
                    CkxxMuluItem(info = item, onClick = { clicked -> onClick(ckxxMuluList.value, clicked) })
                }
            }
        }

        // The footer is placed after both cards, at the end of the column.
        BottomPublishInfos()
    }
}

@Composable
fun CkxxMuluTitle(title: String) {
    // The section title is horizontally centred with 6dp of vertical spacing above and below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = title,
            color = AppColors.titleText,
            fontSize = 15.sp,
        )
    }
}
