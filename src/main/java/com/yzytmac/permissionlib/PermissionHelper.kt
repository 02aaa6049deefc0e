/*
 * A two-step request: setupPermissions stores the lists in the object, then checkDirectPermission
 * asks only for those not yet granted, behind one dialog that explains them.
 */
package com.yzytmac.permissionlib

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

/**
 * Asks for the permissions set up last, after a dialog that says why each is needed. The callback gets the
 * permissions still not granted and whether the system would show its rationale for any of them.
 */
object PermissionHelper {
    private var descriptions: List<String> = emptyList()
    private var permissions: List<String> = emptyList()

    @JvmStatic
    fun setupPermissions(permissionsDescription: MutableList<String>, permissions: MutableList<String>) {
        // Both lists are kept by reference, so later changes by the caller show up in the next
        // check.
        descriptions = permissionsDescription
        this.permissions = permissions
    }

    @JvmStatic
    fun checkDirectPermission(
        activity: Activity,
        cancelCallback: () -> Unit,
        checkCallback: (List<String>, Boolean) -> Unit,
    ) {
        val asked = permissions.toList()
        val missing = asked.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        // With nothing to ask, the callback gets an empty list and false, and no dialog appears.
        if (missing.isEmpty()) {
            checkCallback(missing, false)
            return
        }
        // The activity must be a ComponentActivity, or this cast throws.
        val component = activity as ComponentActivity
        // Registered through the registry under a fixed key, so it works outside the early
        // lifecycle window that registerForActivityResult needs. The result holds only the
        // permissions asked here.
        val launcher = component.activityResultRegistry.register(
            "permission_lib", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val denied = result.filterValues { !it }.keys.toList()
            checkCallback(denied, denied.any { activity.shouldShowRequestPermissionRationale(it) })
        }
        // One line per description; the dialog cannot be dismissed by back or by outside taps.
        AlertDialog.Builder(activity)
            .setMessage(descriptions.joinToString("\n"))
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                launcher.unregister()
                cancelCallback()
            }
            .setPositiveButton(android.R.string.ok) { _, _ -> launcher.launch(missing.toTypedArray()) }
            .setCancelable(false)
            .show()
    }
}
