package com.gartazo.android.fragment

import com.gartazo.android.net.model.DoubleCoin

// Passes a double-coin result on to the fragment
private class DoubleCoinHandler12(private val fragment: AnswerFragment) : (DoubleCoin) -> Unit {
    /**
     * Every value delivered here reaches showDoubleCoinDialog, with no filtering in between.
     */
    override fun invoke(data: DoubleCoin) {
        fragment.showDoubleCoinDialog(data)
    }
}
