// The app's toolbar settings (class missing from the tree): what screens set and the toolbar layouts bind.
package cn.telleto.android.digitize.pojo;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

/** Title, back action, text buttons and an icon button of a screen's toolbar. */
public class BaseToolbarConfig {
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableBoolean drawableBtnOneVisible = new ObservableBoolean(false);
    private final MutableLiveData<Drawable> drawableBtnOne = new MutableLiveData<>();
    private final MutableLiveData<View.OnClickListener> drawableBtnOneClick = new MutableLiveData<>();
    /** Progress percentage shown by the toolbar; screens post -1 when there is none. */
    private final MutableLiveData<Float> progress = new MutableLiveData<>();
    private String textBtnOne;
    private View.OnClickListener textBtnOneClick;
    private String textBtnTwo;
    private View.OnClickListener textBtnTwoClick;
    private View.OnClickListener backClickListener;
    /** Colour of the title text and of the back icon's tint; 0 keeps the layout's own. */
    private int textColor;
    private int ivBackTintColor;

    public String getTextBtnOne() { return textBtnOne; }
    public void setTextBtnOne(String textBtnOne) { this.textBtnOne = textBtnOne; }
    public View.OnClickListener getTextBtnOneClick() { return textBtnOneClick; }
    public void setTextBtnOneClick(View.OnClickListener textBtnOneClick) { this.textBtnOneClick = textBtnOneClick; }
    public String getTextBtnTwo() { return textBtnTwo; }
    public void setTextBtnTwo(String textBtnTwo) { this.textBtnTwo = textBtnTwo; }
    public View.OnClickListener getTextBtnTwoClick() { return textBtnTwoClick; }
    public void setTextBtnTwoClick(View.OnClickListener textBtnTwoClick) { this.textBtnTwoClick = textBtnTwoClick; }
    public View.OnClickListener getBackClickListener() { return backClickListener; }
    public void setBackClickListener(View.OnClickListener backClickListener) { this.backClickListener = backClickListener; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public int getIvBackTintColor() { return ivBackTintColor; }
    public void setIvBackTintColor(int ivBackTintColor) { this.ivBackTintColor = ivBackTintColor; }
    public ObservableField<String> getTitle() { return title; }
    public ObservableBoolean getDrawableBtnOneVisible() { return drawableBtnOneVisible; }
    public MutableLiveData<Drawable> getDrawableBtnOne() { return drawableBtnOne; }
    public MutableLiveData<View.OnClickListener> getDrawableBtnOneClick() { return drawableBtnOneClick; }
    public MutableLiveData<Float> getProgress() { return progress; }

    /** The toolbar's own click where a screen sets none: goes back in the screen that shows it. */
    public static void onToolbarClick(View v) {
        android.content.Context context = v.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (context instanceof android.app.Activity) ((android.app.Activity) context).onBackPressed();
    }
}
