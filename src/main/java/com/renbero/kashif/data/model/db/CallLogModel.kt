/*
 * Models one call-log row for data binding. Number, parsed number and recent calls are plain
 * fields that the loader fills. The caller details sit in ObservableField and ObservableBoolean
 * holders that notify their own observers. setData writes all four holders when a lookup finishes,
 * while the call-type setters call notifyChange on the whole model. The derived getters compute
 * from the current state on every read.
 */
package com.renbero.kashif.data.model.db

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.renbero.kashif.data.model.others.PhoneNumberModel

/**
 * One number on the call-log screen with its recent calls, oldest first. The name, image, server
 * badge and blocked flag live in liveItems, so a bound row follows a name found later; a change of
 * the icons is told to the model's own callbacks.
 */
class CallLogModel : BaseObservable() {
    var number: String = ""
    var phoneNumberModel: PhoneNumberModel? = null
    /**
     * The newest call is last, so recentCallTime reads the last element: with recents [A, B], B's
     * time is shown and recentCallsCount is 2.
     */
    val recents = ArrayList<Recent>()

    // Icons of the three newest calls; 0 shows none
    var callType1 = 0
        set(value) { field = value; notifyChange() }
    /**
     * Like callType1, each set calls notifyChange, which marks every property of this model as
     * changed.
     */
    var callType2 = 0
        set(value) { field = value; notifyChange() }
    var callType3 = 0
        set(value) { field = value; notifyChange() }

    /**
     * Each model has one holder set. The four properties below read and write through it, so a
     * binding to liveItems and code using the model see the same value.
     */
    val liveItems = LiveItems()

    var name: String?
        get() = liveItems.name.get()
        set(value) = liveItems.name.set(value)

    var image: String?
        get() = liveItems.image.get()
        set(value) = liveItems.image.set(value)

    var isFromServer: Boolean
        get() = liveItems.isFromServer.get()
        set(value) = liveItems.isFromServer.set(value)

    var isBlocked: Boolean
        get() = liveItems.isBlocked.get()
        set(value) = liveItems.isBlocked.set(value)

    /** The number shows under the name only when there is a name; otherwise it stands in for it. */
    val isNumberVisible: Boolean
        get() = !name.isNullOrEmpty()

    val recentCallsCount: Int
        get() = recents.size

    /** Time of the newest call, empty without one. */
    val recentCallTime: String
        get() = recents.lastOrNull()?.callTime ?: ""

    /**
     * Each write fires its own holder's change, so observers of liveItems update field by field in
     * this order.
     */
    fun setData(name: String?, isFromServer: Boolean, image: String?, isBlocked: Boolean) {
        this.name = name
        this.isFromServer = isFromServer
        this.image = image
        this.isBlocked = isBlocked
    }

    /**
     * Until setData or a setter runs, name and image hold null and both flags are false.
     */
    class LiveItems {
        val name = ObservableField<String>()
        val image = ObservableField<String>()
        val isFromServer = ObservableBoolean()
        val isBlocked = ObservableBoolean()
    }
}
