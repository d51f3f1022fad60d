/*
 * Base fragment that injects dependencies with Dagger, inflates a data-bound layout and binds a
 * view model to it. Subclasses supply the layout id, the binding variable id and the view model.
 * The lifecycle runs injection and view-model creation in onCreate, inflation in onCreateView, and
 * binding in onViewCreated, so the view model exists before the layout receives it. When attached
 * to a BaseActivity, the fragment keeps that host and notifies it.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import dagger.android.support.AndroidSupportInjection

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel<*>> : Fragment() {

	var binding: T? = null
			private set
	val viewDataBinding get() = binding
	var viewModel: V? = null
			private set

	private var rootView: View? = null
	private var activity: BaseActivity<*, *>? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is BaseActivity<*, *>) {
			this.activity = context
			context.onHostAttached()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		injectDependencies() // Must be placed before 'super.onCreate(savedInstanceState)'.
		super.onCreate(savedInstanceState)
		// A new view model is created on each onCreate. It must exist before onViewCreated binds
		// it to the layout.
		viewModel = createViewModel()
		setHasOptionsMenu(false)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// attachToParent is false because the fragment manager adds the returned view to the
		// container itself.
		binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
		rootView = binding!!.root

		return rootView
	}

	override fun onDetach() {
		super.onDetach()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// viewModel was set in onCreate, which runs before this. executePendingBindings applies
		// the binding right away rather than on the next frame.
		binding!!.setVariable(getBindingVariable(), viewModel)
		binding!!.executePendingBindings()
	}

	/**
	 * Clear any cached views to avoid memory leak.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		clearViews()
	}
	
	/**
	 * Override for set view model.
	 */
	abstract fun createViewModel(): V
	
	/**
	 * @return layout resource id
	 */
	@LayoutRes
	abstract fun getLayoutId(): Int
	
	/**
	 * Override for set data binding variable.
	 */
	abstract fun getBindingVariable(): Int
	
	fun injectDependencies() {
		AndroidSupportInjection.inject(this)
	}
	
	/**
	 * Clear all cached views to avoid memory leak.
	 */
	open fun clearViews() {}
}
