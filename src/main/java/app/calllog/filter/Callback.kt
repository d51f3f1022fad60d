package app.calllog.filter

/**
 * Interface for delegation between views, view models and activities
 */
interface Callback{
    /**
     * Takes no arguments, so receivers must read any state they need themselves.
     */
    fun onEvent()
}
