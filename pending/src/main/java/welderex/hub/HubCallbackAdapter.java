/*
 * One object serves many callback interfaces, and the kind fixed at construction picks the branch
 * in every method that switches on it. Those branches log the results of HMS in-app-purchase setup
 * calls, forward list item clicks to the tapped view, and choose between constant, identity or
 * no-op helpers for the commons-lang Failable interfaces. Methods without a switch act the same
 * for any kind: they delegate to helper classes, passing this wherever a composed function needs
 * the receiver. A separate path handles SQLite corruption by releasing, closing and deleting the
 * database file.
 */
package welderex.hub;

import android.util.Log;
import android.view.View;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import coil.EventListener;
import coil.request.ImageRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welderex.collection.ui.collection.adapter.CollectionEnglishSentenceContentAdapter;
import com.welderex.collection.ui.collection.adapter.CollectionEnglishWordContentAdapter;
import com.welderex.framework.api.WelderexAppFileApi;
import com.welderex.log.api.WelderexLogApi;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.IsSandboxActivatedResult;
import com.huawei.hms.support.api.client.Status;

import kotlin.reflect.KProperty;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableDoubleConsumer;
import org.apache.commons.lang3.function.FailableDoubleFunction;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableDoubleToIntFunction;
import org.apache.commons.lang3.function.FailableDoubleToLongFunction;
import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.sqlite.database.DatabaseErrorHandler;
import org.sqlite.database.sqlite.SQLiteDatabase;

/**
 * Shared callback implementation; {@code kind} selects the behaviour of the multi-purpose callbacks.
 */
