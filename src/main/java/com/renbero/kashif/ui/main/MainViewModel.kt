/*
 * Validates and formats a typed phone number before a search, and passes the country-picker and
 * search clicks to the navigator. formatInputForSearch checks length first, then special
 * characters, then phone validity, and rejects input by throwing InvalidInputException with a
 * localized message. It stores the validation result in a field, overwriting it on each call,
 * before returning the formatted number.
 */
package com.renbero.kashif.ui.main

import com.renbero.kashif.R
import com.renbero.kashif.data.DataManager
import com.renbero.kashif.data.local.resource.ResourceProvider
import com.renbero.kashif.data.model.others.NumberValidationDetails
import com.renbero.kashif.exception.InvalidInputException
import com.renbero.kashif.ui.base_more_names.BaseMoreNamesViewModel
import com.renbero.kashif.utils.ArabicUtilNumbers
import com.renbero.kashif.utils.InputValidationUtils
import com.renbero.kashif.utils.PhoneNumberHelper
import com.renbero.kashif.utils.firebase_analytics.FirebaseAnalyticsHelper

class MainViewModel (private val dataManager: DataManager,
                     private val resourceProvider: ResourceProvider,
                     private val analyticsHelper: FirebaseAnalyticsHelper) : BaseMoreNamesViewModel<MainNavigator>(dataManager, analyticsHelper) {

    private val TAG : String = "MainViewModel"
    private var numberValidation : NumberValidationDetails?  = null

    fun onCountrySelectClick()  = navigator!!.openCountrySelection()

    fun onSearchClick() = navigator!!.performSearch()

    fun formatInputForSearch(inputText : String, probableCountry: String) : String {

        // Inputs of three characters or fewer are rejected. For example, "123" fails here while
        // "1234" passes on to the next check.
        if (inputText.isEmpty() || inputText.length <= 3) {
            throw InvalidInputException(resourceProvider.a(R.string.invalid_input))
        }

        // Arabic-Indic digits are converted before the special character check
        val filteredInput = ArabicUtilNumbers.arabicToDecimal(inputText)
        if (InputValidationUtils.containsSpecialCharacters(filteredInput)) {
            throw InvalidInputException(resourceProvider.a(R.string.special_char_not_allowed))
        }

        // Validation uses the raw inputText rather than the converted digits, along with
        // probableCountry. A null result is treated as invalid input.
        numberValidation = PhoneNumberHelper.validateNumber(inputText, probableCountry)
        if (numberValidation == null) {
            throw InvalidInputException(resourceProvider.a(R.string.invalid_input))
        }

        return PhoneNumberHelper.formatNumber(numberValidation!!.phoneNumber)
    }

}
