/*
 * Inflates each layout the data-binding mapper registers, in a themed context, and compares the
 * binding class DataBindingUtil returns with the one listed here. A count check ties the list to
 * the mapper's registry. A second test builds RegisterActivity through its full lifecycle and
 * shows that setting the view model's termsAccepted observable enables the register button once
 * pending bindings run. HostRule is active for both tests.
 */
package app.di

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.testing.HostRule
import app.ui.binding.ActivityAfterCallDialogBinding
import app.ui.binding.ActivityCallHistoryBindingImpl
import app.ui.binding.ActivityCallLogsBindingImpl
import app.ui.binding.ActivityMainBindingImpl
import app.ui.binding.ActivityPermissionBindingImpl
import app.ui.binding.ActivityRegistrationBindingImpl
import app.ui.binding.ActivitySearchHistoryBindingImpl
import app.ui.binding.ActivitySearchResultBinding
import app.ui.binding.ActivitySplashBinding
import app.ui.binding.CallHistoryListItemBindingImpl
import app.ui.binding.FragmentCallFiltersBinding
import app.ui.binding.FragmentCallLogsBindingImpl
import app.ui.binding.ItemCallLogsBindingImpl
import app.ui.binding.LayoutCallerIdBinding
import app.ui.binding.ListItemFooterBindingImpl
import app.ui.binding.SearchHistoryListItemBindingImpl
import app.ui.binding.SearchResultListItemBindingImpl
import com.renbero.kashif.R
import com.renbero.kashif.ui.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each layout the mapper registers inflates through DataBindingUtil into the binding class the
 * mapper names, and a bound observable of a view model reaches its view.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBinderMapperTest {

    @get:Rule
    val host = HostRule()

    @Test
    fun eachRegisteredLayoutInflatesIntoItsBinding() {
        // Wraps the application in the app's theme, so theme attributes the layouts resolve are
        // present during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val classes = mapOf(
            R.layout.activity_after_call_dialog to ActivityAfterCallDialogBinding::class.java,
            R.layout.activity_call_history to ActivityCallHistoryBindingImpl::class.java,
            R.layout.activity_call_logs to ActivityCallLogsBindingImpl::class.java,
            R.layout.activity_main to ActivityMainBindingImpl::class.java,
            R.layout.activity_permission to ActivityPermissionBindingImpl::class.java,
            R.layout.activity_registration to ActivityRegistrationBindingImpl::class.java,
            R.layout.activity_search_history to ActivitySearchHistoryBindingImpl::class.java,
            R.layout.activity_search_result to ActivitySearchResultBinding::class.java,
            R.layout.activity_splash to ActivitySplashBinding::class.java,
            R.layout.call_history_list_item to CallHistoryListItemBindingImpl::class.java,
            R.layout.fragment_call_filters to FragmentCallFiltersBinding::class.java,
            R.layout.fragment_call_logs to FragmentCallLogsBindingImpl::class.java,
            R.layout.item_call_logs to ItemCallLogsBindingImpl::class.java,
            R.layout.layout_caller_id to LayoutCallerIdBinding::class.java,
            R.layout.list_item_footer to ListItemFooterBindingImpl::class.java,
            R.layout.search_history_list_item to SearchHistoryListItemBindingImpl::class.java,
            R.layout.search_result_list_item to SearchResultListItemBindingImpl::class.java
        )
        // With equal sizes and one assertion per entry, a layout added to the mapper but not to
        // this map fails the test.
        assertEquals(LayoutBinderMapper.layoutIndexById.size(), classes.size)
        val inflater = LayoutInflater.from(context)
        for ((layout, type) in classes) {
            // The FrameLayout parent lets the root's layout params resolve, and attachToRoot false
            // keeps the view detached.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(context), false)
            // Exact class equality, so a subclass of the expected binding would fail and the Impl
            // and non-Impl names matter.
            assertEquals(type, binding.javaClass)
        }
    }

    @Test
    fun acceptingTheTermsEnablesTheRegisterButton() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val binding = activity.binding!!
        // The button starts disabled while the terms are not yet accepted.
        assertFalse(binding.saveButton.isEnabled)
        activity.registerViewModel.termsAccepted.set(true)
        // Bindings otherwise apply later; this pushes the change from set(true) onto the views
        // now, so the next assertion can see it.
        binding.executePendingBindings()
        assertTrue(binding.saveButton.isEnabled)
    }
}
