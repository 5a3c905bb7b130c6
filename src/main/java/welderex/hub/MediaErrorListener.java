/*
 * Relays a download error to a pending Flutter call as result.error. The error code becomes its
 * string form, and the message and extra text are passed along as the error details.
 */
package welderex.hub;

import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorInfo;

import io.flutter.plugin.common.MethodChannel;

public final class MediaErrorListener implements AliMediaDownloader.OnErrorListener {
    public final MethodChannel.Result result;

    public MediaErrorListener(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        String code = errorInfo.getCode().toString();
        String msg = errorInfo.getMsg();
        String extra = errorInfo.getExtra();
        this.result.error(code, msg, extra);
    }
}
