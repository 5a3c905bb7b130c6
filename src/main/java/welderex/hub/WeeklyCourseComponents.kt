/*
 * Shows a list of course entries as cards in a grid whose column count depends on the screen's
 * smallest width. CourseListScreen takes the view model's module list and puts one CourseItemCard
 * per entry into VerticalGrid, in list order. Each card shows a title and introduction, a cover
 * image, and a title from recommendTodayInfo. Tapping the card body or its small outlined button
 * passes the entry and its video to the caller's callback. The cover loads asynchronously from
 * course.cover when it is set, with coverRes as placeholder and error image; when cover is null,
 * coverRes is drawn directly.
 */
package welderex.hub

import androidx.compose.foundation.BorderStroke
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.HomeModuleInfo

/**
 * Draws one course entry and reports taps through onClick as (entry, entry.video); video may be
 * null and is passed through unchanged.
 */
@Composable
fun CourseItemCard(course: HomeModuleInfo.HomeModuleIntroInfo, onClick: (HomeModuleInfo.HomeModuleIntroInfo, String?) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),

        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        content = {

            Column(modifier = Modifier.clickable { onClick(course, course.video) }, verticalArrangement = Arrangement.Top) {
                //Card的内容布局
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                ) {
                    // At the top, title and introduction
                    Column(Modifier.padding(start = 8.dp, end = 8.dp)) {
                        // A null title shows as empty text, so the header row keeps its layout.
                        Text(
                            course?.title ?: "",
                            color = ColorPalette.color06,
                            fontSize = 18.sp,
                            fontWeight = FontWeight(500),
                        )
                        Text(
                            text = course?.introduction?:"",
                            Modifier.padding(top= 4.dp),
                            color = Color.Gray,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                        )
                    }
                    // This button sits at the box's top-end corner over the text column. It calls
                    // onClick with the same arguments as the card-wide clickable, so either tap
                    // gives the caller the same result.
                    TextButton(
                        onClick = { onClick(course, course.video) },
                        Modifier
                            .align(Alignment.TopEnd)
                            .width(44.dp)
                            .height(20.dp),
                        border = BorderStroke(1.dp, ColorPalette.color08),
                        contentPadding = PaddingValues(0.dp)  // 去掉内部空白
                        , content = {Text( text = "去上课",
                        color = ColorPalette.color08,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400))}
                    )
                }

                // In the center, image
                if (course.cover==null) {
                    // With no remote cover URL, the bundled coverRes image is drawn directly and
                    // nothing is loaded over the network.
                    androidx.compose.foundation.Image(painter = painterResource(course.coverRes),
                        contentDescription = null, modifier = Modifier.fillMaxWidth().padding(horizontal= 10.dp).run{this},
                        contentScale = ContentScale.Fit)
                }else{

                    // The request is built with the application instance from BaseApplication
                    // rather than a context taken from the composition.
                    val request = ImageRequest.Builder(BaseApplication.getInstance()).data(course.cover)
                    AsyncImage(
                        modifier = Modifier.fillMaxWidth().padding(horizontal= 10.dp),
                        model = request.build(),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        placeholder = painterResource(course.coverRes),
                        error = painterResource(course.coverRes),
                    )
                }

                // At the bottom, title
                Column(Modifier.padding(start = 18.dp, top = 9.dp, bottom = 18.dp)) {
                    // Shows empty text when recommendTodayInfo or its title is null.
                    Text(
                        text = course.recommendTodayInfo?.title?:"",
                        color = ColorPalette.color06,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                    )
                }
            }

        },
    )
}

@Composable
fun CourseListScreen(viewModel: HomeModuleViewModel, onModuleClick: (HomeModuleInfo.HomeModuleIntroInfo, String?) -> Unit) {
    // Devices whose smallest width is at least 700dp get two columns. For example, 800 gives 2 and
    // 411 gives 1.
    val columns = if (LocalConfiguration.current.smallestScreenWidthDp >= 700)  2 else 1
    // remember keeps the list reference from the first composition, so a later reassignment of
    // viewModel.moduleList is not picked up by this state.
    val moduleListState = remember {
        mutableStateOf(viewModel.moduleList)
    }
    // Cards are emitted in list order, and each card gets the caller's onModuleClick unchanged.
    VerticalGrid(Modifier.padding(horizontal = 4.dp), columns = columns ) {
        for (item in moduleListState.value) {
            CourseItemCard(item, onClick = onModuleClick)
        }
    }
}
