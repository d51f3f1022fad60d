/*
 * Draws a caller ID card as a system overlay window and removes it after a timeout. initialize
 * must run first: it injects the view model and window manager, builds full-width, non-focusable
 * overlay params centred on the screen, inflates the bound layout, and wires up a vertical drag
 * handler. showOverlay then hands the call details to the view model, adds the card (removing and
 * re-adding it if it is already shown), and schedules its removal after timeoutMillis. Removal
 * goes through onTransferred, the TransferCallback method whose owner is handed to the view model
 * by attachView.
 */
package com.renbero.kashif.ui.caller_id

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.calltransfer.CallTransferViewModel
import app.calltransfer.TransferCallback
import app.binding.WindowUtils
import com.renbero.kashif.KashifApp
import com.renbero.kashif.R
import com.renbero.kashif.data.model.others.CallInfoTransferModel
import javax.inject.Inject

class CallerIdPopup(mContext: Context) :
        TransferCallback {
    @Inject
    lateinit var mCallerIdVM: CallTransferViewModel

    @Inject
    lateinit var mWindowManager: WindowManager
    private var layoutParams: WindowManager.LayoutParams? = null

    private var rootLayout: ConstraintLayout? = null

    private val context: Context = mContext
    /**
     * The number of milliseconds the card stays up after each showOverlay; 15000 keeps it for
     * fifteen seconds unless a newer call restarts the count.
     */
    var timeoutMillis = 15000
    private val tag = "CallerIdPopup"
    /**
     * Handler() binds to the looper of the thread that creates it, so the popup must be
     * constructed on a thread with a looper, and the timeout runs on that thread.
     */
    private val timeoutHandler = Handler()
    private val timeout = Runnable { onTransferred() }

    inner class NotInitializedException : Exception()

    lateinit var viewBinding: ViewDataBinding

    var callerImage: ImageView? = null


    override fun onTransferred() {
        try {
            // Returns quietly when initialize has not built the layout yet; removeView on a card
            // that is not attached throws, and the catch turns that into a log entry.
            if (rootLayout == null) return
            mWindowManager.removeView(rootLayout)
            System.gc()
        } catch (ex: Exception) {
            Log.e(tag, "view not found")
            ex.printStackTrace()
        }
    }


    /**
     * Show new caller ID in overlay popup
     * @param callInfoTransferModel Caller ID transfer model
     */
    fun showOverlay(callInfoTransferModel: CallInfoTransferModel) {

            synchronized(this)
            {
                // On API 23 and above, adding an overlay needs the draw-over-apps permission, so
                // without it nothing is shown and no timeout is scheduled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(context)) {
                        return
                    }
                }

                setCallInfo(callInfoTransferModel)
                // A non-null window token means the card is already on screen, so it is removed
                // first and addView never receives a view that is still attached.
                if (rootLayout!!.windowToken != null) {
                    mWindowManager.removeView(rootLayout!!)
                }

                mWindowManager.addView(rootLayout!!, layoutParams)

                // An earlier popup's timer is cancelled, so it cannot take this one down early.
                timeoutHandler.removeCallbacks(timeout)
                timeoutHandler.postDelayed(timeout, timeoutMillis.toLong())
            }


    }

    fun setCallInfo(callInfoTransferModel: CallInfoTransferModel) {
        // The view model receives the details before the card is added, so the bound layout shows
        // the new caller as soon as it appears.
        mCallerIdVM.bindTransferInfo(callInfoTransferModel)
    }


    fun initialize() {
        (context.applicationContext as KashifApp).appComponent.injectCallerIdPopup(this)

        layoutParams = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                WindowUtils.getOverlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                PixelFormat.TRANSLUCENT
        )
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_caller_id,
                null, false)
        // data binding variable id of the view model
        viewBinding.setVariable(3, mCallerIdVM)
        viewBinding.executePendingBindings()
        // This gives the view model this popup as its TransferCallback.
        mCallerIdVM.attachView(this)

        val root = viewBinding.root
        rootLayout = root.findViewById(R.id.rootView)
        callerImage = root.findViewById(R.id.callerImage)

        // With CENTER gravity, y is an offset from the centred position, and the drag handler
        // changes only that offset.
        layoutParams!!.gravity = Gravity.CENTER
        if (rootLayout != null) {
            rootLayout!!.setOnTouchListener(object : View.OnTouchListener {
                private var startY = 0
                private var startRawY = 0f
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    return try {
                        if (root == null || mWindowManager == null || rootLayout == null) return false
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // The window's y and the finger's raw screen position are captured
                                // at touch-down, so each move is measured from where the drag
                                // began.
                                startY = layoutParams!!.y
                                startRawY = event.rawY
                                true
                            }
                            MotionEvent.ACTION_MOVE -> {
                                // Example: if y was 0 at ACTION_DOWN with rawY 800 and the finger
                                // moves to rawY 950, y becomes 150 and the window is laid out
                                // again at that offset.
                                layoutParams!!.y = startY + (event.rawY - startRawY).toInt()
                                mWindowManager.updateViewLayout(root, layoutParams)
                                true
                            }
                            MotionEvent.ACTION_UP -> true
                            else -> false
                        }
                    } catch (ex: Exception) {
                        // Any failure while moving the window ends handling of that event with
                        // false instead of propagating.
                        Log.d(tag, "error occurred")
                        false
                    }
                }
            })
        }
    }


}
