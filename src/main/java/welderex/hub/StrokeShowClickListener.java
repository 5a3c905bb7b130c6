/*
 * Steps through the strokes of DialogStrokeShow or opens a word search, according to the
 * listener's position: 0 moves back, 1 moves forward, and any other value searches the dialog's
 * word.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.widgets.dialog.DialogStrokeShow;

public final class StrokeShowClickListener implements View.OnClickListener {
    public final int position;
    public final DialogStrokeShow dialog;

    public StrokeShowClickListener(DialogStrokeShow dialogStrokeShow, int position) {
        this.position = position;
        this.dialog = dialogStrokeShow;
    }

    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                int i = DialogStrokeShow.STROKE_MODE;
                int index = this.dialog.currentIndex;
                // At index 0 the index stays 0, yet the stroke is still reset and shown again.
                if (index > 0) {
                    DialogStrokeShow dialogStrokeShow = this.dialog;
                    dialogStrokeShow.currentIndex = index - 1;
                }
                this.dialog.resetStroke();
                this.dialog.showStroke();
                return;
            case 1:
                int i3 = DialogStrokeShow.STROKE_MODE;
                // Forward stops at the last index: with 5 strokes, index 4 stays 4. An empty list
                // gives a bound of -1, so the index never moves. Unlike going back, no reset runs
                // first.
                if (this.dialog.currentIndex < this.dialog.strokeList.size() - 1) {
                    this.dialog.currentIndex++;
                }
                this.dialog.showStroke();
                return;
            default:
                int i4 = DialogStrokeShow.STROKE_MODE;
                String word = this.dialog.word;
                // Without a word, the click does nothing.
                if (word != null) {
                    DialogHolder.dialogFactory.showWordShowSearch(this.dialog.requireActivity(), word);
                    return;
                }
                return;
        }
    }
}
