package app.ui.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Data stored in a ViewModel can later be used when an Activity or Fragment is brought
 * back from an Android-initiated destruction. The goal of ViewModels is to solve the problem
 * of retaining state when a device changes configuration.
 */
abstract class BaseViewModel<N> : ViewModel() {

	var value: N? = null
	// The same view, under the names the screens and the subclasses use.
	val view get() = value
	val viewState get() = value
	fun getViewNN() = value
	fun getCallback() = value
	fun setNavigator(navigator: N) { value = navigator }
	fun attachView(view: N) { value = view }
	private val loading = ObservableBoolean(false)
	private val disposables: CompositeDisposable = CompositeDisposable()

	/**
	 * Clear disposables on 'onCleared()' event.
	 */
	override fun onCleared() {
		super.onCleared()
		// Once disposed, the container stays disposed, so later additions are disposed at once.
		disposables.dispose()
	}

	/**
	 * Adds the disposable to the ones disposed in 'onCleared()'.
	 *
	 * @param disposable the disposable to add
	 * @return the same disposable
	 */
	fun addDisposable(disposable: Disposable): Disposable {
		// If the view model was already cleared, the disposable is disposed immediately rather
		// than kept.
		disposables.add(disposable)
		return disposable
	}
}
