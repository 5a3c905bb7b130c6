/*
 * Returns the fixed string used as the reminder dialog's TAG.
 */
package cn.telleto.android.digitize.module.purchase.ui

internal object DialogNewBookVersionUpgradeReminderTagSupplier : Function0<String> {
    override fun invoke(): String {
        return "DialogNewBookVersionUpgradeReminder"
    }
}
