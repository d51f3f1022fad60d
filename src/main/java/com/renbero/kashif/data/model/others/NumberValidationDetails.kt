/*
 * Mutable non-null strings that collect one number's validation results after construction.
 */
package com.renbero.kashif.data.model.others

class NumberValidationDetails {
    var inputPhone: String = ""
    var formattedPhone: String = ""
    var countryCode: String = ""
    var region: String = ""
    var operator: String = ""
}
