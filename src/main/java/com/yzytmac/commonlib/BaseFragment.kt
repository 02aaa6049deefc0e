/*
 * Base fragment like BaseActivity: the binding is made with the view and the view model once the
 * view exists, then initView runs.
 */
package com.yzytmac.commonlib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel>(private val layoutId: Int) : Fragment() {
    lateinit var dataBinding: B
    lateinit var viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // This uses the view's lifecycle, not the fragment's, so bindings stop observing when the
        // view is destroyed while the fragment stays.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so a recreated view gets the same instance back.
        viewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)
}
