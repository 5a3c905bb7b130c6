package welderex.hub;

import cn.telleto.android.digitize.widgets.dialog.DialogFactory;

/**
 * One DialogFactory shared by every caller, created when this class is first loaded.
 */
public abstract class DialogHolder {

    public static final DialogFactory factory = new DialogFactory();

    /** The dialog builders themselves (DialogFactory's companion), as DialogManager.dialogFactory. */
    public static final DialogFactory.Companion dialogFactory = DialogFactory.Companion;

    /** The other name of dialogFactory that Kotlin callers use. */
    public static final DialogFactory.Companion dialog = DialogFactory.Companion;
}
