/*
 * Handles a popup request that the suggestion page's web content sends as a JSON string. Null or
 * empty input is ignored, and a request without a key or success callback shows an error toast on
 * the fragment. Otherwise the key and callback are stored as a WebviewCallBack in the fragment's
 * extraParams under "onPopupContentPanel". A "shuxie" type also opens a stroke dialog for the key
 * and keeps it on the fragment.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.dict.ui.SearchSuggestionFragment;
import cn.telleto.android.digitize.pojo.WebviewCallBack;
import cn.telleto.android.digitize.repo.web.js.SuggestJsInterface;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;
import cn.telleto.android.digitize.widgets.dialog.DialogFactory;

import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.web.view.WelderexWebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class PopupContentListener implements SuggestJsInterface.OnWebContentPopupListener {

  public final SearchSuggestionFragment fragment;

  public PopupContentListener(SearchSuggestionFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onPopupContentPanel(String jsonStr) throws JSONException {
    SearchSuggestionCompanion companion = SearchSuggestionFragment.Companion;

    if (jsonStr == null || jsonStr.length() == 0) {
      return;
    }

    // Malformed text makes the constructor throw JSONException, which this method passes to its
    // caller; optString gives an empty string for a missing field, which is why the checks below
    // test length.
    var jo = new JSONObject(jsonStr);
    String xStr = jo.optString("x");
    String yStr = jo.optString("y");
    String keyStr = jo.optString("key");
    String type = jo.optString("type");
    String successCallback = jo.optString("successCallback");
    // The popup needs both a non-empty key and a non-empty success callback; type may be empty.
    boolean canPopup = keyStr.length() != 0 && successCallback != null && successCallback.length() != 0;

    //check for empty
    var owner = fragment;
    if (!canPopup) {
      owner.showToast(owner.getString(R.string.no_svg_err));
      return;
    }

    // A non-empty x or y that isn't a number throws NumberFormatException here, before the
    // callback is stored.
    if (xStr != null && xStr.length() != 0) {
      Float.parseFloat(xStr);
    }
    if (yStr != null && yStr.length() != 0) {
      Float.parseFloat(yStr);
    }
    WelderexWebView webView = owner.webView;
    if (webView != null) {
      webView.getWebHeight();
    }
    if (webView != null) {
      webView.getWebWidth();
    }

    AppLogger.defaultLogger();

    if (WelderexAppUiApi.Companion.isTabletDevice()) {
      owner.getActivity();
    }

    WebviewCallBack jsCallback = new WebviewCallBack();
    jsCallback.setSuccessCallback(successCallback);
    jsCallback.setCallbackKey(keyStr);
    // A later popup replaces the callback stored by an earlier one, since the map key is fixed.
    owner.extraParams.put("onPopupContentPanel", jsCallback);

    // A missing type yields an empty string, so equals is safe to call and no dialog opens.
    if (type.equals("shuxie")) {
      owner.strokeDialog = DialogFactory.showStrokeShow(StrokeDialogOptions.DEFAULT, owner, keyStr);
    }
  }
}
