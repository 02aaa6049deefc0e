/*
 * Base activity that wires a data-bound layout and a view model, plus helpers that fill title bars
 * and setting rows through TitleBar.
 */
package com.yzytmac.commonlib

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * Binds [layoutId] and creates the view model named by the second type argument before [initView] runs.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel>(private val layoutId: Int) : AppCompatActivity() {
    lateinit var dataBinding: B
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, layoutId)
        // Lets LiveData used in the layout's expressions update while this activity is alive.
        dataBinding.lifecycleOwner = this
        // Scoped to this activity, so the same instance comes back after a configuration change.
        viewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * The bar's back image finishes this activity; the color goes to the bar's first text view.
     */
    fun setupTitleBar(titleBar: ViewDataBinding, title: String, centerTextColor: Int = Color.BLACK) {
        TitleBar.setup(titleBar.root, title, centerTextColor) { finish() }
    }

    fun ViewDataBinding.setupTitleBar(title: String) = setupTitleBar(this, title)

    fun ViewDataBinding.setupItem(icon: Int = 0, title: String, onClick: () -> Unit) {
        TitleBar.setupItem(root, icon, title, onClick)
    }
}
