package com.gartazo.android.fragment

import android.os.Bundle
import com.gartazo.android.R
import com.gartazo.android.databinding.FragmentGuessBinding
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel

/** The quiz page: its layout hosts the quiz's navigation graph (question, then result). */
class GuessFragment : BaseFragment<FragmentGuessBinding, BaseViewModel>(R.layout.fragment_guess) {
    override fun initView(savedInstanceState: Bundle?) {}
}
