package com.gartazo.android.fragment

import com.gartazo.android.net.model.DoubleCoin

// Passes a double-coin result on to the fragment
private class DoubleCoinHandler6(private val fragment: AnswerFragment) : (DoubleCoin) -> Unit {
    override fun invoke(data: DoubleCoin) {
        // Every value delivered here reaches showDoubleCoinDialog, with no filtering in between.
        fragment.showDoubleCoinDialog(data)
    }
}
