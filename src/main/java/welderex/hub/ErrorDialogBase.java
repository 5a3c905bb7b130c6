package welderex.hub;

/** The base of ConnectionErrorDialog (no member is called). */
public abstract class ErrorDialogBase {
}
