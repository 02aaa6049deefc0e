/*
 * Acts as a plain host. When its view is set up, it places a GuessFragment into the
 * fragment_middle container through its child fragment manager.
 */
package com.gartazo.android.simple

import android.os.Bundle
import com.gartazo.android.R
import com.gartazo.android.databinding.FragmentMiddleBinding
import com.gartazo.android.fragment.GuessFragment
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel

class MiddleFragment : BaseFragment<FragmentMiddleBinding, BaseViewModel>(R.layout.fragment_middle) {

    override fun initView(savedInstanceState: Bundle?) {
        // Each call puts in a fresh instance.
        childFragmentManager.beginTransaction().replace(R.id.fragment_middle, GuessFragment()).commit()
    }

}
