package app.di

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.testing.HostRule
import app.ui.binding.ActionItemBinding
import app.ui.binding.ActivityAfterCallDialogBinding
import app.ui.binding.ActivitySearchHistoryBinding
import app.ui.binding.ActivitySearchResultBinding
import app.ui.binding.ActivitySplashBinding
import app.ui.binding.CallHistoryListItemBinding
import app.ui.binding.CallLogItemBindingImpl
import app.ui.binding.CallLogsBinding
import app.ui.binding.DrawerNavBinding
import app.ui.binding.FragmentCallFiltersBinding2
import app.ui.binding.ItemLayoutBinding
import app.ui.binding.LayoutCallerIdBinding
import app.ui.binding.LogsBinding
import app.ui.binding.OverlayBinding
import app.ui.binding.SearchHistoryItemBindingImpl
import app.ui.binding.SettingsBinding
import app.ui.binding.WelcomeBinding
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
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val classes = mapOf(
            R.layout.activity_after_call_dialog to ActivityAfterCallDialogBinding::class.java,
            R.layout.activity_call_history to SettingsBinding::class.java,
            R.layout.activity_call_logs to LogsBinding::class.java,
            R.layout.activity_main to DrawerNavBinding::class.java,
            R.layout.activity_permission to OverlayBinding::class.java,
            R.layout.activity_registration to WelcomeBinding::class.java,
            R.layout.activity_search_history to ActivitySearchHistoryBinding::class.java,
            R.layout.activity_search_result to ActivitySearchResultBinding::class.java,
            R.layout.activity_splash to ActivitySplashBinding::class.java,
            R.layout.call_history_list_item to CallHistoryListItemBinding::class.java,
            R.layout.fragment_call_filters to FragmentCallFiltersBinding2::class.java,
            R.layout.fragment_call_logs to CallLogsBinding::class.java,
            R.layout.item_call_logs to CallLogItemBindingImpl::class.java,
            R.layout.layout_caller_id to LayoutCallerIdBinding::class.java,
            R.layout.list_item_footer to ActionItemBinding::class.java,
            R.layout.search_history_list_item to SearchHistoryItemBindingImpl::class.java,
            R.layout.search_result_list_item to ItemLayoutBinding::class.java
        )
        assertEquals(LayoutBinderMapper.layoutIndexById.size(), classes.size)
        val inflater = LayoutInflater.from(context)
        for ((layout, type) in classes) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(context), false)
            assertEquals(type, binding.javaClass)
        }
    }

    @Test
    fun acceptingTheTermsEnablesTheRegisterButton() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val binding = activity.binding!!
        assertFalse(binding.saveButton.isEnabled)
        activity.registerViewModel.termsAccepted.set(true)
        binding.executePendingBindings()
        assertTrue(binding.saveButton.isEnabled)
    }
}
