package com.branevan.relaxbaseui.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Sets [layoutId] as the content, binds it to [VB] (a binding class whose constructor takes the
 * layout's root view) and then calls [initView].
 */
abstract class BaseActivity<VB : Any>(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    /**
     * Assigned in onCreate just before initView; reading it earlier throws.
     */
    lateinit var binding: VB

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // Child 0 of content is the root inflated from layoutId; VB needs a public constructor
        // taking one View.
        binding = bindingOf(this, findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initView(savedInstanceState)
    }

    fun <VM : ViewModel> getActivityScopeViewModel(cls: Class<VM>): VM = ViewModelProvider(this).get(cls)
}
