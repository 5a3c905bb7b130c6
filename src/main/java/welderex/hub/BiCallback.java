package welderex.hub;

/** Composable content that takes the composer and its change flags, as ComposeGroupHelper invokes it. */
public interface BiCallback {

    void invoke(androidx.compose.runtime.Composer composer, int changed);
}
