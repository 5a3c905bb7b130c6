/*
 * Adapts one object to many unrelated callback interfaces: camera futures, commons-lang failable
 * functions, chip, tab, menu and list listeners, a player prepare hook, purchase and sign-in
 * results, and a database corruption handler. Each instance holds two captured objects and an int
 * type. The callback that fires casts first and second to the types it needs and, where several
 * uses share one method, switches on type to pick the branch. Nothing checks the pairing at
 * construction, so an instance must be registered only for the callback its type and objects were
 * built for, or a ClassCastException surfaces when it fires. The andThen methods pass this
 * instance as their first argument.
 */
package welderex.hub;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.impl.Config;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.viewbinding.ViewBinding;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;
import androidx.window.extensions.core.util.function.Consumer;

import cn.telleto.android.digitize.databinding.FragmentCreateBookPlanBinding;
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity;
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity;
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity;
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment;
import cn.telleto.android.digitize.module.home.ui.HomeMainStudyFragment;
import cn.telleto.android.digitize.module.memorize.ui.BookPlanEditDialog;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.pojo.FuluContentInfo;
import cn.telleto.android.digitize.pojo.HomeModuleColumnBean;
import cn.telleto.android.digitize.pojo.WordExtraInfo;
import cn.telleto.android.digitize.widgets.view.EnglishWordShowSearchView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welderex.account.ui.WelderexUserCenterActivity;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.base.AppBaseViewBindingActivity;
import com.welderex.framework.repo.media.AppMediaPlayer;
import com.welderex.lib.lesson.databinding.FragmentLessonVideoPlayBinding;
import com.welderex.lib.lesson.repo.media.LessonVideoPlayFragment;
import com.welderex.log.api.WelderexLogApi;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.feature.service.AuthService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableDoubleConsumer;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableRunnable;
import org.apache.commons.lang3.function.FailableSupplier;
import org.sqlite.database.DatabaseErrorHandler;
import org.sqlite.database.bridge.WelderexDBDatabase;
import org.sqlite.database.bridge.WelderexDBOpenHelper;
import org.sqlite.database.sqlite.SQLiteDatabase;

public final class DispatchingListener implements IPlayer.OnPreparedListener, ChipGroup.OnCheckedChangeListener, CallbackToFutureAdapter.Resolver, Config.OptionMatcher, Consumer, BaseQuickAdapter.OnItemClickListener, FailableBooleanSupplier, FailableRunnable, FailableSupplier, FailableBiConsumer, FailableBiFunction, FailableConsumer, FailableDoubleConsumer, FailableIntConsumer, FailableLongConsumer, TabLayoutMediator.TabConfigurationStrategy, Functions.FailableSupplier, Functions.FailableRunnable, DatabaseErrorHandler, ActionListener2, ItemActionListener, NavigationView.OnNavigationItemSelectedListener, ActionListener {
    /**
     * First captured operand; its expected type depends on which callback fires and, for the
     * switching methods, on type.
     */
    public final Object first;
    /**
     * Second captured operand; in some branches it is passed ahead of first, for example
     * InternalImageProcessor.b receives second before first.
     */
    public final Object second;
    /**
     * Branch selector for the methods that switch on it. Any value a switch does not list takes
     * its default, so for example type 3 in attachCompleter reaches the ProcessCameraProvider
     * branch. Methods without a switch ignore it.
     */
    public final int type;

    /**
     * Stores the three values without checking them; casts happen only when a callback runs.
     */
    public DispatchingListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(double d) {
        // Hands both stored double consumers and the value to DoubleConsumerUtils.acceptBoth; type
        // is not read.
        DoubleConsumerUtils.acceptBoth((FailableDoubleConsumer) this.first, (FailableDoubleConsumer) this.second, d);
    }

    @Override // org.apache.commons.lang3.function.FailableBiConsumer
    public final FailableBiConsumer andThen(FailableBiConsumer failableBiConsumer) {
        // Passes this instance as the first argument, so the composition starts from this object's
        // accept(Object, Object), which itself pairs first and second.
        return BiConsumerUtils.andThen(this, failableBiConsumer);
    }

