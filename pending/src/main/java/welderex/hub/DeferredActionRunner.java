/*
 * Runnable that runs one of several deferred actions, chosen by actionType and applied to a target
 * and an argument given at construction. Types 0, 1 and 2 pass the target and argument to static
 * helpers of CameraX ConstantObservable, ResourcesCompat.FontCallback and Room
 * QueryInterceptorDatabase. Any other value treats the target as a ViewGroup and the argument as a
 * title string, and sets up a title bar. The casts are unchecked, so the caller must pair each
 * type with matching object types, or a ClassCastException is thrown when the runnable runs.
 */
package welderex.hub;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.Observable;
import androidx.core.content.res.ResourcesCompat;
import androidx.room.QueryInterceptorDatabase;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import kotlin.reflect.KProperty;

public final class DeferredActionRunner implements Runnable {
    public final int actionType;
    public final Object target;
    public final Object argument;

    public DeferredActionRunner(int i, Object obj, Object obj2) {
        this.actionType = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public void run() {
        switch (this.actionType) {
            case 0:
                ConstantObservable constantObservable = (ConstantObservable) this.target;
                ConstantObservable.a(constantObservable, (Observable.Observer) this.argument);
                return;
            case 1:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 2:
                QueryInterceptorDatabase.n((QueryInterceptorDatabase) this.target, (String) this.argument);
                return;
            // Every value other than 0, 1 and 2 ends up here, including negative ones.
            default:
                ViewGroup this_apply = (ViewGroup) this.target;
                String str = (String) this.argument;
                KProperty<Object>[] kPropertyArr = SignInHelper.SignInUtil.propertyDelegates;
                // A null target fails here before any view lookup. Below, the title view gets an
                // empty string for a null or empty argument, and the back icon gets the close
                // drawable.
                NullChecks.checkNotNullParameter(this_apply, "$this_apply");
                ((TextView) this_apply.findViewById(R.id.tv_title)).setText(str == null || str.length() == 0 ? "" : str);
                ((ImageView) this_apply.findViewById(R.id.iv_back)).setImageResource(R.drawable.account_ic_title_close);
                // Shows the other-login container and hides the switch-mobile-bind text. A missing
                // view fails its expression check before setVisible is reached.
                View findViewById = this_apply.findViewById(R.id.fl_other_login_root);
                NullChecks.checkNotNullExpressionValue(findViewById, "findViewById<FrameLayout…R.id.fl_other_login_root)");
                UiExtensionsKt.setVisible(findViewById, true);
                View findViewById2 = this_apply.findViewById(R.id.tv_switch_mobile_bind);
                NullChecks.checkNotNullExpressionValue(findViewById2, "findViewById<TextView>(R.id.tv_switch_mobile_bind)");
                UiExtensionsKt.setVisible(findViewById2, false);
                return;
        }
    }
}
