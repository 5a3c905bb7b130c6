/*
 * Runs one of two deferred actions picked by the type code. Code 0 shows the shop module's common
 * dialog with the order-status error tip, offering a jump to the order center or a refresh of that
 * order. Any other code wraps a Flutter method call and its result into a PendingResult and hands
 * it to a MethodHandler.
 */
package welderex.hub;

import android.content.Context;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.shop.api.WelderexShopOrderModule;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class OrderStatusErrorRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public OrderStatusErrorRunnable(Object first, Object second, int type, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    OrderStatusActivity activity = (OrderStatusActivity) this.first;
                    String orderId = (String) this.second;
                    String successCallback = (String) this.third;
                    vk2.g(activity, "this$0");
                    vk2.g(orderId, "$orderId");
                    vk2.g(successCallback, "$successCallback");
                    WelderexShopOrderModule module = WelderexShopOrderModule.INSTANCE;
                    Context context = activity.context;
                    // The activity's context must be set before this runs; it supplies every
                    // string and hosts the dialog.
                    vk2.d(context);
                    module.showMallCommonDialog(context, context.getString(R.string.title_dialog),
                            context.getString(R.string.tips_get_order_status_error),
                            context.getString(R.string.button_to_order_center), new OpenOrderCenterListener(activity),
                            context.getString(R.string.button_refresh),
                            new RefreshOrderListener(activity, orderId, successCallback), false);
                    return;
                }
            default:
                {
                    MethodCall methodCall = (MethodCall) this.first;
                    MethodChannel.Result result = (MethodChannel.Result) this.second;
                    MethodHandler handler = (MethodHandler) this.third;
                    HashMap channels = ChannelRegistry.channelMap;
                    // The same PendingResult goes to dispatch and into the PendingCallTask built
                    // with code 2, so both refer to one call and one result.
                    PendingResult pendingResult = new PendingResult(methodCall, result);
                    // Dereferences handler, so a null handler throws NullPointerException before
                    // dispatch.
                    handler.getClass();
                    handler.dispatch(pendingResult, new PendingCallTask(2, handler, pendingResult));
                    return;
                }
        }
    }
}
