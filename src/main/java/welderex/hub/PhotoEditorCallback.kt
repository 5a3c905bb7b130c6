package welderex.hub

/** The steps of the photo editor screen: set up, loading state, capture and text analysis. */
interface PhotoEditorCallback {
    fun initPhotoEditor()

    fun setLoading(loading: Boolean)

    fun onCaptureRequested()

    fun onPreviewReady()

    fun startAnalysis()
}
