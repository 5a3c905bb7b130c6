/*
 * Runs one deferred action on a stored target, chosen by kind. There are 21 branches: kinds 0 to
 * 19, plus a default for every other value, including negatives. Each branch casts the target to
 * the type it expects, so a target of the wrong type throws ClassCastException when run. Several
 * branches call static helpers on library classes. The rest act directly: relayouts, scrolls,
 * hiding views, releasing resources and loading a local error page.
 */
package welderex.hub;

import android.view.Surface;
import android.webkit.WebView;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.processing.SettableSurface;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;

import cn.telleto.android.digitize.databinding.ActivityUserInfoCollectBinding;
import cn.telleto.android.digitize.databinding.FragmentDictIndexBinding;
import cn.telleto.android.digitize.databinding.FragmentSearchPadBinding;
import cn.telleto.android.digitize.module.base.BaseVmDbFragment;
import cn.telleto.android.digitize.module.dict.ui.WordSearchPadFragment;
import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment;
import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity;
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity;
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity;

import com.google.android.material.search.SearchBar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.reflect.KProperty;

import org.apache.commons.lang3.concurrent.TimedSemaphore;

public final class DeferredAction implements Runnable {

    /**
     * Selects the branch in run; fixed at construction.
     */
    public final int kind;

    /**
     * Object the action applies to; its type must match the branch selected by kind.
     */
    public final Object target;

    /**
     * The argument order is target first, then kind.
     */
    public DeferredAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TabLayout tabLayout = (TabLayout) obj;
                // Branches with this check throw NullPointerException on a null target before
                // doing anything.
                Intrinsics.checkNotNullParameter(tabLayout, "$tabLayout");
                tabLayout.requestLayout();
                return;
            case 1:
                SearchBar.b((SearchBar) obj);
                return;
            case 2:
                SettableSurface.c((DeferrableSurface) obj);
                return;
            case 3:
                ((WebView) obj).loadUrl("file:///android_asset/html/welderex_mall_error.html");
                return;
            case 4:
                SurfaceProcessorNode.a((SurfaceProcessorNode) obj);
                return;
            case 5:
                SurfaceRequest.c((SurfaceRequest) obj);
                return;
            case 6:
                TextInputLayout.a((TextInputLayout) obj);
                return;
            case 7:
                TextInputServiceAndroid.a((TextInputServiceAndroid) obj);
                return;
            case 8:
                ((TimedSemaphore) obj).endOfPeriod();
                return;
            case 9:
                ActivityUserInfoCollectBinding binding = (ActivityUserInfoCollectBinding) obj;
                KProperty[] kPropertyArr = UserInfoCollectActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Scrolls vertically to the top edge of the third role list, measured by getTop
                // relative to that list's parent; the x offset stays 0.
                binding.svUserRoleRoot.smoothScrollTo(0, binding.rvUserRoleThird.getTop());
                return;
            case 10:
                ViewPager2 vp = (ViewPager2) obj;
                int i2 = UserReviewIndexActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(vp, "$vp");
                vp.requestTransform();
                return;
            case 11:
                ((Surface) obj).release();
                return;
            case 12:
                VideoPlayerActivity activity = (VideoPlayerActivity) obj;
                int i3 = VideoPlayerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Hides both views with GONE (8), so they also stop taking layout space.
                activity.getDatabind().setVisibility(8);
                activity.getOverlayView().setVisibility(8);
                return;
            case 13:
                WindowAreaControllerImpl.b((WindowAreaPresentationSessionCallback) obj);
                return;
            case 14:
                WindowAreaControllerImpl.a((WindowAreaSessionCallback) obj);
                return;
            case 15:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) obj);
                return;
            case 16:
                BaseVmDbFragment fragment = (WordSearchPadFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((FragmentSearchPadBinding) fragment.getDataBinding()).searchView.requestLayout();
                return;
            case 17:
                BaseVmDbFragment listFragment = (WordsIndexListFragment) obj;
                AppManager pool = WordsIndexListFragment.sharedPool;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                // The layout manager is null until one is set, and then the scroll is skipped.
                RecyclerView.LayoutManager layoutManager = ((FragmentDictIndexBinding) listFragment.getDataBinding()).recycleView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                    return;
                }
                return;
            case 18:
                ((SafeCloseImageReaderProxy) obj).safeClose();
                return;
            case 19:
                com.huawei.hms.network.embedded.ad.a((com.huawei.hms.network.embedded.ad) obj);
                return;
            // Any kind other than 0 to 19 lands here, so a wrong kind paired with a target of
            // another type fails with ClassCastException.
            default:
                com.huawei.hms.network.embedded.fb.a((com.huawei.hms.network.embedded.fb) obj);
                return;
        }
    }
}
