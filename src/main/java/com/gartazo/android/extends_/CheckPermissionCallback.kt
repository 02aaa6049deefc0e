/*
 * A function object that calls toNext when no permissions are missing; otherwise it opens the
 * manual settings guide only when the rationale flag is set.
 */
package com.gartazo.android.extends_

import android.app.Activity

private class CheckPermissionCallback(
    private val toNext: () -> Unit,
    private val activity: Activity
) : (List<String>, Boolean) -> Unit {

    override fun invoke(unPermissions: List<String>, shouldShowRequestRational: Boolean) {
        // If permissions are missing and the flag is false, neither toNext nor the guide runs.
        if (unPermissions.isEmpty()) {
            toNext()
        } else if (shouldShowRequestRational) {
            activity.showManualPermissionGuide()
        }
    }
}
