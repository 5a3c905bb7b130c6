/*
 * Forwards a media downloader error to a Flutter method-channel result as an error reply, using
 * the error code's string form, its message and its extra text.
 */
package welderex.hub;

import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorInfo;

import io.flutter.plugin.common.MethodChannel;

public final class ErrorForwarder implements AliMediaDownloader.OnErrorListener {
    public final MethodChannel.Result result;

    public ErrorForwarder(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MethodChannel.Result result = this.result;
        // getCode() must not return null here, since toString is called on it.
        String code = errorInfo.getCode().toString();
        String msg = errorInfo.getMsg();
        String extra = errorInfo.getExtra();
        result.error(code, msg, extra);


    }
}
