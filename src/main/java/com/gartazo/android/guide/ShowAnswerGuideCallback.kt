/*
 * Makes the same null-guarded chained call as NextQuestionGuideCallback, on the object from the
 * same static lookup.
 */
package com.gartazo.android.guide

import com.binioter.guideview.oOooOu119oOooOu1051u119

internal object ShowAnswerGuideCallback : Function0<Unit> {
    override fun invoke() {
        oOooOu119oOooOu1051u119.oOooOęoOooOၑę()?.oOooOęoOooOၑę()
    }
}
