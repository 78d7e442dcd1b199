/*
 * Asks for fine location permission and reports the outcome to the calling screen through the
 * activity result, then closes without an exit animation. Callers get RESULT_OK only when nothing
 * is left ungranted. A true "goDetail" extra makes a denial open the app's detail settings instead
 * of reporting a result.
 */
package com.app.wlanpass.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityApplyPermiBinding
import com.app.wlanpass.ext.toAppDetailSettings
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.permissionlib.checkPermissions
import com.yzytmac.permissionlib.setupPermissions

class ApplyPermiActivity :
    BaseActivity<ActivityApplyPermiBinding, BaseViewModel>(R.layout.activity_apply_permi) {
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(savedInstanceState: Bundle?) {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        setupPermissions(
            permissionNameList = arrayOf(getString(R.string.permission_desc_location)).asList(),
            dangerousPermissions = permissions.asList()
        )
        // unPermissions holds the permissions still not granted. On the settings branch setResult
        // is never called, so the caller gets Android's default RESULT_CANCELED.
        checkPermissions(true, false) { unPermissions, isDenied ->
            when {
                unPermissions.isEmpty() -> setResult(RESULT_OK)

                isDenied && intent.getBooleanExtra("goDetail", false) -> toAppDetailSettings()

                else -> setResult(RESULT_CANCELED)
            }
            // Every branch reaches finish, so this screen never stays open after the check.
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations closes this screen with no visible transition.
        overridePendingTransition(0, 0)
    }
}
