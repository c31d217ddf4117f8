/*
 * Adds view binding to the MvRx fragment: onCreateView builds the binding and returns its root,
 * onViewCreated hands it to initView, and each invalidate hands it to bindView. The binding is
 * cleared in onDestroyView, so requireBinding throws IllegalArgumentException when called while no
 * view exists. getLayoutId returns 0 because the layout comes from the binding.
 */
package com.privovio.library.mvrx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseMvRxFragment2<V : ViewBinding> : BaseMvRxFragment() {

  private var binding: V? = null

  val bindingView: V?
    get() = binding

  protected abstract fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): V

  protected abstract fun bindView(binding: V)

  abstract fun initView(binding: V, savedInstanceState: Bundle?)

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = createBinding(inflater, container, savedInstanceState)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView(requireBinding(), savedInstanceState)
  }

  protected fun requireBinding(): V {
    return requireNotNull(binding)
  }

  final override fun invalidate() {
    bindView(requireBinding())
  }

  final override fun getLayoutId() = 0
}
