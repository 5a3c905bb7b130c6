/*
 * Handles clicks for several screens in one listener: the action code given at construction picks
 * a branch, and target and data are cast to the types that branch expects. Action 0 passes a
 * keyboard key's text to the keyboard's listener and ends a one-shot shift. Actions 1 and 2 open
 * one named image full screen from either of two fragments. Action 3, and any unknown code, stops
 * voice input and opens a web page that carries the speech library's app id. A cast that does not
 * fit the code throws ClassCastException when the view is clicked.
 */
package welderex.hub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskOneFragment;
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskThreeFragment;
import cn.telleto.android.digitize.module.set.ui.ImageShowActivity;
import cn.telleto.android.digitize.pojo.InsideImage;
import cn.telleto.android.digitize.widgets.DictTestKeyboard;

import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.msc.util.log.DebugLog;

import java.util.ArrayList;
import java.util.Locale;

public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every code other than 0, 1 and 2 takes the branch for 3.
     */
    public final int action;
    public final Object target;
    public final Object data;
    public ActionClickListener5(int action, Object target, Object data) { this.action = action; this.target = target; this.data = data; }

    @Override
    public final void onClick(View v) { switch (action)
    {
    case 0:
        NullChecks.g(v, "v");
        DictTestKeyboard dictTestKeyboard = (DictTestKeyboard) target;
        if (dictTestKeyboard.getOnKeyTypeListener() != null) {
            KeyTypeListener onKeyTypeListener = dictTestKeyboard.getOnKeyTypeListener();
            NullChecks.d(onKeyTypeListener);

            CharSequence text = ((TextView)data).getText();
            onKeyTypeListener.onKeyTyped(text.toString());
            // After one key is typed while shifted, every letter key is relabeled in lower case
            // and shift is cleared, so shift covers a single key press. Locale.ROOT keeps the
            // lowercasing the same whatever the device language.
            if (dictTestKeyboard.shifted) {
                ArrayList list = dictTestKeyboard.letterKeyViews;
                NullChecks.d(list);

                for (TextView textView : (ArrayList<TextView>)(list)) {
                    NullChecks.d(textView);
                    CharSequence text2 = textView.getText();
                    String objects = text2.toString();
                    String key = objects;
                    Locale locale = Locale.ROOT;
                    String s = key;

                    String lowercase = s.toLowerCase(locale);
                    NullChecks.f(lowercase, "toLowerCase(...)");
                    textView.setText(lowercase);
                }
                dictTestKeyboard.shifted = false;
            }
        }
        return;
    case 1:
        ReadTrainTaskOneFragment readTrainTaskOneFragment = (ReadTrainTaskOneFragment)target;
        String img = (String)data;
        NullChecks.g(img, "name");
        ArrayList arrayList = new ArrayList();
        InsideImage insideImage = new InsideImage();
        insideImage.setName(img);

        arrayList.add(insideImage);
        // A fragment with no context cannot start the viewer, so the click does nothing.
        if (readTrainTaskOneFragment.getContext() == null) {
            return;
        }
        Intent intent = new Intent(readTrainTaskOneFragment.getContext(), ImageShowActivity.class);
        intent.putExtra("extra_type", 4);
        // Position 0 and a hidden indicator suit a list that holds only this one image.
        intent.putExtra("extra_postion", 0);
        intent.putExtra("extra_hide_indicator", true);
        intent.putExtra("extra_images", arrayList);
        intent.putExtra("IMAGE_SCALETYPE", 2);
        Context context = readTrainTaskOneFragment.getContext();
        if (context != null) {
            context.startActivity(intent);
        }
        return;
    case 2:
        ReadTrainTaskThreeFragment readTrainTaskThreeFragment = (ReadTrainTaskThreeFragment)target;
        String img2 = (String)data;
        NullChecks.g(img2, "name");
        ArrayList arrayList2 = new ArrayList();
        InsideImage insideImage2 = new InsideImage();
        insideImage2.setName(img2);

        arrayList2.add(insideImage2);
        if (readTrainTaskThreeFragment.getContext() == null) {
            return;
        }
        Intent intent2 = new Intent(readTrainTaskThreeFragment.getContext(), ImageShowActivity.class);
        intent2.putExtra("extra_type", 4);
        intent2.putExtra("extra_postion", 0);
        intent2.putExtra("extra_hide_indicator", true);
        intent2.putExtra("extra_images", arrayList2);
        intent2.putExtra("IMAGE_SCALETYPE", 2);
        Context context2 = readTrainTaskThreeFragment.getContext();
        if (context2 != null) {
            context2.startActivity(intent2);
        }
        return;
    case 3:
    default:
        try {
            // The app id is read from the speech library's parameters and passed through
            // ParamEncoder before it is appended to the query.
            Uri parse = Uri.parse("http://www.xunfei.cn/?appid=" + ParamEncoder.encode(SpeechUtility.getUtility().getParameter("appid")));
            DebugLog.LogD(parse.toString());
            Intent intent3 = new Intent("android.intent.action.VIEW", parse);
            // The flag value is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an
            // activity is started from the application context, as the last step here does.
            intent3.addFlags(268435456);
            ((VoiceInputController)data).state = 1;
            ((VoiceInputController)data).refreshState();
            ((VoiceInputController)data).recognizer.stopListening();
            // The engine is created from the application context only when absent, so later clicks
            // reuse the same engine.
            if (((VoiceInputController)data).speechEngine == null) {
                VoiceInputController voiceInputController2 = (VoiceInputController)data;
                Context context3 = voiceInputController2.getContext();
                voiceInputController2.speechEngine = new SpeechEngine(context3.getApplicationContext());
            }

            ((VoiceInputController)data).state = 1;
            ((VoiceInputController)data).refreshState();

            ((Context)target).getApplicationContext().startActivity(intent3);
        } catch (Exception e) {
            // Any failure only logs; state changes made before the failing step stay in place.
            DebugLog.LogW("failed");
        }

        return;
    }
    }

    /**
     * Shortcut for action 3: data is the voice input controller, and target is the context whose
     * application context starts the browser.
     */
    public ActionClickListener5(VoiceInputController data, Context target) { this.action = 3; this.data = data; this.target = target; }

}
