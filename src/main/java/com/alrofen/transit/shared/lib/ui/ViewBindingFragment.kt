/*
 * Inflates a subclass's view binding by reflection when the fragment's view is created, exposes it
 * through a non-null accessor, and releases it when the view is destroyed, then calls the
 * onViewCleared hook.
 */
package com.alrofen.transit.shared.lib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import kotlin.reflect.full.functions

/**
 * Use like:
 * class HomeFragment : ViewBindingFragment<FragmentHomeBinding>(FragmentHomeBinding::class) {
 *
 *   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
 *     super.onViewCreated(view, savedInstanceState)
 *     getBinding().textHome.text = viewModel.homeText
 *   }
 *
 *   override fun onViewCleared() {
 *     dropView()
 *   }
 * }
 */
abstract class ViewBindingFragment<T: ViewBinding>(
    private val viewBindingClass: KClass<T>
): Fragment() {
    private var viewBinding: T? = null

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        // Picks the first function named inflate that takes three parameters; it is called with an
        // inflater, the container and false, so the view is not attached to the parent.
        val inflateMethod = viewBindingClass.functions.firstOrNull {
            it.name == "inflate" && it.parameters.count() == 3
        }

        return inflateMethod?.call(inflater, container, false) as T
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    protected val binding: T
        get() = viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = inflateBinding(layoutInflater, container)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        onViewCleared()
    }

    /**
     * Called when the ViewBinding object is already null.
     */
    open fun onViewCleared() {}
}
