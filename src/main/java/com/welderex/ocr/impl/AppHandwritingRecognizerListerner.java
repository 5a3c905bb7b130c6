// The handwriting module's recogniser listener: what the writing board reports.
package com.welderex.ocr.impl;

import java.util.List;

public interface AppHandwritingRecognizerListerner {
    void onStrokeStart();

    void onStrokeEnd();

    void onError(String message);

    /** Candidate characters or words for the written strokes, best first. */
    void onHcrResult(List<String> result);
}
