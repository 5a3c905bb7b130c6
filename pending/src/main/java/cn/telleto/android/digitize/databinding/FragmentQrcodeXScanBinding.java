/*
 * Gives typed access to the nine required child views of the fragment_qrcode_x_scan layout,
 * including a camera PreviewView named viewFinder. inflate builds the view tree and delegates to
 * bind. bind resolves each child by id and either returns a fully populated binding or throws
 * naming the first id it could not find. getRoot returns the RelativeLayout top view for the
 * caller to place on screen.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.widgets.qrcodereader.view.QRCoverView;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class FragmentQrcodeXScanBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts its argument to RelativeLayout, so a different root type
   * fails there.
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
  public final QRCoverView qrCovorView;

  @NonNull
  public final TextView tvHistoryLast;

  @NonNull
  public final TextView tvTouchLight;

  @NonNull
  public final View viewCenter;

  /**
   * CameraX preview surface from the layout. It is looked up last in bind, so it is reported only
   * when every earlier view was found.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances exist only after bind has verified all nine views are present.
   */
  private FragmentQrcodeXScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlashlight, @NonNull ImageView ivHelp,
      @NonNull LinearLayout llHistoryAll, @NonNull QRCoverView qrCovorView,
      @NonNull TextView tvHistoryLast, @NonNull TextView tvTouchLight, @NonNull View viewCenter,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFlashlight = ivFlashlight;
    this.ivHelp = ivHelp;
    this.llHistoryAll = llHistoryAll;
    this.qrCovorView = qrCovorView;
    this.tvHistoryLast = tvHistoryLast;
    this.tvTouchLight = tvTouchLight;
    this.viewCenter = viewCenter;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeXScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeXScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent only supplies layout params. Attaching
    // is done by addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qrcode_x_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeXScanBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Breaking out of missingId leaves it pointing at the absent
    // view for the exception message.
    int id;
    missingId: {
      // Checks run in a fixed order, and the first null result stops the chain.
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

      id = R.id.qr_covor_view;
      QRCoverView qrCovorView = ViewBindings.findChildViewById(rootView, id);
      if (qrCovorView == null) {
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

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only if all nine views were found. A non-RelativeLayout root throws
      // ClassCastException here.
      return new FragmentQrcodeXScanBinding((RelativeLayout) rootView, ivBack, ivFlashlight, ivHelp,
          llHistoryAll, qrCovorView, tvHistoryLast, tvTouchLight, viewCenter, viewFinder);
    }
    // Converts the numeric id into its package:id/entry name, so the message identifies the view
    // by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
