package com.gartazo.android.fragment

import com.gartazo.android.IdiomApp
import com.gartazo.android.net.model.Subject

// Asks the view model for a subject using the device OAID
private class SubjectSelectedHandler(private val fragment: AnswerFragment) : (Subject) -> Unit {
    override fun invoke(data: Subject) {
        // Each selection starts a new fetch, keyed by the app's current OAID.
        fragment.viewModel.fetchSubject(IdiomApp.getInstance().getOAID())
    }
}
