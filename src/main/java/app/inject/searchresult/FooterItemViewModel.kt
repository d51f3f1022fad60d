/*
 * Forwards a tap on the footer row to the listener the row was built with.
 */
package app.inject.searchresult

data class FooterItemViewModel(private val listener: FooterListener) {

    fun onClick() {
        listener.onFooterClick()
    }

    interface FooterListener {
        fun onFooterClick()
    }
}
