/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and an
 * int type, and each interface method casts target to the class it expects and works on it.
 * Methods that several screens share (bitmap capture, index scrolling, tip hiding, item clicks,
 * retry) branch on type to pick the target class, so the type given at construction must match the
 * target passed with it. Some constructors build their own target: a LinkedHashMap for type 19, a
 * CountDownLatch for 26, a derived key for 20, an 8-byte ByteBuffer by default, and a bundled
 * output object for 27. Calling a method whose expected target class differs from the stored one
 * fails with ClassCastException.
 */
package welderex.hub;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.databinding.FragmentDictIndexBinding;
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment;
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5CategorysFragment;
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity;
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity;
import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment;
import cn.telleto.android.digitize.module.dict.vm.DictIndexViewModel;
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity;
import cn.telleto.android.digitize.module.init.vm.UserInfoCollectViewModel;
import cn.telleto.android.digitize.module.lesson.ui.ReviewWordsListFragment;
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageListFragment;
import cn.telleto.android.digitize.pojo.WordDiscriminationHeaderInfo;
import cn.telleto.android.digitize.pojo.WordIndexHeaderInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.contrarywind.view.WheelView;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxx;
import com.google.android.gms.internal.mlkit_vision_barcode.zzya;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.welderex.framework.ui.fragment.AppInputPanelFragment;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentPhotoRecognizeBinding;
import com.welderex.lib.ocr.OcrRecognitionActivity;
import com.welderex.lib.ocr.OcrTextRecognitionDialogFragment;
import com.welderex.lib.ocr.PhotoHmsTranslationActivity;
import com.welderex.lib.ocr.callback.OcrInitCallback;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;
import com.iflytek.cloud.RequestListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.msc.util.log.DebugLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.EmptyList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LateInitHolder implements OcrInitCallback, WheelSelectionListener, ActionCallback, SynthesisProgressListener, BitmapCallback, BarcodeSource, ScrollHelper, DatabaseAction, VisibilityListener, OptionUpdater, InputPanelListener, ViewListener, HandlerLookup, UploadListener, BiConsumerCallback, ServiceRegistry, SuccessListener, FailureListener, CompletionListener, LatchCallback {
    /**
     * Selects the branch in the switch-based methods (3, 8, 10 and 13 choose screens, 7 changes
     * toString) and records which constructor built the target (19, 20, 26, 27).
     */
    public final int type;
    /**
     * Single object every method casts to its own expected class. It is public and non-final, so
     * it can be assigned after construction; the (int, boolean) constructor leaves it null until
     * then.
     */
    public Object target;

    @Override
    public void onAction() {
        ((PayTask) this.target).dismissLoading();
    }

    /**
     * Writes the TelemetryData target into a request parcel from the proxy, then sends it with
     * transaction code 1, flag 1 and no reply parcel. The task is completed with a null result
     * only after transact returns, so a failed send never reports success.
     */
    @Override
    public void accept(Object clientObject, Object taskSourceObject) {
        try {
            TelemetryClient client = (TelemetryClient) clientObject;
            TaskSource taskSource = (TaskSource) taskSourceObject;
            RemoteServiceProxy proxy = (RemoteCallStub) client.n();
            TelemetryData telemetryData = (TelemetryData) this.target;
            Parcel requestParcel = proxy.createRequestParcel();
            ParcelHelper.writeParcelable(requestParcel, telemetryData);
            // The finally block recycles the request parcel even when transact throws, so the
            // pooled parcel is not leaked on failure.
            try {
                proxy.remote.transact(1, requestParcel, null, 1);
            } finally {
                requestParcel.recycle();
            }
            taskSource.task.setResult(null);
        } catch (Throwable throwable) {
            // Checked throwables reach the caller unwrapped, because rethrow throws them through
            // an unchecked type.
            throw rethrow(throwable);
        }
    }

    /**
     * Keeps a dependent wheel in step with the parent wheel: index picks the child list, the child
     * wheel gets a new adapter over it, and the selection is either reset to 0 or kept and clamped
     * to the list's last index. When a third level exists, the chosen child index cascades to
     * childSelectedListener in the same way. If childOptions is null, nothing changes.
     */
    @Override
    public void updateCityWheel(int index) {
        LinkedWheelOptions wheelOptions = (LinkedWheelOptions) this.target;
        List childOptions = wheelOptions.childOptions;
        WheelView childWheel = wheelOptions.childWheel;
        if (childOptions != null) {
            int currentItem;
            if (!wheelOptions.resetChildOnChange) {
                currentItem = childWheel.getCurrentItem();
                // Clamp example: the new child list has 4 entries and the wheel sits at 6, so 6 >=
                // 3 moves it to 3; a wheel at 2 stays at 2.
                if (currentItem >= ((List) wheelOptions.childOptions.get(index)).size() - 1) {
                    currentItem = ((List) wheelOptions.childOptions.get(index)).size() - 1;
                }
            } else {
                currentItem = 0;
            }
            childWheel.setAdapter(new MultiRoleHelper((List) wheelOptions.childOptions.get(index), 6));
            childWheel.setCurrentItem(currentItem);
            if (wheelOptions.grandchildOptions != null) {
                wheelOptions.childSelectedListener.updateCityWheel(currentItem);
            }
        }
    }

    /**
     * Handles one chunk of synthesis progress. It packs the positions and spell info into a
     * Bundle, notifies the session's handler as message 2 only when a listener is set, then
     * appends the audio to the session buffer.
     */
    @Override
    public void onRecognizeResult(ArrayList audioList, int percent, int beginPosition, int endPosition, String spellInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("percent", percent);
        bundle.putInt("begpos", beginPosition);
        bundle.putInt("endpos", endPosition);
        bundle.putString("spellinfo", spellInfo);
        SynthesizerSession session = (SynthesizerSession) this.target;
        SynthesizerHandler handler = session.handler;
        if (session.listener != null) {
            Message progressMessage = Message.obtain(handler, 2, bundle);
            progressMessage.sendToTarget();
        }
        try {
            // The buffer append comes after the progress message, so listeners may see a
            // percentage before its audio is stored.
            session.audioBuffer.appendAudio(audioList, percent, beginPosition, endPosition);
            session.notifyBufferProgress();
        } catch (IOException e) {
            DebugLog.LogE(e);
            session.lastError = new SpeechError(20010);
            Message errorMessage = Message.obtain(handler, 6, session.lastError);
            errorMessage.sendToTarget();
            session.cancel(false);
        }
    }

    /**
     * Shows the captured bitmap, switches the view model out of camera mode with loading on, and
     * keeps the bitmap as sourceBitmap before recognition starts. postValue delivers the flags
     * asynchronously, so observers may see them after recognition has begun.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        switch (this.type) {
            // The dialog fragment analyses the frame itself. A single listener class receives both
            // the success and the failure outcome, each as its own instance.
            case 3: {
                OcrTextRecognitionDialogFragment ocrTextRecognitionDialogFragment = (OcrTextRecognitionDialogFragment) this.target;
                ViewBinding viewBinding = ocrTextRecognitionDialogFragment.binding;
                NullChecks.checkNotNull(viewBinding);
                ((FragmentPhotoRecognizeBinding) viewBinding).photoEditorView.setImageBitmap(bitmap);
                ocrTextRecognitionDialogFragment.getViewModel().getCameraMode().postValue(Boolean.FALSE);
                ocrTextRecognitionDialogFragment.getViewModel().getLoading().postValue(Boolean.TRUE);
                ocrTextRecognitionDialogFragment.sourceBitmap = bitmap;
                MLFrame frame = MLFrame.fromBitmap(bitmap);
                ((MLTextAnalyzer) ocrTextRecognitionDialogFragment.textAnalyzer.getValue()).asyncAnalyseFrame(frame).addOnSuccessListener(new TextRecognitionListener(ocrTextRecognitionDialogFragment)).addOnFailureListener(new TextRecognitionListener(ocrTextRecognitionDialogFragment));
                return;
            }
            // Every other type is treated as the activity, which starts recognition through its
            // own method after storing the bitmap.
            default: {
                PhotoHmsTranslationActivity photoHmsTranslationActivity = (PhotoHmsTranslationActivity) this.target;
                photoHmsTranslationActivity.getBinding().photoEditorView.setImageBitmap(bitmap);
                photoHmsTranslationActivity.getViewModel().getCameraMode().postValue(Boolean.FALSE);
                photoHmsTranslationActivity.getViewModel().getLoading().postValue(Boolean.TRUE);
                photoHmsTranslationActivity.sourceBitmap = bitmap;
                photoHmsTranslationActivity.startRecognition();
                return;
            }
        }
    }

    @Override
    public void onDone() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Deletes every row of events whose timestamp_ms is older than the configured maximum age and
     * returns the deleted count. Example: clock 100000 and maxEventAgeMs 30000 give cutoff 70000,
     * so rows stamped 69999 go and rows stamped 70000 stay.
     */
    @Override
    public Object execute() {
        EventStore eventStore = (EventStore) ((EventStoreApi) this.target);
        long cutoff = eventStore.clock.getTime() - eventStore.config.maxEventAgeMs;
        SQLiteDatabase database = eventStore.getDatabase();
        database.beginTransaction();
        try {
            // The cutoff is passed as a bound string argument rather than joined into the SQL.
            int delete = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
            database.setTransactionSuccessful();
            return delete;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Acts only when the fragment becomes visible. It closes the input panel if the host is a
     * WordSearchActivity, then runs the fragment's onShownAction if one is set. Hiding does
     * nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        SearchEnglishTabFragment searchEnglishTabFragment = (SearchEnglishTabFragment) this.target;
        if (hidden) {
            return;
        }
        FragmentActivity activity = searchEnglishTabFragment.getActivity();
        WordSearchActivity wordSearchActivity = null;
        if (activity instanceof WordSearchActivity) {
            wordSearchActivity = (WordSearchActivity) activity;
        }
        if (wordSearchActivity != null) {
            wordSearchActivity.hideInputPanel();
        }
        NoArgCallback onShownAction = searchEnglishTabFragment.onShownAction;
        if (onShownAction != null) {
            onShownAction.invoke();
        }
    }

    /**
     * Asks the first two registries in array order and returns the service from the first one
     * whose hasService accepts the type, so the first registry wins when both can serve it. The
     * array must hold at least two entries. If neither accepts, UnsupportedOperationException
     * names the type.
     */
    @Override
    public MessageInfo getService(Class messageType) {
        for (int i = 0; i < 2; i++) {
            ServiceRegistry[] registries = (ServiceRegistry[]) this.target;
            if (registries[i].hasService(messageType)) {
                return registries[i].getService(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(messageType.getName()));
    }

    @Override
    public int getFormat() {
        return ((zzyb) this.target).b;
    }

    /**
     * Uses the same two-registry order as getService, so a true result here means getService will
     * not throw for this type.
     */
    @Override
    public boolean hasService(Class messageType) {
        for (int i = 0; i < 2; i++) {
            if (((ServiceRegistry[]) this.target)[i].hasService(messageType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Serialises the map target as an array of [key, value] pairs in insertion order, the form the
     * String constructor reads back. Example: a map {"a":"1","b":"2"} gives [["a","1"],["b","2"]].
     * Any failure is reported and yields the empty array "[]" instead of throwing.
     */
    public String toJsonString() {
        try {
            JSONArray result = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.target).entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(entry.getKey()).put(entry.getValue());
                result.put(pair);
            }
            return result.toString();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
            return new JSONArray().toString();
        }
    }

    /**
     * Moves a list to the section picked on an index bar, shows the picked label in the tip view
     * (setVisibility(0) is View.VISIBLE), then scrolls the layout manager to the matching header
     * with offset 0. Type 8 and type 10 find the tip by id; the default case uses the binding.
     */
    @Override
    public void onIndexSelected(IndexIndicatorInfo indicatorInfo) {
        switch (this.type) {
            case 8: {
                NullChecks.checkNotNullParameter(indicatorInfo, "indexIndicatorInfo");
                String letter = String.valueOf(indicatorInfo.letter);
                ReviewWordsListFragment reviewWordsListFragment = (ReviewWordsListFragment) this.target;
                View tipView = reviewWordsListFragment.requireView().findViewById(R.id.tv_index_scroller_tip);
                NullChecks.checkNotNullValue(tipView, "findViewById(...)");
                ((AppCompatTextView) tipView).setVisibility(0);
                View tipTextView = reviewWordsListFragment.requireView().findViewById(R.id.tv_index_scroller_tip);
                NullChecks.checkNotNullValue(tipTextView, "findViewById(...)");
                ((AppCompatTextView) tipTextView).setText(letter);
                // The arrow entry scrolls the review list to its first item.
                if ("↑".equalsIgnoreCase(letter)) {
                    LinearLayoutManager layoutManager = reviewWordsListFragment.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                }
                // The "#" entry scans backwards and scrolls to the last header in the list. When
                // the adapter or its data is null, lastSize falls back to 1, so only index 0 is
                // checked, and a null adapter yields a null item and no scroll.
                if ("#".equalsIgnoreCase(letter)) {
                    BaseQuickAdapter adapter = reviewWordsListFragment.adapter;
                    List data;
                    int lastSize;
                    if (adapter != null && (data = adapter.getData()) != null) {
                        lastSize = data.size();
                    } else {
                        lastSize = 1;
                    }
                    for (int i = lastSize - 1; -1 < i; i--) {
                        BaseQuickAdapter currentAdapter = reviewWordsListFragment.adapter;
                        MultiItemEntity item = currentAdapter == null ? null : (MultiItemEntity) currentAdapter.getItem(i);
                        if (item != null && (item instanceof WordIndexHeaderInfo)) {
                            LinearLayoutManager layoutManager = reviewWordsListFragment.layoutManager;
                            if (layoutManager != null) {
                                layoutManager.scrollToPositionWithOffset(i, 0);
                            }
                            return;
                        }
                    }
                    return;
                }
                // Other letters scan forwards and stop at the first header whose non-null name
                // passes the d.e check against the letter. A null adapter or null data gives size
                // 0 and no scroll.
                BaseQuickAdapter adapter = reviewWordsListFragment.adapter;
                List data;
                int size;
                if (adapter != null && (data = adapter.getData()) != null) {
                    size = data.size();
                } else {
                    size = 0;
                }
                for (int i = 0; i < size; i++) {
                    BaseQuickAdapter currentAdapter = reviewWordsListFragment.adapter;
                    MultiItemEntity item = currentAdapter == null ? null : (MultiItemEntity) currentAdapter.getItem(i);
                    if (item != null && (item instanceof WordIndexHeaderInfo)) {
                        String name = ((WordIndexHeaderInfo) item).getName();
                        NullChecks.checkNotNull(name);
                        if (kotlin.text.d.e(name, letter, false)) {
                            LinearLayoutManager layoutManager = reviewWordsListFragment.layoutManager;
                            if (layoutManager != null) {
                                layoutManager.scrollToPositionWithOffset(i, 0);
                            }
                            break;
                        }
                    }
                }
                return;
            }
            case 10: {
                SceneImageListFragment sceneImageListFragment = (SceneImageListFragment) this.target;
                NullChecks.checkNotNullParameter(indicatorInfo, "indexIndicatorInfo");
                String text = indicatorInfo.text;
                // The display text falls back to the letter; with neither present, the tip stays
                // untouched and nothing scrolls.
                if (text == null && (text = indicatorInfo.letter) == null) {
                    return;
                }
                View tipView = sceneImageListFragment.requireView().findViewById(R.id.tv_index_scroller_tip);
                NullChecks.checkNotNullValue(tipView, "findViewById(...)");
                ((AppCompatTextView) tipView).setVisibility(0);
                View tipTextView = sceneImageListFragment.requireView().findViewById(R.id.tv_index_scroller_tip);
                NullChecks.checkNotNullValue(tipTextView, "findViewById(...)");
                ((AppCompatTextView) tipTextView).setText(text);
                // For the code_slash label, compared with ignoreCase true, the list jumps to the
                // last item whose view type is 101, scanning from the end.
                if (kotlin.text.d.l(sceneImageListFragment.getString(R.string.code_slash), text, true)) {
                    for (int i = sceneImageListFragment.getAdapter().getData().size() - 1; -1 < i; i--) {
                        if (((MultiItemEntity) sceneImageListFragment.getAdapter().getItem(i)) != null && sceneImageListFragment.getAdapter().getItemViewType(i) == 101) {
                            sceneImageListFragment.getLayoutManager().scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                    return;
                }
                // Otherwise the first WordDiscriminationHeaderInfo whose head text is non-null,
                // passes the negated d.s check and passes d.l against the text receives the
                // scroll.
                int size = sceneImageListFragment.getAdapter().getData().size();
                for (int i = 0; i < size; i++) {
                    MultiItemEntity item = (MultiItemEntity) sceneImageListFragment.getAdapter().getItem(i);
                    if (item instanceof WordDiscriminationHeaderInfo) {
                        WordDiscriminationHeaderInfo headerInfo = (WordDiscriminationHeaderInfo) item;
                        String headText = headerInfo.getHeadText();
                        if (headText != null && !kotlin.text.d.s(headText) && kotlin.text.d.l(headerInfo.getHeadText(), text, true)) {
                            sceneImageListFragment.getLayoutManager().scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
                return;
            }
            default: {
                WordsIndexListFragment wordsIndexListFragment = (WordsIndexListFragment) this.target;
                NullChecks.checkNotNullParameter(indicatorInfo, "indexIndicatorInfo");
                String text = indicatorInfo.text;
                if (text == null && (text = indicatorInfo.letter) == null) {
                    return;
                }
                ((FragmentDictIndexBinding) wordsIndexListFragment.getBinding()).tvIndexScrollerTip.setVisibility(0);
                ((FragmentDictIndexBinding) wordsIndexListFragment.getBinding()).tvIndexScrollerTip.setText(text);
                // Long labels get a smaller tip font: "ABCD" (4 chars) is shown at 16, "AB" at 32.
                if (text.length() > 3) {
                    ((FragmentDictIndexBinding) wordsIndexListFragment.getBinding()).tvIndexScrollerTip.setTextSize(16.0f);
                } else {
                    ((FragmentDictIndexBinding) wordsIndexListFragment.getBinding()).tvIndexScrollerTip.setTextSize(32.0f);
                }
                if (kotlin.text.d.l(wordsIndexListFragment.getString(R.string.code_slash), text, true)) {
                    for (int i = wordsIndexListFragment.getAdapter().getData().size() - 1; -1 < i; i--) {
                        MultiItemEntity item = (MultiItemEntity) wordsIndexListFragment.getAdapter().getItem(i);
                        if (item != null && (item instanceof WordIndexHeaderInfo)) {
                            wordsIndexListFragment.getLayoutManager().scrollToPositionWithOffset(i, 0);
                            // The scrolled-to header name is stored on the adapter as
                            // selectedHeaderName, so the adapter knows which section the jump
                            // landed on.
                            wordsIndexListFragment.getAdapter().selectedHeaderName = ((WordIndexHeaderInfo) item).getName();
                            return;
                        }
                    }
                    return;
                }
                int size = wordsIndexListFragment.getAdapter().getData().size();
                for (int i = 0; i < size; i++) {
                    MultiItemEntity item = (MultiItemEntity) wordsIndexListFragment.getAdapter().getItem(i);
                    if (item != null && (item instanceof WordIndexHeaderInfo)) {
                        WordIndexHeaderInfo headerInfo = (WordIndexHeaderInfo) item;
                        if (kotlin.text.d.l(headerInfo.getName(), text, true)) {
                            wordsIndexListFragment.getLayoutManager().scrollToPositionWithOffset(i, 0);
                            wordsIndexListFragment.getAdapter().selectedHeaderName = headerInfo.getName();
                            return;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Hides the input panel of the WordSearchV5Activity target; if the panel was never created,
     * the call does nothing.
     */
    @Override
    public void onClose() {
        AppInputPanelFragment appInputPanelFragment = ((WordSearchV5Activity) this.target).inputPanelFragment;
        if (appInputPanelFragment != null) {
            appInputPanelFragment.hidePanel();
        }
    }

    /**
     * Looks up the SparseArray target by code. The result can still be null when neither code nor
     * 16 has an entry.
     */
    @Override
    public HandlerEntry getHandler(int code) {
        SparseArray handlers = (SparseArray) this.target;
        HandlerEntry handlerEntry = (HandlerEntry) handlers.get(code);
        // Falls back to the entry registered under 16
        return handlerEntry == null ? (HandlerEntry) handlers.get(16) : handlerEntry;
    }

    /**
     * Builds the smallest rectangle that covers all corner points by tracking the min and max of x
     * and y. Example: (2,5) and (8,1) give Rect(left 2, top 1, right 8, bottom 5). A null point
     * array yields null.
     */
    @Override
    public Rect getBoundingRect() {
        Point[] cornerPoints = ((zzyb) this.target).f;
        if (cornerPoints != null) {
            int right = Integer.MIN_VALUE;
            int bottom = Integer.MIN_VALUE;
            int top = Integer.MAX_VALUE;
            int left = Integer.MAX_VALUE;
            for (int i = 0; i < cornerPoints.length; i++) {
                Point point = cornerPoints[i];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
            }
            return new Rect(left, top, right, bottom);
        }
        return null;
    }

    /**
     * Corrects received in place using the GaloisField target, with twoS check symbols. It
     * evaluates the syndromes, runs the extended Euclidean algorithm to get the error locator
     * sigma and evaluator omega, finds the locator's roots, computes each error magnitude and XORs
     * it into the affected entry. It returns without change when every syndrome is zero, and
     * throws ReedSolomonException when the errors cannot be located.
     */
    public void decodeReedSolomon(int twoS, int[] received) throws ReedSolomonException {
        int[] coefficients = received;
        GaloisField field = (GaloisField) this.target;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        // Strip leading zero coefficients
        if (length > 1 && received[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int newLength = length - firstNonZero;
                coefficients = new int[newLength];
                System.arraycopy(received, firstNonZero, coefficients, 0, newLength);
            }
        }
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            // Syndrome i evaluates the polynomial at alpha to the power generatorBase + i, read
            // from expTable.
            int point = field.expTable[field.generatorBase + i];
            int evaluation;
            // A zero point leaves only the constant (last) coefficient, a point of 1 reduces to
            // the XOR of all coefficients since addition is XOR, and any other point uses Horner's
            // rule from the highest coefficient down.
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                evaluation = 0;
                for (int j = 0; j < coefficients.length; j++) {
                    evaluation ^= coefficients[j];
                }
            } else {
                evaluation = coefficients[0];
                for (int j = 1; j < coefficients.length; j++) {
                    evaluation = field.multiply(point, evaluation) ^ coefficients[j];
                }
            }
            // Syndromes are stored in reverse, highest index first, to match the
            // highest-degree-first coefficient order used for the polynomial built from them.
            syndromeCoefficients[(twoS - 1) - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }
        GaloisPolynomial rLast = new GaloisPolynomial(field, syndromeCoefficients);
        // The recursion starts from x^twoS and the syndrome polynomial, with the higher-degree one
        // kept as rLast.
        GaloisPolynomial r = field.buildMonomial(twoS, 1);
        GaloisPolynomial zero = field.zero;
        if (r.getDegree() >= rLast.getDegree()) {
            GaloisPolynomial swap = r;
            r = rLast;
            rLast = swap;
        }
        GaloisPolynomial t = field.one;
        GaloisPolynomial tLast = zero;
        // Extended Euclidean algorithm
        while (r.getDegree() >= twoS / 2) {
            if (r.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            int denominatorLeadingTermInverse = field.inverse(r.getCoefficient(r.getDegree()));
            GaloisPolynomial quotient = zero;
            // Polynomial long division of rLast by r: each step cancels rLast's leading term and
            // adds the matching monomial to the quotient.
            while (rLast.getDegree() >= r.getDegree() && !rLast.isZero()) {
                int degreeDiff = rLast.getDegree() - r.getDegree();
                int scale = field.multiply(rLast.getCoefficient(rLast.getDegree()), denominatorLeadingTermInverse);
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale));
            }
            // t follows the Bezout coefficient for the syndrome term, t_new = quotient * t +
            // t_last; in characteristic 2, addOrSubtract serves for both operations.
            GaloisPolynomial newT = quotient.multiply(t).addOrSubtract(tLast);
            if (rLast.getDegree() >= r.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            GaloisPolynomial remainder = rLast;
            rLast = r;
            r = remainder;
            tLast = t;
            t = newT;
        }
        // sigma and omega are scaled by the inverse of t(0), so sigma's constant term becomes 1. A
        // zero t(0) cannot be normalised and is rejected.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        GaloisPolynomial sigma = t.multiplyByScalar(inverse);
        GaloisPolynomial omega = r.multiplyByScalar(inverse);
        int numErrors = sigma.getDegree();
        int[] errorLocations;
        // With one error, sigma is 1 + c*x, so its root is 1/c and the error location is c itself;
        // the search is skipped.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Tries every nonzero field element as a root of sigma. A root at i means an error
            // location of inverse(i). If fewer roots than the degree are found, the error pattern
            // cannot be corrected.
            for (int i = 1; i < field.size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i);
                    found++;
                }
            }
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int errorCount = errorLocations.length;
        int[] errorMagnitudes = new int[errorCount];
        for (int i = 0; i < errorCount; i++) {
            int locationInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < errorCount; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], locationInverse);
                    // Computes 1 + term in the field by flipping its lowest bit: term 6 gives 7
                    // and term 7 gives 6.
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & (-2));
                }
            }
            // Forney's formula: the magnitude is omega at the inverse location divided by the
            // product of those (1 + X_j / X_i) factors. A nonzero generatorBase scales the result
            // by the inverse location once more.
            errorMagnitudes[i] = field.multiply(omega.evaluateAt(locationInverse), field.inverse(denominator));
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(errorMagnitudes[i], locationInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; i++) {
            int location = errorLocations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The log of the location gives the power of x, counted from the end of received.
            // Example: length 10 and log 3 give index 6. A log larger than the last index gives a
            // negative position, which is rejected.
            int position = (received.length - 1) - field.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] = received[position] ^ errorMagnitudes[i];
        }
    }

    @Override
    public String getDisplayValue() {
        return ((zzyb) this.target).d;
    }

    /**
     * Finishes a synthesis session and records the error, null when it succeeded. Success marks
     * the session completed, finishes the buffered audio with the session's audio_format parameter
     * when a session can be peeked, and pauses any queued next session.
     */
    @Override
    public void onCompleted(SpeechError speechError) {
        SynthesizerSession session = (SynthesizerSession) this.target;
        SynthesizerHandler handler = session.handler;
        session.lastError = speechError;
        if (speechError == null) {
            session.completed = true;
            String audioFormat = null;
            if (SynthesizerSession.peekSession(session) != null) {
                audioFormat = SynthesizerSession.sessionForParams(session).getParam().getString("audio_format", null);
            }
            session.audioBuffer.finishAudio(audioFormat);
            PendingSession nextSession = session.nextSession;
            if (nextSession != null) {
                nextSession.pause();
                DebugLog.LogD("onCompleted NextSession pause");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("session_id", SynthesizerSession.sessionForId(session).getSessionID());
        // The completion message (7) with the session id is sent on every call, before any error
        // message.
        Message completedMessage = Message.obtain(handler, 7, bundle);
        completedMessage.sendToTarget();
        // Errors go out as message 6 and stop playback only when a listener is registered; without
        // one, the error is kept solely in lastError.
        if (session.listener != null && speechError != null) {
            Message errorMessage = Message.obtain(handler, 6, speechError);
            errorMessage.sendToTarget();
            AudioPlayer player = session.player;
            if (player != null) {
                player.stop();
            }
        }
    }

    /**
     * Completes an upload: logs the outcome, with null meaning success, then forwards the same
     * value to the uploader's requestListener if one is set.
     */
    @Override
    public void onError(SpeechError speechError) {
        if (speechError != null) {
            DebugLog.LogE("upload error. please check net state:" + speechError.getErrorCode());
        } else {
            DebugLog.LogD("upload succeed");
        }
        RequestListener requestListener = ((DataUploader) this.target).requestListener;
        if (requestListener != null) {
            requestListener.onCompleted(speechError);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        NullChecks.checkNotNullParameter(throwable, "e");
        OcrRecognitionActivity ocrRecognitionActivity = (OcrRecognitionActivity) this.target;
        ocrRecognitionActivity.getBinding().resultText.setText("加载模型失败: " + throwable);
        Log.e(ocrRecognitionActivity.getLogTag(), "onFail: 初始化失败", throwable);
    }

    /**
     * Failure and success both count down the latch, so a waiter is released whatever the task
     * outcome.
     */
    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public int getValueType() {
        return ((zzyb) this.target).g;
    }

    /**
     * Writes a nested message: it calls m with the field number and 3, lets the schema write the
     * message into output.a, then calls m with the field number and 4.
     */
    public void writeMessage(int fieldNumber, Object message, ProtoSchema schema) {
        ProtoMessage protoMessage = (ProtoMessage) message;
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.i output = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.i) this.target;
        output.m(fieldNumber, 3);
        schema.writeTo(protoMessage, output.a);
        output.m(fieldNumber, 4);
    }

    @Override
    public void retryRecognition() {
        switch (this.type) {
            case 3:
                ((OcrTextRecognitionDialogFragment) this.target).restartCamera();
                return;
            default:
                PhotoHmsTranslationActivity photoHmsTranslationActivity = (PhotoHmsTranslationActivity) this.target;
                photoHmsTranslationActivity.restartCamera();
                return;
        }
    }

    @Override
    public void onMessage(String result) {
        NullChecks.checkNotNullParameter(result, "result");
        AppInputPanelFragment appInputPanelFragment = ((WordSearchV5Activity) this.target).inputPanelFragment;
        if (appInputPanelFragment != null) {
            appInputPanelFragment.applyResult(result);
        }
    }

    /**
     * Hides the index tip again (8 is View.GONE). The default case also notifies the whole item
     * range with payload 776, so every bound row is refreshed with that payload.
     */
    @Override
    public void hideIndexTip() {
        switch (this.type) {
            case 8: {
                View tipView = ((ReviewWordsListFragment) this.target).requireView().findViewById(R.id.tv_index_scroller_tip);
                NullChecks.checkNotNullValue(tipView, "findViewById(...)");
                ((AppCompatTextView) tipView).setVisibility(8);
                return;
            }
            case 10: {
                View tipView = ((SceneImageListFragment) this.target).requireView().findViewById(R.id.tv_index_scroller_tip);
                NullChecks.checkNotNullValue(tipView, "findViewById(...)");
                ((AppCompatTextView) tipView).setVisibility(8);
                return;
            }
            default: {
                WordsIndexListFragment wordsIndexListFragment = (WordsIndexListFragment) this.target;
                ((FragmentDictIndexBinding) wordsIndexListFragment.getBinding()).tvIndexScrollerTip.setVisibility(8);
                wordsIndexListFragment.getAdapter().notifyItemRangeChanged(0, wordsIndexListFragment.getAdapter().getItemCount(), 776);
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 7:
                return super.toString() + "{fragment=" + (FragmentHolder) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Copies the zzyb target's field o into a StreamData: the name from b, one ContactEntry per
     * non-null element of e, and one helper or key per non-null element of f and h. It returns
     * null when o is absent.
     */
    @Override
    public StreamData toDetectedBarcode() {
        zzxs contact = ((zzyb) this.target).o;
        ContactName contactName = null;
        if (contact != null) {
            zzxw nameSource = contact.b;
            if (nameSource != null) {
                contactName = new ContactName(nameSource.b);
            }
            ArrayList entries = new ArrayList();
            zzxx[] entrySources = contact.e;
            if (entrySources != null) {
                for (int i = 0; i < entrySources.length; i++) {
                    zzxx entrySource = entrySources[i];
                    if (entrySource != null) {
                        entries.add(new ContactEntry(entrySource.c));
                    }
                }
            }
            ArrayList modeHelpers = new ArrayList();
            zzxu[] modeSources = contact.f;
            if (modeSources != null) {
                for (int i = 0; i < modeSources.length; i++) {
                    if (modeSources[i] != null) {
                        // Only the count of non-null elements carries over here; each element adds
                        // the same MultiModeHelper(5) and none of its data is read.
                        modeHelpers.add(new MultiModeHelper(5));
                    }
                }
            }
            String[] values = contact.g;
            // Arrays.asList gives a fixed-size list backed by g, while a missing g yields an empty
            // ArrayList.
            List valueList = values != null ? Arrays.asList(values) : new ArrayList();
            ArrayList stabilityKeys = new ArrayList();
            zzxp[] keySources = contact.h;
            if (keySources != null) {
                for (int i = 0; i < keySources.length; i++) {
                    if (keySources[i] != null) {
                        stabilityKeys.add(new StabilityKey(5));
                    }
                }
            }
            return new StreamData(contactName, entries, modeHelpers, valueList, stabilityKeys);
        }
        return null;
    }

    /**
     * Returns the target's f array itself, not a copy, so changes made by the caller show up in
     * getBoundingRect.
     */
    @Override
    public Point[] getCornerPoints() {
        return ((zzyb) this.target).f;
    }

    /**
     * Type 13 selects a school stage; the default case picks a category and navigates back.
     */
    @Override
    public void onItemClick(int position, View view) {
        switch (this.type) {
            case 13: {
                UserInfoCollectActivity userInfoCollectActivity = (UserInfoCollectActivity) this.target;
                LazyValue childAdapter = userInfoCollectActivity.childAdapter;
                // Negative positions, as from a cleared selection, are ignored before any adapter
                // state changes.
                if (position < 0) {
                    return;
                }
                ((SchoolStageAdapter) childAdapter.getValue()).setSelectedPosition(position);
                // Picking a new stage clears the grade selection and the stored grade, and isSaved
                // is set to false until the branch below decides the stage is complete.
                userInfoCollectActivity.getGradeAdapter().setSelectedPosition(-1);
                List stages = ((SchoolStageAdapter) childAdapter.getValue()).items;
                if (stages != null) {
                    String stage = (String) stages.get(position);
                    if (stage == null) {
                        return;
                    }
                    UserInfoCollectViewModel userInfoCollectViewModel = (UserInfoCollectViewModel) userInfoCollectActivity.getViewModel();
                    ArrayList gradeLevels = userInfoCollectViewModel.gradeLevels;
                    MutableLiveData progress = userInfoCollectViewModel.progress;
                    MutableLiveData errorMessage = userInfoCollectViewModel.errorMessage;
                    userInfoCollectViewModel.getRoleInfo().setSchoolStage(stage);
                    userInfoCollectViewModel.getRoleInfo().setGrade(null);
                    MutableLiveData isSaved = userInfoCollectViewModel.isSaved;
                    isSaved.postValue(Boolean.FALSE);
                    Integer selectedTab = (Integer) userInfoCollectViewModel.selectedTab.getValue();
                    // On tab 0, the stage's subject list from gradeSubjectMap is posted to
                    // progress, or null when the stage has none. The selection is then marked
                    // saved at once.
                    if (selectedTab != null && selectedTab.intValue() == 0) {
                        List subjects = (List) ((Map) userInfoCollectViewModel.gradeSubjectMap).get(stage);
                        if (subjects == null) {
                            subjects = EmptyList.INSTANCE;
                        }
                        if (!subjects.isEmpty()) {
                            progress.postValue(subjects);
                        } else {
                            progress.postValue(null);
                        }
                        errorMessage.postValue(null);
                        isSaved.postValue(Boolean.TRUE);
                        return;
                    }
                    // On other tabs, each known stage label posts its own grade list: two stages
                    // post the full gradeLevels, two post its first three via subList(0, 3), which
                    // needs at least three entries, and three mark the stage saved with no grade
                    // list. Unknown labels leave isSaved false.
                    switch (stage) {
                        case "学龄前":
                            errorMessage.postValue(null);
                            isSaved.postValue(Boolean.TRUE);
                            return;
                        case "小学":
                            errorMessage.postValue(gradeLevels);
                            return;
                        case "初中":
                        case "高中":
                            errorMessage.postValue(gradeLevels.subList(0, 3));
                            return;
                        case "大学":
                        case "研究生":
                            errorMessage.postValue(null);
                            isSaved.postValue(Boolean.TRUE);
                            return;
                        default:
                            return;
                    }
                }
                return;
            }
            default: {
                WordIndexV5CategorysFragment wordIndexV5CategorysFragment = (WordIndexV5CategorysFragment) this.target;
                // The clicked category is set as the selected category and stored through
                // lastIndexKeyDelegate before navigating up, so it is saved before this fragment
                // leaves. A null item list or a null entry does nothing.
                List categories = ((CategoryItemBinder) wordIndexV5CategorysFragment.adapterLazy.getValue()).items;
                String category = null;
                if (categories != null) {
                    category = (String) categories.get(position);
                }
                if (category != null) {
                    wordIndexV5CategorysFragment.getViewModel().selectedCategory.setValue(category);
                    DictIndexViewModel viewModel = wordIndexV5CategorysFragment.getViewModel();
                    viewModel.lastIndexKeyDelegate.setValue(category, DictIndexViewModel.delegatedProperties[0]);
                    NavHostFragment.Companion.findNavController(wordIndexV5CategorysFragment).navigateUp();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Builds a ChipsLayoutBuilder from fields b and c of the target's k object, or returns null
     * when k is absent.
     */
    @Override
    public ChipsLayoutBuilder getLocation() {
        zzya location = ((zzyb) this.target).k;
        if (location != null) {
            return new ChipsLayoutBuilder(location.b, location.c);
        }
        return null;
    }

    /**
     * Writes a length-prefixed nested message: a tag packing the field number above three low bits
     * set to 2 (field 5 gives 5<<3|2 = 42), then the value from b(schema), then the schema's
     * output.
     */
    public void writeLengthDelimited(int fieldNumber, Object message, ProtoSchema schema) {
        ProtoMessage protoMessage = (ProtoMessage) message;
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.i output = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.i) this.target;
        output.o((fieldNumber << 3) | 2);
        output.o(((com.google.android.gms.internal.mlkit_vision_barcode_bundled.h) protoMessage).b(schema));
        schema.writeTo(protoMessage, output.a);
    }

    /**
     * General constructor: the caller supplies both the target and the type that the type-switched
     * methods branch on.
     */
    public LateInitHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Parses an upload response as UTF-8 JSON and reads its "ret" field as an integer. Zero passes
     * the raw bytes to onBufferReceived and then reports success. A nonzero value becomes
     * SpeechError(ret, "wfr"). Any parsing failure, including a missing "ret" or non-numeric text,
     * becomes SpeechError 20004. A null body triggers no callback at all.
     */
    @Override
    public void onDataReceived(NetworkRequest request, byte[] data) {
        if (data != null) {
            try {
                String response = new String(data, "utf-8");
                DebugLog.LogD(response);
                int ret = Integer.parseInt(new JSONObject(response).getString("ret"));
                if (ret == 0) {
                    if (((DataUploader) this.target).requestListener != null) {
                        ((DataUploader) this.target).requestListener.onBufferReceived(data);
                    }
                    onError(null);
                    return;
                }
                onError(new SpeechError(ret, "wfr"));
            } catch (Exception e) {
                onError(new SpeechError(20004));
            }
        }
    }

    @Override
    public void onSuccess() {
        OcrRecognitionActivity ocrRecognitionActivity = (OcrRecognitionActivity) this.target;
        ocrRecognitionActivity.getBinding().resultText.setText("加载模型成功");
        Log.i(ocrRecognitionActivity.getLogTag(), "onSuccess: 初始化成功");
    }

    /**
     * Leaves target null and ignores flag; target must be assigned before any method that reads it
     * is called.
     */
    public LateInitHolder(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Feeds the key bytes and then the value as 8 big-endian bytes into the digest. Example: 1L
     * adds seven zero bytes followed by 0x01.
     */
    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long longValue = (Long) value;
        messageDigest.update(keyBytes);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // The ByteBuffer target is shared, so the lock keeps the reset, write and read of one call
        // from mixing with another thread's call.
        synchronized (byteBuffer) {
            // putLong advances the position to 8, so without this reset a second call would
            // overflow the 8-byte buffer.
            byteBuffer.position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(longValue.longValue()).array());
        }
    }

    /**
     * Rebuilds the map from the [[key, value], ...] text produced by toJsonString, keeping pair
     * order. Entries are read with getString, so non-string values arrive as strings. A parse
     * failure is reported, and the map keeps any pairs read before it.
     */
    public LateInitHolder(String json) {
        this.type = 19;
        this.target = new LinkedHashMap();
        try {
            JSONArray pairs = new JSONArray(json);
            for (int i = 0; i < pairs.length(); i++) {
                JSONArray pair = pairs.getJSONArray(i);
                ((LinkedHashMap) this.target).put(pair.getString(0), pair.getString(1));
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /**
     * Runs each argument through StringDecoder.decode, passes the results to KeyDeriver.derive
     * with 5000, and stores the result as target under type 20.
     */
    public LateInitHolder(String first, String second, String third, String fourth) throws NoSuchAlgorithmException, InvalidKeySpecException {
        this.type = 20;
        this.target = KeyDeriver.derive(StringDecoder.decode(first), StringDecoder.decode(second), StringDecoder.decode(third), StringDecoder.decode(fourth), 5000);
    }

    /**
     * Builds the target from type: 19 gets an empty map for the JSON pair methods, and 26 gets a
     * latch of count 1, which one onDone, onSuccess or onFailure releases. Every other type gets
     * the 8-byte buffer that updateDigest needs for one long.
     */
    public LateInitHolder(int type) {
        this.type = type;
        switch (type) {
            case 19:
                this.target = new LinkedHashMap();
                return;
            case 26:
                this.target = new CountDownLatch(1);
                return;
            default:
                this.target = ByteBuffer.allocate(8);
                return;
        }
    }

    /**
     * Links the holder and output both ways by setting output's field a to this holder.
     * writeMessage and writeLengthDelimited hand output.a to schema.writeTo, so the schema writes
     * back through this same holder.
     */
    public LateInitHolder(com.google.android.gms.internal.mlkit_vision_barcode_bundled.i output) {
        this.type = 27;
        this.target = output;
        output.a = this;
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so no checked declaration is
        // required. The RuntimeException return type lets callers write throw rethrow(...),
        // although the method never returns normally.
        throw (T) throwable;
    }
}
