package welderex.hub;

import android.app.Activity;
import android.content.Intent;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.module.exam.activity.LwGradingAssessmentActivity;

import com.welderex.framework.api.WelderexAppAccountApi;

/**
 * Helper class for opening the grading assessment screen.
 */
public abstract class ExamLaunchHelper {

    /**
     * Open the grading assessment activity.
     * If user is logged in, opens LwGradingAssessmentActivity directly.
     * Otherwise, hands the redirect intent to {@link BaseApplication}.
     */
    public static void openGradingAssessment(Activity activity) {
        RuntimeChecks.checkParameter(activity, "activity");
        // Logged-in users open the assessment directly; everyone else has the same target intent
        // passed to startWithLogin.
        if (WelderexAppAccountApi.Companion.isLogin()) {
            activity.startActivity(new Intent(activity, LwGradingAssessmentActivity.class));
        } else {
            BaseApplication.Companion.getClass();
            // prepare runs before startWithLogin is called.
            LoginHelper.prepare();
            BaseApplication.Companion.openAccount(activity, null, null,
                    new Intent(activity, LwGradingAssessmentActivity.class));
        }
    }
}
