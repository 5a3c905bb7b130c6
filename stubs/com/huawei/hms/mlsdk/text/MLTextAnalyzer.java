// Stand-in for Huawei HMS ML Kit text recognition (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.mlsdk.text;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.support.api.client.Status;

/** Text analyzer of HMS ML Kit. Without HMS Core every analysis fails. */
public class MLTextAnalyzer {
    /** Status code of the failure below. */
    public static final int STATUS_UNAVAILABLE = -1;

    public Task<MLText> asyncAnalyseFrame(MLFrame frame) {
        return Task.forException(new ApiException(
                new Status(STATUS_UNAVAILABLE, "HMS ML Kit text recognition is not available")));
    }

    /** Releases the analyzer; it holds nothing. */
    public void stop() {
    }
}
