/*
 * Holds typed references to the views of the fragment_qrcode_scan layout so callers avoid repeated
 * id lookups. inflate turns the layout resource into a view tree and passes its root to bind. bind
 * finds ten required children by id and hands them, with the RelativeLayout root, to the private
 * constructor. Every field is final and set once, so a binding stays tied to the tree it was built
 * from, and getRoot gives callers that tree to display.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.widgets.qrcodereader.view.PointsOverlayView;
import cn.telleto.android.digitize.widgets.qrcodereader.view.QRCodeReaderView;
import cn.telleto.android.digitize.widgets.qrcodereader.view.QRCoverView;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class FragmentQrcodeScanBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts whatever view it is given to RelativeLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llHistoryAll;

  @NonNull
  public final PointsOverlayView pointsOverlayView;

  @NonNull
  public final QRCoverView qrCovorView;

  @NonNull
  public final QRCodeReaderView qrcodeView;

  @NonNull
  public final TextView tvHistoryLast;

  @NonNull
  public final TextView tvTouchLight;

  @NonNull
  public final View viewCenter;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentQrcodeScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlashlight, @NonNull ImageView ivHelp,
      @NonNull LinearLayout llHistoryAll, @NonNull PointsOverlayView pointsOverlayView,
      @NonNull QRCoverView qrCovorView, @NonNull QRCodeReaderView qrcodeView,
      @NonNull TextView tvHistoryLast, @NonNull TextView tvTouchLight, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFlashlight = ivFlashlight;
    this.ivHelp = ivHelp;
    this.llHistoryAll = llHistoryAll;
    this.pointsOverlayView = pointsOverlayView;
    this.qrCovorView = qrCovorView;
    this.qrcodeView = qrcodeView;
    this.tvHistoryLast = tvHistoryLast;
    this.tvTouchLight = tvTouchLight;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and is not
    // attached, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, which is then added explicitly below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeScanBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, control leaves the labeled
    // block with id still naming that view, which is what the error message reports.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first view not found. If several are absent,
      // only the first one is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_history_all;
      LinearLayout llHistoryAll = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryAll == null) {
        break missingId;
      }

      id = R.id.points_overlay_view;
      PointsOverlayView pointsOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (pointsOverlayView == null) {
        break missingId;
      }

      id = R.id.qr_covor_view;
      QRCoverView qrCovorView = ViewBindings.findChildViewById(rootView, id);
      if (qrCovorView == null) {
        break missingId;
      }

      id = R.id.qrcode_view;
      QRCodeReaderView qrcodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeView == null) {
        break missingId;
      }

      id = R.id.tv_history_last;
      TextView tvHistoryLast = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryLast == null) {
        break missingId;
      }

      id = R.id.tv_touch_light;
      TextView tvTouchLight = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchLight == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the view
      // passed to bind is not a RelativeLayout.
      return new FragmentQrcodeScanBinding((RelativeLayout) rootView, ivBack, ivFlashlight, ivHelp,
          llHistoryAll, pointsOverlayView, qrCovorView, qrcodeView, tvHistoryLast, tvTouchLight,
          viewCenter);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // iv_help produces a message ending in id/iv_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