public final class HubCallbackAdapter implements DatabaseErrorHandler,
        BaseQuickAdapter.OnItemClickListener, DoubleFunction, ItemActionListener, ActionListener,
        EventListener.Factory, FailableConsumer, FailableBiConsumer, FailableBiFunction,
        FailableBiPredicate, FailableDoubleConsumer, FailableDoubleFunction, FailableDoublePredicate,
        FailableDoubleToIntFunction, FailableDoubleToLongFunction, FailableDoubleUnaryOperator,
        FailableFunction, FailableIntConsumer {
    /**
     * Only the values tested in the switches matter (1, 2, 4, 6, 7, 8, 9, 13, 16, 21, 25, 27); any
     * other value takes the default branch of every switch, and each switch reads only its own
     * values.
     */
    public final int kind;

    public HubCallbackAdapter(int i) {
        this.kind = i;
    }

    @Override
    public double invoke(double d) {
        switch (this.kind) {
            case 4:
                return ColorSpaces.a(d);
            default:
                return ColorSpaces.b(d);
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (this.kind) {
            case 7:
                WelderexLogApi.INSTANCE.nLog("[华为支付] onPayServiceStart() appInitClient init() failed error=" + Log.getStackTraceString(e));
                return;
            case 9:
                // Only an IapApiException carries a Status, so any other exception skips the code
                // checks and is logged with its full stack trace instead.
                if (e instanceof IapApiException) {
                    Status status = ((IapApiException) e).getStatus();
                    int statusCode = status.getStatusCode();
                    // The log text labels 60050 as a missing account login, which is the only case
                    // that also logs the status message, and 60054 as an unsupported account area;
                    // any other code is logged as another error.
                    if (statusCode != 60050) {
                        if (statusCode != 60054) {
                            WelderexLogApi.INSTANCE.nLog("[华为支付] onPayServiceStart()->isEnvReady()->onFailure() statusCode=" + status.getStatusCode() + " other error");
                            return;
                        } else {
                            WelderexLogApi.INSTANCE.nLog("[华为支付] onPayServiceStart()->isEnvReady()->onFailure() statusCode=" + status.getStatusCode() + " order account area not support");
                            return;
                        }
                    }
                    WelderexLogApi.INSTANCE.nLog("[华为支付] onPayServiceStart()->isEnvReady()->onFailure() statusCode=" + status.getStatusCode() + " statusMessage=" + status.getStatusMessage() + " order hwid not login");
                    return;
                }
                WelderexLogApi.INSTANCE.nLog("[华为支付] onHuaweiPayStart()->isEnvReady()->onFailure() error=" + Log.getStackTraceString(e));
                return;
            default:
                WelderexLogApi.INSTANCE.nLog("[华为支付] isSandboxActivated()->onFailure() error=" + Log.getStackTraceString(e));
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 6:
                WelderexLogApi.INSTANCE.nLog("[华为支付] onPayServiceStart() appInitClient init() success");
                return;
            case 8:
                WelderexLogApi.INSTANCE.nLog("[华为支付] isEnvReady()->onSuccess() carrierId=" + ((IsEnvReadyResult) result).getCarrierId());
                return;
            default:
                IsSandboxActivatedResult result2 = (IsSandboxActivatedResult) result;
                WelderexLogApi.INSTANCE.nLog("[华为支付] isSandboxActivated()->onSuccess() isSandboxApk=" + result2.getIsSandboxApk() + " isSandboxUser=" + result2.getIsSandboxUser() + " returnCode=" + result2.getReturnCode() + " errMsg=" + result2.getErrMsg());
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.kind) {
            case 1: {
                KProperty[] properties = CollectionEnglishSentenceContentAdapter.delegatedProperties;
                view.callOnClick();
                return;
            }
            case 2: {
                KProperty[] properties = CollectionEnglishWordContentAdapter.delegatedProperties;
                view.callOnClick();
                return;
            }
            default: {
                KProperty[] properties = cn.telleto.android.digitize.module.collection.adapter.CollectionEnglishWordContentAdapter.delegatedProperties;
                view.callOnClick();
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 27:
                return FunctionUtils.nop(obj);
            default:
                return FunctionUtils.identity(obj);
        }
    }

    @Override
    public void accept(Object t) {
        switch (this.kind) {
            case 13:
                Failable.rethrow((Throwable) t);
                return;
            default:
                ConsumerUtils.accept(t);
                return;
        }
    }

    @Override
    public double applyAsDouble(double d) {
        switch (this.kind) {
            case 25:
                return DoubleUnaryUtils.identity(d);
            default:
                return DoubleUnaryUtils.nop(d);
        }
    }

    /**
     * The interface method andThen(FailableFunction) already belongs to FailableFunction with a
     * different return type, and Java cannot overload on return type alone, so the bi-function
     * variant needs its own name.
     */
    public FailableBiFunction andThenBiFunction(FailableFunction after) {
        return BiFunctionUtils.andThen(this, after);
    }

    @Override
    public FailableConsumer andThen(FailableConsumer after) {
        return ConsumerUtils.andThen(this, after);
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        switch (this.kind) {
            case 16:
                return BiPredicateUtils.alwaysFalse(obj, obj2);
            default:
                return BiPredicateUtils.alwaysTrue(obj, obj2);
        }
    }

    @Override
    public void accept(Object t, Object u) {
        BiConsumerUtils.accept(t, u);
    }

    /**
     * FailableBiPredicate and FailableDoublePredicate both declare a no-argument negate with
     * different return types, so each gets its own method name here. Both branches make the same
     * call.
     */
    public FailableBiPredicate negateBiPredicate() {
        switch (this.kind) {
            case 16:
                return BiPredicateUtils.negate(this);
            default:
                return BiPredicateUtils.negate(this);
        }
    }

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        WelderexLogApi.INSTANCE.eLog("[db][onCorruption][path=" + ((Object) dbObj.getPath()) + "]");
        AppDatabases.release();
        dbObj.close();
        WelderexAppFileApi.Companion.deleteFileOrDir(dbObj.getPath());
        WelderexLogApi.INSTANCE.eLog("[database][onCorruption][close and delete db path=" + ((Object) dbObj.getPath()) + "]");
    }

    @Override
    public boolean test(double d) {
        switch (this.kind) {
            case 21:
                return DoublePredicateOps.alwaysFalse(d);
            default:
                return DoublePredicateOps.alwaysTrue(d);
        }
    }

    @Override
    public EventListener create(ImageRequest request) {
        return EventListener.Factory.DefaultImpls._access$NONE$lambda_0(request);
    }

    /**
     * From here on, no method depends on kind; each call goes straight to its helper.
     */
    @Override
    public Object apply(Object obj, Object obj2) {
        return BiFunctionUtils.apply(obj, obj2);
    }

    @Override
    public Object apply(double d) {
        return DoubleFunctionUtils.apply(d);
    }

    @Override
    public void accept(int i) {
        FailableIntConsumers.accept(i);
    }

    /**
     * The andThen overloads differ only by parameter type, so Java picks one from the static type
     * of after.
     */
    @Override
    public FailableBiConsumer andThen(FailableBiConsumer after) {
        return BiConsumerUtils.andThen(this, after);
    }

    @Override
    public void accept(double d) {
        DoubleConsumerUtils.accept(d);
    }

    @Override
    public int applyAsInt(double d) {
        return NopDoubleFunctions.applyAsInt(d);
    }

    @Override
    public FailableBiPredicate and(FailableBiPredicate b) {
        return BiPredicateUtils.and(this, b);
    }

    @Override
    public long applyAsLong(double d) {
        return DoubleToLongFunctions.applyAsLong(d);
    }

    @Override
    public FailableBiPredicate or(FailableBiPredicate b) {
        return BiPredicateUtils.or(this, b);
    }

    @Override
    public FailableFunction compose(FailableFunction before) {
        return FunctionUtils.compose(this, before);
    }

    @Override
    public FailableFunction andThen(FailableFunction after) {
        return FunctionUtils.andThen(this, after);
    }

    public FailableDoublePredicate negateDoublePredicate() {
        switch (this.kind) {
            case 21:
                return DoublePredicateOps.negate(this);
            default:
                return DoublePredicateOps.negate(this);
        }
    }

    @Override
    public FailableDoubleConsumer andThen(FailableDoubleConsumer after) {
        return DoubleConsumerUtils.andThen(this, after);
    }

    @Override
    public FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator after) {
        return DoubleUnaryUtils.andThen(this, after);
    }

    @Override
    public FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator before) {
        return DoubleUnaryUtils.compose(this, before);
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate b) {
        return DoublePredicateOps.and(this, b);
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate b) {
        return DoublePredicateOps.or(this, b);
    }

    @Override
    public FailableIntConsumer andThen(FailableIntConsumer after) {
        return FailableIntConsumers.andThen(this, after);
    }
}