    @Override
    public final Object apply(Object left, Object right) {
        // Expects first to be a two-argument function and second a one-argument function; both go
        // with the arguments to BiFunctionUtils.applyThen, and its value is returned unchanged.
        return BiFunctionUtils.applyThen((FailableBiFunction) this.first, (FailableFunction) this.second, left, right);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Routes the completer to a camera helper chosen by type, and argument order differs per
        // branch. Type 2 needs a CameraX and a Context, type 4 a DefaultSurfaceProcessor and a
        // ShaderProvider, type 25 an InternalImageProcessor in first and its Request in second,
        // and anything else a ProcessCameraProvider and a CameraX. The helper's return value is
        // returned as the resolver's result.
        switch (this.type) {
            case 2:
                return CameraX.c((CameraX) this.first, (Context) this.second, completer);
            case 4:
                return DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) this.first, (ShaderProvider) this.second, completer);
            case 25:
                return InternalImageProcessor.b((ImageProcessor.Request) this.second, (InternalImageProcessor) this.first, completer);
            default:
                return ProcessCameraProvider.a((ProcessCameraProvider) this.first, completer, (CameraX) this.second);
        }
    }

    /**
     * Only option1 is read; option2 and option3 are ignored. option1 indexes the captured list
     * directly, so a value outside 0 to size minus 1 throws IndexOutOfBoundsException.
     */
    @Override
    public final void onOptionsSelected(int option1, int option2, int option3) {
        int mode = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 21:
                WelderexUserCenterActivity activity = (WelderexUserCenterActivity) first;
                List items = (List) second;
                KProperty[] properties = WelderexUserCenterActivity.properties;
                Intrinsics.g(items, "$items");
                // Type 21 passes the picked string as the first argument and leaves the other nine
                // null.
                activity.updateUserInfo((String) items.get(option1), null, null, null, null, null, null, null, null, null);
                return;
            default:
                WelderexUserCenterActivity activity2 = (WelderexUserCenterActivity) first;
                ArrayList items2 = (ArrayList) second;
                KProperty[] properties2 = WelderexUserCenterActivity.properties;
                activity2.updateUserInfo(null, (String) items2.get(option1), (String) items2.get(option1), null, null, null, null, null, null, null);
                return;
        }
    }

    @Override
    public final Object get() {
        // first is a function and second the input handed with it. Type 9 uses the helper from the
        // commons-lang function package, and every other type uses the older Functions helper.
        switch (this.type) {
            case 9:
                return Failable.m((FailableFunction) this.first, this.second);
            default:
                return Functions.c((Functions.FailableFunction) this.first, this.second);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableBooleanSupplier
    public final boolean getAsBoolean() {
        // Same split as get: type 7 passes a FailablePredicate from the function package with
        // second to Failable.p, and other types pass a Functions.FailablePredicate to Functions.k.
        switch (this.type) {
            case 7:
                return Failable.p((FailablePredicate) this.first, this.second);
            default:
                return Functions.k((Functions.FailablePredicate) this.first, this.second);
        }
    }

    @Override // com.google.android.material.chip.ChipGroup.OnCheckedChangeListener
    public final void onCheckedChanged(ChipGroup chipGroup, int i) {
        // Type 1 records the text of the checked plan-unit chip in the dialog; other types keep a
        // plan-order choice in the popup from being cleared.
        int mode = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 1:
                FragmentCreateBookPlanBinding binding = (FragmentCreateBookPlanBinding) first;
                BookPlanEditDialog dialog = (BookPlanEditDialog) second;
                Intrinsics.g(binding, "$this_apply");
                Intrinsics.g(dialog, "this$0");
                Intrinsics.g(chipGroup, "group");
                // findViewById returns null when i is not a chip inside cgPlanUnits, for instance
                // the no-selection id reported when a chip is unchecked; selectedUnit then keeps
                // its previous value.
                Chip chip = (Chip) binding.cgPlanUnits.findViewById(i);
                if (chip != null) {
                    dialog.selectedUnit = chip.getText().toString();
                    return;
                }
                return;
            default:
                CreateReviewPlanPopup popup = (CreateReviewPlanPopup) first;
                View contentView = (View) second;
                Intrinsics.g(chipGroup, "group");
                // Only the four order chip ids update selectedIndex; any other id, including the
                // no-selection id, leaves the earlier choice in place.
                switch (i) {
                    case cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.chip_plan_order_asc:
                    case cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.chip_plan_order_book:
                    case cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.chip_plan_order_desc:
                    case cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.chip_plan_order_random:
                        popup.selectedIndex = i;
                        break;
                }
                View orderGroup = contentView.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.cg_create_plan_order);
                Intrinsics.f(orderGroup, "findViewById(...)");
                // If the group's checked chip no longer matches the stored choice, the stored chip
                // is checked again. Example: the user taps the checked ascending chip and the
                // group reports no selection, but selectedIndex stays on ascending, so check
                // restores it. That check fires this listener again with the ascending id, which
                // now matches, so the re-entry stops there.
                if (((ChipGroup) orderGroup).getCheckedChipId() != popup.selectedIndex) {
                    View orderGroupAgain = contentView.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.cg_create_plan_order);
                    Intrinsics.f(orderGroupAgain, "findViewById(...)");
                    ((ChipGroup) orderGroupAgain).check(popup.selectedIndex);
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // type is ignored. first holds the tab keys and may be null, in which case every tab gets
        // null text.
        FuluContentInfo fuluContentInfo = (FuluContentInfo) this.first;
        FuluStudyActivity activity = (FuluStudyActivity) this.second;
        int flags = FuluStudyActivity.flags;
        Intrinsics.g(tab, "tab");
        String str = null;
        // list.get(i) assumes the list has at least i + 1 entries, one per tab position.
        List<String> list = fuluContentInfo != null ? fuluContentInfo.getList() : null;
        if (list != null) {
            str = list.get(i);
        }
        tab.setText(str);
        if (str != null) {
            // The raw key set above is only a placeholder; whenever a key exists it is replaced by
            // whatever titleMap.get returns for it.
            tab.setText((CharSequence) activity.getTabViewModel().titleMap.get(str));
        }
    }

    @Override
    public final void run() {
        // As with get, type only chooses between the commons-lang function package and the older
        // Functions API; second is the argument for the consumer held in first.
        switch (this.type) {
            case 8:
                Failable.l((FailableConsumer) this.first, this.second);
                return;
            default:
                Functions.g((Functions.FailableConsumer) this.first, this.second);
                return;
        }
    }

    @Override // androidx.camera.core.impl.Config.OptionMatcher
    public final boolean onOptionMatched(Config.Option option) {
        // type is ignored; the builder in first and the config in second are passed along with the
        // matched option, and the boolean result is returned as is.
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.first, (Config) this.second, option);
    }

    /**
     * type is ignored. value must be a PurchaseIntentResult or null, since any other object fails
     * the cast before the null check.
     */
    @Override
    public final void onSuccess(Object value) {
        IapResultCallback callback = (IapResultCallback) this.first;
        Activity activity = (Activity) this.second;
        Result result = (PurchaseIntentResult) value;
        Intrinsics.g(activity, "$activity");
        // A null result reports failure with no exception and starts no resolution.
        if (result == null) {
            callback.onFail(null);
            return;
        }
        // callback.onSuccess runs only if startResolution returns normally. If either call throws,
        // the exception is logged under the IapRequestHelper tag and passed to onFail, so an
        // exception thrown inside onSuccess also leads to onFail.
        try {
            IapStatusResolver.startResolution(activity, result.getStatus(), 4002);
            callback.onSuccess(result);
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("IapRequestHelper", e);
            callback.onFail(e);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableConsumer
    public final void accept(Object value) {
        // Type 5 treats the incoming value as a List for the window embedding callback; other
        // types forward it to both stored consumers.
        switch (this.type) {
            case 5:
                EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.first, (EmbeddingCompat) this.second, (List) value);
                return;
            default:
                ConsumerUtils.acceptBoth((FailableConsumer) this.first, (FailableConsumer) this.second, value);
                return;
        }
    }

    @Override
    public final FailableDoubleConsumer andThen(FailableDoubleConsumer failableDoubleConsumer) {
        // Composition starts from this instance's accept(double), which pairs the two stored
        // double consumers.
        return DoubleConsumerUtils.andThen(this, failableDoubleConsumer);
    }

    @Override // org.sqlite.database.DatabaseErrorHandler
    public final void onCorruption(SQLiteDatabase sQLiteDatabase) {
        // type is ignored. first is an array of WelderexDBDatabase and second the open-helper
        // callback, and both are passed with the corrupted database.
        WelderexDBOpenHelper.OpenHelper.a((WelderexDBDatabase[]) this.first, (SupportSQLiteOpenHelper.Callback) this.second, sQLiteDatabase);
    }

    @Override
    public final void onFailure(Exception exc) {
        // Only an ApiException restarts sign-in, by launching the service's sign-in intent for a
        // result with request code 10501. Any other failure is dropped without logging or
        // feedback.
        AuthService authService = (AccountAuthService) this.first;
        ComponentActivity activity = (AppBaseViewBindingActivity) this.second;
        if (exc instanceof ApiException) {
            activity.startActivityForResult(authService.getSignInIntent(), 10501);
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Type 6 opens a word page for a search result; other types clear the home video tip and
        // forward the click to the column fragment.
        int mode = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 6:
                EnglishWordShowSearchView searchView = (EnglishWordShowSearchView) first;
                Context context = (ContextWrapper) second;
                BaseQuickAdapter wordAdapter = searchView.wordAdapter;
                // A missing adapter or a null item at position i both end the click with no
                // action.
                DictWord dictWord = (DictWord) (wordAdapter != null ? wordAdapter.getItem(i) : null);
                if (dictWord == null) {
                    return;
                }
                String uwid = dictWord.getUwid();
                // A null or empty uwid also ends the click, and the search view is not dismissed
                // in that case.
                if (uwid != null && uwid.length() != 0) {
                    WordExtraInfo wordExtraInfo = new WordExtraInfo(dictWord.getUwid());
                    // The environment's gtype id picks the target screen. Both screens get the
                    // same WordExtraInfo under extra_data, but only the WordPagesActivity intent
                    // adds the extra flag.
                    if (WelderexAppEnvApi.Companion.getGtypeId() == 8207) {
                        Intent intent = new Intent(context, WordPagesActivity.class);
                        intent.putExtra("extra_data", wordExtraInfo);
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, WordSearchV5Activity.class);
                        intent.putExtra("extra_data", wordExtraInfo);
                        context.startActivity(intent);
                    }
                    // Dismissal runs only after startActivity, so it happens only after a word
                    // page has been launched.
                    if (searchView.dismissCallBack != null) {
                        searchView.dismissCallBack.invoke();
                    }
                }
                return;
            default:
                HomeMainStudyFragment fragment = (HomeMainStudyFragment) first;
                HomeModuleColumnBean data = (HomeModuleColumnBean) second;
                KProperty[] properties = HomeMainStudyFragment.properties;
                // The tip flag is written false and then read back through the same delegate, so
                // data receives whatever the delegate reports after the write.
                fragment.videoTipShow.setValue(Boolean.FALSE, properties[1]);
                data.setShowTip((Boolean) fragment.videoTipShow.getValue(properties[1]));
                HomeColumnFragment homeColumnFragment = fragment.columnFragment;
                // Without a column fragment or its click handler, the tap goes no further.
                if (homeColumnFragment != null && homeColumnFragment.adapterClickHandler != null) {
                    homeColumnFragment.adapterClickHandler.onItemClick(baseQuickAdapter, view, i);
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // type is ignored; the result of NavigationUI.a with the captured controller and view
        // decides whether the selection is reported as handled.
        return NavigationUI.a((NavController) this.first, (NavigationView) this.second, menuItem);
    }

    @Override // com.aliyun.player.IPlayer.OnPreparedListener
    public final void onPrepared() {
        // type is ignored. The player listener is notified first, before any track selection takes
        // place.
        AppMediaPlayer appMediaPlayer = (AppMediaPlayer) this.first;
        IPlayer iPlayer = (AliPlayer) this.second;
        WelderexLogApi.INSTANCE.debug(appMediaPlayer.getLogTag(), "onPrepared()");
        PlayerEventListener listener = appMediaPlayer.playerListener;
        if (listener != null) {
            listener.onPrepared();
        }
        // Read before selection so it can serve both as the fallback and as the track reported
        // when media info is missing.
        TrackInfo trackInfo = iPlayer.currentTrack(TrackInfo.Type.TYPE_VOD);
        MediaInfo mediaInfo = iPlayer.getMediaInfo();
        if (mediaInfo != null) {
            // Prefer the SD track, falling back to the current one
            TrackInfo selectedTrack = null;
            // Scans in list order and stops at the first track whose definition equals SD,
            // ignoring case. For tracks HD, sd, LD the second is chosen and its index is passed to
            // selectTrack.
            Iterator<TrackInfo> it = mediaInfo.getTrackInfos().iterator();
            while (true) {
                if (it.hasNext()) {
                    TrackInfo candidate = it.next();
                    if ("SD".equalsIgnoreCase(candidate.vodDefinition)) {
                        selectedTrack = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (selectedTrack == null) {
                selectedTrack = trackInfo;
            }
            // With no SD track and no current track, no selection is made and the fragment's
            // definition text receives null.
            if (selectedTrack != null) {
                iPlayer.selectTrack(selectedTrack.index);
            }
            LessonVideoPlayFragment lessonVideoPlayFragment = appMediaPlayer.lessonFragment;
            if (lessonVideoPlayFragment != null) {
                List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                ViewBinding binding = lessonVideoPlayFragment.binding;
                Intrinsics.d(binding);
                ((FragmentLessonVideoPlayBinding) binding).loadingView.setVisibility(8);
                // The fragment receives the full track list from mediaInfo alongside the chosen
                // track.
                lessonVideoPlayFragment.trackList = trackInfos;
                lessonVideoPlayFragment.updateDefinitionText(selectedTrack);
            }
        }
        // getMediaInfo is queried again rather than reusing mediaInfo. When it is null, the
        // fragment gets no track list and the current track as its definition.
        if (iPlayer.getMediaInfo() == null) {
            LessonVideoPlayFragment lessonVideoPlayFragment2 = appMediaPlayer.lessonFragment;
            if (lessonVideoPlayFragment2 != null) {
                ViewBinding binding2 = lessonVideoPlayFragment2.binding;
                Intrinsics.d(binding2);
                ((FragmentLessonVideoPlayBinding) binding2).loadingView.setVisibility(8);
                lessonVideoPlayFragment2.trackList = null;
                lessonVideoPlayFragment2.updateDefinitionText(trackInfo);
            }
        }
    }

    @Override // org.apache.commons.lang3.function.FailableIntConsumer
    public final void accept(int i) {
        // Same pairing as accept(double), for int values, through FailableIntConsumers.acceptBoth.
        FailableIntConsumers.acceptBoth((FailableIntConsumer) this.first, (FailableIntConsumer) this.second, i);
    }

    @Override // org.apache.commons.lang3.function.FailableBiFunction
    public final FailableBiFunction andThen(FailableFunction failableFunction) {
        // Composes this bi-function, whose apply already chains first and second, with a further
        // one-argument function.
        return BiFunctionUtils.andThen(this, failableFunction);
    }

    @Override
    public final void accept(Object left, Object right) {
        // Expects first and second to be bi-consumers; both go with the two arguments to
        // BiConsumerUtils.acceptBoth.
        BiConsumerUtils.acceptBoth((FailableBiConsumer) this.first, (FailableBiConsumer) this.second, left, right);
    }

    @Override // org.apache.commons.lang3.function.FailableConsumer
    public final FailableConsumer andThen(FailableConsumer failableConsumer) {
        // Composition starts from this instance's accept(Object), which for type 5 is the
        // embedding branch rather than the consumer pair.
        return ConsumerUtils.andThen(this, failableConsumer);
    }

    @Override // org.apache.commons.lang3.function.FailableIntConsumer
    public final FailableIntConsumer andThen(FailableIntConsumer failableIntConsumer) {
        return FailableIntConsumers.andThen(this, failableIntConsumer);
    }

    @Override // org.apache.commons.lang3.function.FailableLongConsumer
    public final void accept(long j) {
        // Long counterpart of accept(int), using FailableLongConsumers.acceptBoth.
        FailableLongConsumers.acceptBoth((FailableLongConsumer) this.first, (FailableLongConsumer) this.second, j);
    }

    @Override // org.apache.commons.lang3.function.FailableLongConsumer
    public final FailableLongConsumer andThen(FailableLongConsumer failableLongConsumer) {
        return FailableLongConsumers.andThen(this, failableLongConsumer);
    }
}
