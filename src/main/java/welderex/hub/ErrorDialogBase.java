package welderex.hub;

/** The base of ConnectionErrorDialog (missing from the tree; no member is called). */
public abstract class ErrorDialogBase {
}
