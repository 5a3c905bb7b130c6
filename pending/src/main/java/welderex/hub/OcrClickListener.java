/*
 * Handles clicks for the OCR screen, with the behavior picked by the action code given at
 * construction. Action 0 starts the camera, first asking for camera permission if it is not held.
 * Action 1 builds an OCR configuration with three model files and hands it to the activity's OCR
 * instance to load. Any other code runs the model.
 */
package welderex.hub;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.welderex.lib.ocr.CpuPowerMode;
import com.welderex.lib.ocr.OCR;
import com.welderex.lib.ocr.OcrConfig;
import com.welderex.lib.ocr.OcrRecognitionActivity;

public final class OcrClickListener implements View.OnClickListener {
  public final OcrRecognitionActivity activity;
  public final int action;

  public OcrClickListener(OcrRecognitionActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (action) {
      case 0:
        // PERMISSION_GRANTED is 0, so any other result means the camera permission is not yet
        // held.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != 0) {
          this.activity.cameraPermissionLauncher.launch("android.permission.CAMERA");
        } else {
          this.activity.startCamera();
        }
        break;

      case 1: {
        OcrConfig config = new OcrConfig();
        config.setModelPath("models");
        config.setClsModelFilename("ch_ppocr_mobile_v2.0_cls_slim_opt.nb");
        config.setDetModelFilename("ch_ppocr_mobile_v2.0_det_slim_opt.nb");
        config.setRecModelFilename("ch_ppocr_mobile_v2.0_rec_slim_opt.nb");
        config.setRunDet(true);
        config.setRunCls(true);
        config.setRunRec(true);
        config.setCpuPowerMode(CpuPowerMode.LITE_POWER_FULL);
        config.setDrwwTextPositionBox(true);
        // The status text is set before initModel is called, which receives the configuration
        // together with a LateInitHolder built with the activity and code 2.
        this.activity.getBinding().resultText.setText("开始加载模型");

        OCR ocr = this.activity.ocr;
        if (ocr != null) {
          ocr.initModel(config, new LateInitHolder(this.activity, 2));
        } else {
          // When the activity's ocr field is null, no model is loaded and the method ends by
          // throwing.
          Intrinsics.throwUninitializedPropertyAccessException("ocr");
          throw null;
        }
        break;
      }

      default:
        this.activity.runModel();
        break;

    }
  }
}
