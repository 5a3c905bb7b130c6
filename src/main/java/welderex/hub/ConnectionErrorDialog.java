/*
 * Names a final dialog type that adds nothing to ErrorDialogBase's behavior.
 */
package welderex.hub;

public final class ConnectionErrorDialog extends ErrorDialogBase {
}
