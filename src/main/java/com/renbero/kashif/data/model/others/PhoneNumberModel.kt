/*
 * Immutable record of one phone number in several forms.
 */
package com.renbero.kashif.data.model.others

import app.binding.DeviceUtils

data class PhoneNumberModel(
    val nationalNumber: String,
    val internationalNumber: String,
    val formattedNumber: String,
    val inputNumber: String,
    val countryCode: String
) {
    /**
     * Looked up once per construction and left out of equals and hashCode.
     */
    val countryName = DeviceUtils.getCountryName(countryCode)
}
