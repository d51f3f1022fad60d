/*
 * Validates a typed phone number before a search, and forwards the search and country picker
 * clicks to the attached view. validateNumber runs its checks in order and throws
 * InvalidInputException with a localized message at the first check that fails. On success it
 * keeps the parsed details and returns the formatted number with leading zeros or plus stripped.
 */
package app.inject.main

import app.analytics.connection.ConnectionEventListener
import app.binding.ArabicUtilNumbers
import app.binding.DeviceUtils
import app.binding.PhoneNumberHelper
import app.data.DataManager
import app.data.resources.StringProvider
import app.searchresult.presenter.SearchResultPresenter
import com.renbero.kashif.R
import com.renbero.kashif.data.model.others.NumberValidationDetails
import com.renbero.kashif.exception.InvalidInputException

class NumberValidationPresenter(
    dataManager: DataManager, private val resourceProvider: StringProvider,
    analyticsHelper: ConnectionEventListener
) : SearchResultPresenter<NumberValidationView>(dataManager, analyticsHelper, resourceProvider) {

    var details: NumberValidationDetails? = null

    fun validateNumber(inputText: String, probableCountry: String): String {
        // Inputs of three characters or fewer fail, so "123" throws and "1234" goes on to the next
        // check.
        if (inputText.isEmpty() || inputText.length <= 3)
            throw InvalidInputException(resourceProvider.getString(R.string.invalid_input))

        val decimal = ArabicUtilNumbers.arabicToDecimal(inputText)
        if (DeviceUtils.hasSpecialCharacters(decimal)) {
            throw InvalidInputException(resourceProvider.getString(R.string.special_char_not_allowed))
        }

        // details is overwritten here, so it holds null after a failed parse, while a failure at
        // an earlier check leaves the previous value in place.
        details = PhoneNumberHelper.validatePhone(inputText, probableCountry)
        if (details == null) {
            throw InvalidInputException(resourceProvider.getString(R.string.invalid_input))
        }

        return PhoneNumberHelper.stripLeadingZerosOrPlus(details!!.formattedPhone)
    }

    fun onCountryCodeClicked() {
        view!!.showCountryPicker()
    }

    fun onSearchClicked() {
        view!!.searchNumber()
    }
}
