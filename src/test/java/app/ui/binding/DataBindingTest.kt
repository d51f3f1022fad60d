package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.inject.searchresult.FooterItemViewModel
import com.renbero.kashif.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    // list_item_footer bound as LayoutBinderMapper builds it: the tagged views are found and a tap
    // on the footer reaches the adapter's listener through the view model.
    @Test
    fun footerRowBindsItsViewModel() {
        val root = LayoutInflater.from(context).inflate(R.layout.list_item_footer, FrameLayout(context), false)
        assertEquals("layout/list_item_footer_0", root.tag)
        val binding = ActionItemBinding(null, root)
        var clicks = 0
        binding.viewModel = FooterItemViewModel(object : FooterItemViewModel.FooterListener {
            override fun onFooterClick() {
                clicks++
            }
        })
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
        binding.textView.performClick()
        assertEquals(1, clicks)
    }
}
