/*
 * Forwards the pipeline options to the a_2 constructor and adds nothing else.
 */
package welderex.hub;

import com.google.android.libraries.vision.visionkit.pipeline.alt.a_2;

public final class VisionPipelineAdapter extends a_2 {
    public VisionPipelineAdapter(PipelineOptions options) {
        super(options);
    }
}
