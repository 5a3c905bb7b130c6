/*
 * Gates an intent behind sign-in on click. When SignInHelper holds a non-empty openId, the intent
 * is started through startWithOpenId; otherwise the sign-in prompt is shown with the stored title,
 * message and intent.
 */
package welderex.hub;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class ContextIntentClickListener implements View.OnClickListener {

    public final Activity context;
    public final String title;
    public final String message;
    public final Intent intent;

    public ContextIntentClickListener(Activity context, String title, String message, Intent intent) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v){
        String title = this.title;
        String message = this.message;
        Intent intent = this.intent;
        Activity context = this.context;
        NullChecks.checkParameterNotNull(context, "$context");
        SignInHelper.SignInUtil helper = SignInHelper.helper;
        helper.getClass();
        String openId = SignInHelper.openId;
        // A null or zero-length openId counts as not signed in. It leads to showSignIn, with both
        // trailing arguments passed as null.
        boolean hasOpenId = openId != null && openId.length() != 0;
        if (hasOpenId) {
            SignInHelper.SignInUtil.startWithOpenId(context, intent);
        } else {
            SignInHelper.SignInUtil.showSignIn(context, title, message, intent, null, null);
        }

    }
}
