/*
 * Serializable caller record; as a plain class, instances compare by identity.
 */
package com.renbero.kashif.data.model.others

import java.io.Serializable

class CallerIdModel(
    var phone: String?,
    var names: Array<String?>?,
    var photo: String?
) : Serializable
