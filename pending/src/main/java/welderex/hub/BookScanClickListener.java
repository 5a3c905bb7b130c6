/*
 * Handles clicks on book scan results, with behaviour picked by mode, and every branch acts only
 * while the image view is visible. Each branch reads the adapter's activity and values from the
 * scan info, checks that the clicked view is non-null and then touches the activity, so a missing
 * adapter, info or activity surfaces as an exception. Mode 1 reads the most data, including the
 * dictionary word's scoring info.
 */
package welderex.hub;

import android.view.View;
import android.widget.ImageView;

import cn.telleto.android.digitize.module.camera.adapter.BookScanWordListAdapter;
import cn.telleto.android.digitize.module.camera.ui.BookScanResultActivity;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.pojo.QrCodeResultBodyInfo;

public final class BookScanClickListener implements View.OnClickListener {
  public final int mode;
  public final ImageView view;
  public final BookScanWordListAdapter adapter;
  public final QrCodeResultBodyInfo info;

  public BookScanClickListener(ImageView view, BookScanWordListAdapter adapter, QrCodeResultBodyInfo info, int mode) {
    this.mode = mode;
    this.view = view;
    this.adapter = adapter;
    this.info = info;
  }

  /**
   * This three-argument form fixes mode at 0, the branch that acts only when the info carries a
   * uwid.
   */
  public BookScanClickListener(ImageView view, QrCodeResultBodyInfo info, BookScanWordListAdapter adapter) {
    this.mode = 0;
    this.view = view;
    this.info = info;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    // Modes 0 and 1 have their own branches, and any other value falls through to default.
    switch (mode) {
      case 0: {
        if (view.getVisibility() == View.VISIBLE) {
          final QrCodeResultBodyInfo info = this.info;
          if (info.getUwid() != null) {
            BookScanResultActivity activity = adapter.activity;
            NullChecks.checkNotNull(v);
            info.getUwid();
            // Only fails on a missing activity.
            activity.getClass();
          }
        }
        return;
      }
      case 1: {
        if (view.getVisibility() == View.VISIBLE) {
          BookScanResultActivity activity = adapter.activity;
          NullChecks.checkNotNull(v);
          final QrCodeResultBodyInfo info = this.info;
          info.getUwid();
          info.getKey();
          DictWord word = info.getDictWord();
          // The word and its scoring info may each be null, and both are skipped rather than
          // failing.
          if (word != null) {
            DictWord.DictPingfenInfo pingfen = word.getPingfen();
            if (pingfen != null) {
              pingfen.getWrite();
            }
          }
          activity.getClass();
        }
        return;
      }
      default:
        if (view.getVisibility() == View.VISIBLE) {
          BookScanResultActivity activity = adapter.activity;
          NullChecks.checkNotNull(v);
          this.info.getUwid();
          activity.getClass();
        }
        return;
    }
  }
}
