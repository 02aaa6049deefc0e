/*
 * Context and Activity extensions: one shows a toast and opens this app's system settings page;
 * one checks calendar read and write permissions and reports the result as a Boolean; one looks up
 * a color by resource id.
 */
@file:JvmName("ExtendsKt")

package com.gartazo.android.extends_

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.ColorRes
import com.gartazo.android.R
import com.yzytmac.permissionlib.PermissionHelper

fun Context.showManualPermissionGuide() {
    Toast.makeText(applicationContext, "请手动打开对应权限", Toast.LENGTH_LONG)
        .show()
    // 跳转到系统设置页面
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The package scheme with packageName points the details screen at this app.
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}

fun Activity.checkCalendarPermission(toNext: (isGranted: Boolean) -> Unit) {
    // Registers the two descriptions and the two calendar permissions first, then
    // checkDirectPermission runs the check.
    PermissionHelper.setupPermissions(
        permissionsDescription = mutableListOf<String>().apply {
            add(getString(R.string.permission_desc_calender1))
            add(getString(R.string.permission_desc_calender2))
        },
        permissions = mutableListOf<String>().apply {
            add(Manifest.permission.WRITE_CALENDAR)
            add(Manifest.permission.READ_CALENDAR)
        }
    )
    // toNext gets true only when no permission is left ungranted; shouldShowRequestRational is
    // ignored, so a denial yields false without the settings guide.
    PermissionHelper.checkDirectPermission(
        activity = this,
        cancelCallback = checkCalendarMessageCallback,
        checkCallback = { unPermissions: List<String>, shouldShowRequestRational: Boolean ->
            unPermissions.isEmpty().let { toNext(it) }
        }
    )
}

/**
 * Resolves the color through Resources without a theme.
 */
fun Activity.getResourceColor(@ColorRes colorId: Int) = resources.getColor(colorId)
