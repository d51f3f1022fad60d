package com.renbero.kashif.data.model.db

/**
 * A caller name found for a call-log row, with its photo and where it came from.
 */
class CallLogFetchNameContainer(
    val name: String?,
    val image: String?,
    val isFromServer: Boolean,
    val isBlocked: Boolean
)
