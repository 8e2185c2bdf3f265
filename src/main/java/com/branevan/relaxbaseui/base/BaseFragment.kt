package com.branevan.relaxbaseui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * Inflates [layoutId], binds it to [VB] (a binding class whose constructor takes the layout's root
 * view) and then calls [initView] and [initData].
 */
abstract class BaseFragment<VB : Any>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    lateinit var binding: VB

    abstract fun initView()

    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound in onViewCreated, so binding is ready from initView on but not during
        // onCreateView.
        binding = bindingOf(this, view)
        initView()
        initData()
    }

    fun <VM : ViewModel> getActivityScopeViewModel(cls: Class<VM>): VM =
        ViewModelProvider(requireActivity()).get(cls)
}

/** Creates the binding named by the first type argument of [owner]'s base class for [root]. */
@Suppress("UNCHECKED_CAST")
internal fun <VB> bindingOf(owner: Any, root: View): VB {
    // Reads only the direct superclass: a raw BaseFragment or BaseActivity subclass fails this
    // cast, and a deeper subclass must still name VB first.
    val type = (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
    return type.getConstructor(View::class.java).newInstance(root)
}
