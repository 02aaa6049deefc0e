/*
 * Calls oOooOęoOooOၑę on the object returned by the static lookup, and does nothing if that lookup
 * returns null.
 */
package com.gartazo.android.guide

import com.binioter.guideview.oOooOu119oOooOu1051u119

internal object NextQuestionGuideCallback : Function0<Unit> {
    override fun invoke() {
        oOooOu119oOooOu1051u119.oOooOęoOooOၑę()?.oOooOęoOooOၑę()
    }
}
