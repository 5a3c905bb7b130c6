/*
 * Seven composable lambdas, each created once when the class loads. Each call to
 * ComposableLambdaKt.composableLambdaInstance wraps a ComposableSingletons$CenterTopAppBarKt
 * lambda instance with a fixed integer key and tracked set to false. Because the fields are
 * static, callers reuse the same lambda objects instead of creating new ones on each composition.
 */
package cn.telleto.android.digitize.base.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    /**
     * The seven keys are all distinct.
     */
    public static final ComposableLambda centerTopAppBarLambda1 = ComposableLambdaKt.composableLambdaInstance(1833998017, false, ComposableSingletons$CenterTopAppBarKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda centerTopAppBarLambda2 = ComposableLambdaKt.composableLambdaInstance(-1885976511, false, ComposableSingletons$CenterTopAppBarKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda centerTopAppBarLambda3 = ComposableLambdaKt.composableLambdaInstance(-610610321, false, ComposableSingletons$CenterTopAppBarKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda centerTopAppBarLambda4 = ComposableLambdaKt.composableLambdaInstance(-2102497141, false, ComposableSingletons$CenterTopAppBarKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda centerTopAppBarLambda5 = ComposableLambdaKt.composableLambdaInstance(-1679869206, false, ComposableSingletons$CenterTopAppBarKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda centerTopAppBarLambda6 = ComposableLambdaKt.composableLambdaInstance(1009452620, false, ComposableSingletons$CenterTopAppBarKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda centerTopAppBarLambda7 = ComposableLambdaKt.composableLambdaInstance(1094834789, false, ComposableSingletons$CenterTopAppBarKt$lambda_7$1.INSTANCE);
}
