/*
 * Holds three ComposableLambda singletons, each built once when the class initializes from its own
 * lambda body INSTANCE with a distinct fixed key and tracking off. The abstract class is never
 * instantiated; callers use the static fields directly.
 */
package cn.telleto.android.digitize.module.home.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeCoursesComponents {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1158047852, false, ComposableSingletons$HomeCoursesComponentsKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-402203242, false, ComposableSingletons$HomeCoursesComponentsKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-86224091, false, ComposableSingletons$HomeCoursesComponentsKt$lambda_3$1.INSTANCE);
    }
}
