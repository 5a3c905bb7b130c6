/*
 * Bundles seven UI actions into one Runnable, chosen by the type code. Three cases call static
 * helpers of UI library classes. The others move a review pager, scroll a school book list to a
 * queried book, post follow-up work for a voice translation screen, or count the pages of a web
 * view. Each case casts source to its own class, so source must match the type code.
 */
package welderex.hub;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.databinding.FragmentSchoolBookSelectBinding;
import cn.telleto.android.digitize.module.home.adapter.MemorizeColumnAdapter;
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity;
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookSelectFragment;
import cn.telleto.android.digitize.pojo.StudyBookEntity;
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welderex.lib.ocr.VoiceTranslationActivity;
import com.welderex.log.api.WelderexLogApi;
import com.welderex.policy.ui.AppWebShowActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

public final class UiActionRunnable2 implements Runnable {
    public final int type;
    public final Object source;

    public UiActionRunnable2(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i;
        // Types 0 to 5 have their own cases, and every other value runs the web page case.
        switch (this.type) {
            case 0:
                AndroidComposeViewAccessibilityDelegateCompat.b((AndroidComposeViewAccessibilityDelegateCompat) this.source);
                return;
            case 1:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.source);
                return;
            case 2:
                ContentLoadingProgressBar.d((ContentLoadingProgressBar) this.source);
                return;
            case 3:
                // Jumps the review pager to the pending selectedIndex without a smooth scroll,
                // then sets selectedIndex back to -1 once it has been applied.
                UserReviewIndexActivity userReviewIndexActivity = (UserReviewIndexActivity) this.source;
                NullChecks.g(userReviewIndexActivity, "");
                ((ViewPager2) userReviewIndexActivity.findCachedView(R.id.vp_review_index)).setCurrentItem(userReviewIndexActivity.selectedIndex, false);
                userReviewIndexActivity.selectedIndex = -1;
                return;
            case 4:
                SchoolBookSelectFragment schoolBookSelectFragment = (SchoolBookSelectFragment) this.source;
                NullChecks.g(schoolBookSelectFragment, "");
                String str = schoolBookSelectFragment.getViewModel().query;
                // A null or empty query does nothing. Otherwise i becomes the position of the
                // first book whose id passes the NullChecks.b test against the query, or -1 after
                // a full scan with no match. It stays 0 when the adapter or its data is null.
                if (str != null && str.length() != 0) {
                    i = 0;
                    BaseQuickAdapter othersAdapter = schoolBookSelectFragment.getOthersAdapter();
                    if (othersAdapter != null) {
                        List<MultiItemEntity> data = othersAdapter.getData();
                        if (data != null) {
                            Iterator<MultiItemEntity> it = data.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    MultiItemEntity next = it.next();
                                    if (next instanceof StudyCategoryChildBean) {
                                        StudyBookEntity bookInfo = ((StudyCategoryChildBean) next).getBookInfo();
                                        if (NullChecks.b(bookInfo != null ? bookInfo.getBookId() : null, schoolBookSelectFragment.getViewModel().query)) {
                                            break;
                                        }
                                    }
                                    // Every entry counts toward the position, including entries
                                    // that are not StudyCategoryChildBean, so i indexes the
                                    // adapter's full data list; a match at the third entry leaves
                                    // i at 2.
                                    i++;
                                } else {
                                    i = -1;
                                    break;
                                }
                            }
                        }
                    }
                    // A negative index skips the scroll, but handleBookSelection below still
                    // receives -1.
                    if (i >= 0) {
                        ((FragmentSchoolBookSelectBinding) schoolBookSelectFragment.getBinding()).rvSchoolBooksOthers.smoothScrollToPosition(i);
                    }
                    MemorizeColumnAdapter othersAdapter2 = schoolBookSelectFragment.getOthersAdapter();
                    // The query is read from the view model again, and a null is replaced, so
                    // handleBookSelection always gets a non-null string.
                    String str2 = schoolBookSelectFragment.getViewModel().query;
                    if (str2 == null) {
                        str2 = "";
                    }
                    schoolBookSelectFragment.handleBookSelection(str2, i, othersAdapter2);
                }
                return;
            case 5:
                VoiceTranslationActivity voiceTranslationActivity = (VoiceTranslationActivity) this.source;
                KProperty<Object>[] kPropertyArr3 = VoiceTranslationActivity.$$delegatedProperties;
                NullChecks.g(voiceTranslationActivity, "");
                // The follow-up work is posted to containerView's queue rather than run here, so
                // it runs on a later pass of the UI loop.
                voiceTranslationActivity.getBinding().containerView.post(new ViewActionRunnable(voiceTranslationActivity, 2));
                return;
            default:
                AppWebShowActivity appWebShowActivity = (AppWebShowActivity) this.source;
                appWebShowActivity.pageState = 1;
                // measure(0, 0) passes UNSPECIFIED specs, so the measured height read below is not
                // capped by the view's bounds, while pageHeight comes from the laid-out height.
                ViewGroup viewGroup = appWebShowActivity.gestureView;
                if (viewGroup != null) {
                    viewGroup.measure(0, 0);
                }
                ViewGroup viewGroup2 = appWebShowActivity.gestureView;
                NullChecks.d(viewGroup2);
                appWebShowActivity.pageHeight = ((WebView) viewGroup2).getHeight();
                ViewGroup viewGroup3 = appWebShowActivity.gestureView;
                NullChecks.d(viewGroup3);
                int measuredHeight = ((WebView) viewGroup3).getMeasuredHeight();
                appWebShowActivity.contentHeight = measuredHeight;
                int i2 = appWebShowActivity.pageHeight;
                // totalPages starts at 1 and stays 1 when either height is zero or negative.
                int i3 = 1;
                if (measuredHeight > 0 && i2 > 0) {
                    i3 = 0;
                    int i4 = measuredHeight;
                    // Each pass counts a page. While the content is taller than a page and the
                    // remainder plus pageSpacing still fills a page, one page height is subtracted
                    // and spacing is added back after the first page. For content 2500, page 1000
                    // and spacing 20, the remainder is 1500, then 520, and 540 ends the loop at 3
                    // pages. Content no taller than a page gives 1.
                    while (true) {
                        i3++;
                        int i5 = appWebShowActivity.pageSpacing;
                        if (measuredHeight > i2 && i4 + i5 >= i2) {
                            i4 = (i4 - i2) + (i3 == 1 ? 0 : i5);
                            WelderexLogApi.INSTANCE.error(appWebShowActivity.logTag(), "getTotalPages() left pageHeight=" + i2 + " canvasLeftHeight=" + i4 + " pages=" + i3);
                        } else {
                            WelderexLogApi.INSTANCE.error(appWebShowActivity.logTag(), "getTotalPages() contentHeight=" + (measuredHeight + i5) + " pageHeight=" + i2 + " pages=" + i3);
                            break;
                        }
                    }
                }
                appWebShowActivity.totalPages = i3;
                WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
                String logTag = appWebShowActivity.logTag();
                StringBuilder sb = new StringBuilder("gestureView(");
                sb.append(appWebShowActivity.gestureView);
                sb.append(") pageHeight(");
                sb.append(appWebShowActivity.pageHeight);
                sb.append(") contentHeight(");
                ViewGroup viewGroup4 = appWebShowActivity.gestureView;
                WebView webView = viewGroup4 instanceof WebView ? (WebView) viewGroup4 : null;
                sb.append(webView != null ? Integer.valueOf(webView.getContentHeight()) : null);
                sb.append(") contentHeight(");
                sb.append(appWebShowActivity.contentHeight);
                sb.append(") totalPages(");
                sb.append(appWebShowActivity.totalPages);
                sb.append(')');
                welderexLogApi.error(logTag, sb.toString());
                // With no usable page height, no content height or only one page, gestureView is
                // set to null; otherwise it is kept.
                if (appWebShowActivity.pageHeight <= 0 || appWebShowActivity.contentHeight <= 0 || appWebShowActivity.totalPages <= 1) {
                    appWebShowActivity.gestureView = null;
                    return;
                }
                return;
        }
    }
}
