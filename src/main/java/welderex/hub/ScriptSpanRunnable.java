/*
 * Runnable that sets the binding's tvInputText to the given text, raised as superscript for kind 0
 * or lowered as subscript for any other kind, and shrunk to 70 percent size.
 */
package welderex.hub;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

import cn.telleto.android.digitize.databinding.LayoutInputUnderlineItemBinding;

public final class ScriptSpanRunnable implements Runnable {
    public final int kind;
    public final LayoutInputUnderlineItemBinding binding;
    public final String displayText;

    public ScriptSpanRunnable(String str, LayoutInputUnderlineItemBinding layoutInputUnderlineItemBinding, int i) {
        this.kind = i;
        this.displayText = str;
        this.binding = layoutInputUnderlineItemBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // It sets view text, so it has to run on the UI thread.
        switch (this.kind) {
            case 0:
                // Both spans cover the whole string. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                // so text inserted at either edge is not styled.
                SpannableString spannableString = new SpannableString(this.displayText);
                spannableString.setSpan(new SuperscriptSpan(), 0, this.displayText.length(), 33);
                // Raising or lowering the text alone keeps its full size, so the 0.7 factor
                // shrinks it, for example from 20sp to 14sp.
                spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, this.displayText.length(), 33);
                this.binding.tvInputText.setText(spannableString);
                return;
            default:
                SpannableString spannableString2 = new SpannableString(this.displayText);
                spannableString2.setSpan(new SubscriptSpan(), 0, this.displayText.length(), 33);
                spannableString2.setSpan(new RelativeSizeSpan(0.7f), 0, this.displayText.length(), 33);
                this.binding.tvInputText.setText(spannableString2);
                return;
        }
    }
}
