// Stand-in for permissionlib's PermissionHelper and its top-level setupPermissions /
// checkPermissions (com.yzytmac.permissionlib), which no registry serves: the first-run agreement
// dialog (agree, or refuse and pick basic mode or leave), which writes the "permission_lib"
// preferences permission_agree and base_fun_open that the app reads; asking Android for runtime
// permissions and reporting the refused ones; the notification-listener check and its settings page.
// Kotlin, because callers use named arguments.
package com.yzytmac.permissionlib

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.app.wlanpass.R

object PermissionHelper {
    const val PREFS = "permission_lib"
    const val KEY_AGREE = "permission_agree"
    const val KEY_BASE_FUN_OPEN = "base_fun_open"

    private var permissionNames: List<String> = emptyList()
    private var permissions: List<String> = emptyList()
    private var requestCount = 0

    /**
     * The agreement dialog. Agreeing stores permission_agree, runs [onInit], then (with
     * [checkPermissionsOnAgree]) asks for the permissions set by setupPermissions and gives
     * [onAgree] the refused ones and whether one may not be asked again. Refusing offers basic mode,
     * which stores base_fun_open and calls onRefuse(true), or leaving, which calls onRefuse(false)
     * and finishes [activity]. [content] replaces the default agreement text.
     */
    @JvmStatic
    fun showUseProtocol(
        activity: Activity,
        cancelable: Boolean,
        checkPermissionsOnAgree: Boolean,
        content: String?,
        onInit: () -> Unit,
        onAgree: (refused: List<String>, neverAskAgain: Boolean) -> Unit,
        onRefuse: (noProtocol: Boolean) -> Unit
    ) {
        val prefs = activity.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        AlertDialog.Builder(activity)
            .setTitle(R.string.permissionlib_protocol_title)
            .setMessage(content ?: activity.getString(R.string.permissionlib_protocol_content))
            .setCancelable(cancelable)
            .setPositiveButton(R.string.permissionlib_agree) { _, _ ->
                prefs.edit().putBoolean(KEY_AGREE, true).putBoolean(KEY_BASE_FUN_OPEN, false).apply()
                onInit()
                if (checkPermissionsOnAgree) {
                    checkPermissions(activity, cancelable, false, {}, onAgree)
                } else {
                    onAgree(emptyList(), false)
                }
            }
            .setNegativeButton(R.string.permissionlib_disagree) { _, _ ->
                AlertDialog.Builder(activity)
                    .setMessage(R.string.permissionlib_refuse_content)
                    .setCancelable(false)
                    .setPositiveButton(R.string.permissionlib_base_mode) { _, _ ->
                        prefs.edit().putBoolean(KEY_BASE_FUN_OPEN, true).apply()
                        onRefuse(true)
                    }
                    .setNegativeButton(R.string.permissionlib_exit) { _, _ ->
                        onRefuse(false)
                        activity.finish()
                    }
                    .show()
            }
            .show()
    }

    /** The permissions the next checkPermissions asks for, each with the line that explains it. */
    @JvmStatic
    fun setupPermissions(names: List<String>, perms: List<String>) {
        permissionNames = names
        permissions = perms
    }

    /**
     * With every permission granted, reports none refused at once. Otherwise explains the missing
     * ones; on agreement runs [onAgreeClick] and asks Android, then reports the refused ones and
     * whether one of them may not be asked again (refusing or cancelling the explanation reports
     * all missing). [showRefusedPermissionTips] also names the refused ones in a toast.
     */
    @JvmStatic
    fun checkPermissions(
        activity: Activity,
        cancelable: Boolean,
        showRefusedPermissionTips: Boolean,
        onAgreeClick: () -> Unit,
        onGotoSettingsButtonClicked: (refused: List<String>, checked: Boolean) -> Unit
    ) {
        val perms = permissions
        val names = permissionNames
        val missing = perms.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGotoSettingsButtonClicked(emptyList(), false)
            return
        }
        val lines = missing.map { names.getOrNull(perms.indexOf(it)) ?: it }
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.permissionlib_permission_title)
            .setMessage(lines.joinToString("\n"))
            .setCancelable(cancelable)
            .setPositiveButton(R.string.permissionlib_allow) { _, _ ->
                onAgreeClick()
                request(activity, missing) { refused, neverAskAgain ->
                    if (showRefusedPermissionTips && refused.isNotEmpty()) {
                        val refusedLines = refused.map { names.getOrNull(perms.indexOf(it)) ?: it }
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.permissionlib_refused, refusedLines.joinToString("\n")),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    onGotoSettingsButtonClicked(refused, neverAskAgain)
                }
            }
        if (cancelable) {
            builder.setNegativeButton(R.string.permissionlib_cancel) { dialog, _ -> dialog.cancel() }
            builder.setOnCancelListener { onGotoSettingsButtonClicked(missing, false) }
        }
        builder.show()
    }

    private fun request(activity: Activity, missing: List<String>, onResult: (List<String>, Boolean) -> Unit) {
        val component = activity as? ComponentActivity
        if (component == null) {
            // Only a ComponentActivity hands permission results to a caller other than itself.
            onResult(missing, false)
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = component.activityResultRegistry.register(
            "permissionlib_request_" + requestCount++,
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher.unregister()
            val refused = missing.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            val neverAskAgain = refused.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            onResult(refused, neverAskAgain)
        }
        launcher.launch(missing.toTypedArray())
    }

    @JvmStatic
    fun isNotificationListenerEnabled(ctx: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(ctx).contains(ctx.packageName)

    @JvmStatic
    fun openNotificationListenSettings(ctx: Context) {
        val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }
}

/** The permissions the next checkPermissions asks for, each with the line that explains it. */
fun setupPermissions(permissionNameList: List<String>, dangerousPermissions: List<String>) {
    PermissionHelper.setupPermissions(permissionNameList, dangerousPermissions)
}

/** PermissionHelper.checkPermissions for this activity: reports the refused permissions and whether one may not be asked again. */
fun Activity.checkPermissions(
    cancelable: Boolean,
    showRefusedPermissionTips: Boolean,
    onResult: (unPermissions: List<String>, isDenied: Boolean) -> Unit
) {
    PermissionHelper.checkPermissions(this, cancelable, showRefusedPermissionTips, {}, onResult)
}
