/*
 * Wraps libphonenumber to parse, validate and format phone numbers, and reads carrier data from
 * TelephonyManager. The default region comes from the device: formatForRegion asks
 * DeviceUtils.getCountryCode, which reads the network MCC through getNetworkMcc, and formatNumber
 * then parses the number after stripLeadingZerosOrPlus. getPhoneNumberModel formats twice, for the
 * international and national forms, and adds the calling code and region. validatePhone and
 * formatNumber share a two-step parse: first as a national number of the region, then with "+"
 * prepended. Failures become 0, an empty string or null, except in validatePhone, which throws
 * InvalidInputException.
 */
package app.binding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.renbero.kashif.data.model.others.NumberValidationDetails
import com.renbero.kashif.data.model.others.PhoneNumberModel
import com.renbero.kashif.exception.InvalidInputException
import java.util.Locale

class PhoneNumberHelper {

    companion object {

        /**
         * This method returns the country calling code of an international number

         * @param internationalNumber international number
         * *
         * @return the country calling code for the given number
         */
        fun getCountryCodeOf(internationalNumber: String): Int {
            val phoneUtil = PhoneNumberUtil.getInstance()
            var phoneNumber: Phonenumber.PhoneNumber? = null
            try {
                // With an empty region, libphonenumber accepts only numbers starting with "+". So
                // "442071234567" throws and the method returns 0, while "+442071234567" gives 44.
                phoneNumber = phoneUtil.parse(internationalNumber, "")
                return phoneNumber.countryCode
            } catch (e: Exception) {
                System.err.println("NumberParseException was thrown: " + e.toString())
                return 0
            }

        }

        /**
         * This method returns the region code of an international number

         * @param internationalNumber the international number, with or without leading "+"
         * *
         * @return the region code for the number, or an empty string if it can't be parsed
         */
        fun getRegionCode(internationalNumber: String): String {
            val phoneUtil = PhoneNumberUtil.getInstance()
            var phoneNumber: Phonenumber.PhoneNumber? = null
            try {
                if (!internationalNumber.startsWith("+"))
                    // Prepending "+" lets the empty default region work: "442071234567" is parsed
                    // as "+442071234567" and yields "GB".
                    phoneNumber = phoneUtil.parse("+" + internationalNumber, "")
                else
                    phoneNumber = phoneUtil.parse(internationalNumber, "")

                return PhoneNumberUtil.getInstance().getRegionCodeForNumber(phoneNumber)

            } catch (e: Exception) {
                System.err.println("NumberParseException was thrown: " + e.toString())
                return ""
            }

        }


        /**
         * This method returns the mobile country code of the current network

         * @param context -the activity context(valid context)
         * *
         * @return the current network's mcc, or null if it is unavailable
         */
        fun getNetworkMcc(context: Context): Int? {
            try {
                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission
                            .READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without READ_PHONE_STATE the MCC is treated as unknown.
                    return null
                }

                val telephonyManager = context
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                val operator = telephonyManager.simOperator
                val networkOperator = telephonyManager.networkOperator
                val simCountryIso = telephonyManager.simCountryIso
                val simOperatorCode = simCountryIso.toUpperCase()

                if (networkOperator == null || networkOperator.isEmpty()) {
                    return null
                }
                // The network operator string begins with the three-digit MCC followed by the MNC,
                // so the first three characters are the MCC. A non-numeric prefix lands in the
                // catch and the method returns null.
                return networkOperator.substring(0, 3).toInt()

            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            return null
        }


        fun validatePhone(phone: String, defaultRegion: String): NumberValidationDetails? {
            try {
                val strippedPhone = stripLeadingZerosOrPlus(phone)
                val phoneUtil = PhoneNumberUtil.getInstance()

                var phoneNumber: Phonenumber.PhoneNumber? = phoneUtil.parse(strippedPhone, defaultRegion)

                // If the stripped number is not valid as a national number of defaultRegion, it is
                // parsed again with "+" in front, so "00442071234567" becomes "+442071234567". If
                // that is invalid too, null is returned.
                if (!phoneUtil.isValidNumber(phoneNumber) && !strippedPhone.startsWith("+")) {
                    //The number must starts with "+"
                    phoneNumber = phoneUtil.parse("+$strippedPhone", defaultRegion)
                    if (!phoneUtil.isValidNumber(phoneNumber))
                        return null
                }

                val details = NumberValidationDetails()
                details.inputPhone = phone
                // E164 gives "+" and digits only, such as "+442071234567".
                details.formattedPhone = phoneUtil.format(phoneNumber!!, PhoneNumberUtil.PhoneNumberFormat.E164)
                val mapper = PhoneNumberToCarrierMapper.getInstance()
                // The carrier name comes from libphonenumber's prefix data in the default locale
                // and can be empty when no carrier is known.
                details.operator = mapper.getNameForNumber(phoneNumber, Locale.getDefault())
                details.countryCode = phoneNumber.countryCode.toString()
                // region is the caller's defaultRegion, not the region parsed from the number.
                details.region = defaultRegion

                return details
            } catch (ex: Exception) {
                // Any parse or formatting error becomes InvalidInputException, and the original
                // exception is dropped.
                throw InvalidInputException()
            }

        }


        fun formatNumber(phone: String, region: String, context: Context?, format: PhoneNumberUtil.PhoneNumberFormat): String? {
            if (context == null)
                // context is used only for this check; a null context yields null.
                return null

            val strippedPhone = stripLeadingZerosOrPlus(phone)

            val phoneUtil = PhoneNumberUtil.getInstance()

            var phoneNumber: Phonenumber.PhoneNumber? = null
            try {
                phoneNumber = phoneUtil.parse(strippedPhone, region)
                if (!phoneUtil.isValidNumber(phoneNumber) && !strippedPhone.startsWith("+")) {
                    phoneNumber = phoneUtil.parse("+$strippedPhone", region)
                    if (!phoneUtil.isValidNumber(phoneNumber))
                        return null
                }

                // Same two-step parse as validatePhone, but a failure returns null instead of
                // throwing.
                return phoneUtil.format(phoneNumber, format)
            } catch (e: Exception) {
                System.err.println("NumberParseException was thrown: " + e.toString())
                return null
            }

        }

        fun getNetworkOperatorName(context: Context): String {
            try {
                val telephonyManager = context
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                return telephonyManager.networkOperatorName
            } catch (e: Exception) {
                // Any failure reading the operator name yields an empty string.
                return ""
            }

        }

        fun getPhoneNumberModel(context: Context, phoneNumber: String): PhoneNumberModel? {
            try {
                // For a GB number, INTERNATIONAL gives "+44 20 7123 4567" and NATIONAL gives "020
                // 7123 4567". Removing the spaces yields "+442071234567" and "02071234567". If
                // formatting returns null, the !! throws and the catch returns null.
                val internationalNumber = formatForRegion(
                    context, phoneNumber,
                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                )?.replace(" ", "")!!

                val nationalNumber = formatForRegion(
                    context, phoneNumber,
                    PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                )?.replace(" ", "")!!

                val intlNumberWithoutZerosOrPlus = stripLeadingZerosOrPlus(internationalNumber)

                // internationalNumber starts with "+" here, so getCountryCodeOf can parse it with
                // an empty region.
                val countryCode = getCountryCodeOf(internationalNumber)
                val regionCode = PhoneNumberUtil.getInstance()
                    .getRegionCodeForCountryCode(countryCode)!!

                // Argument order: national, international, international without "+", the caller's
                // original input, region.
                return PhoneNumberModel(
                    nationalNumber, internationalNumber,
                    intlNumberWithoutZerosOrPlus, phoneNumber, regionCode
                )
            } catch (ex: Exception) {
                return null
            }

        }

        fun formatForRegion(context: Context, phone: String, format: PhoneNumberUtil.PhoneNumberFormat): String? {
            val countryCode = DeviceUtils.getCountryCode(context)
            // Library region codes are uppercase, while the country code may come back lowercase,
            // as the "sa" fallback shows.
            val regionCode = countryCode.toUpperCase()
            return formatNumber(phone, regionCode, context, format)
        }

        /**
         * Strips only one kind of prefix, chosen by the first character: "00+44" becomes "+44" and
         * "+044" becomes "044". Any other input is returned unchanged.
         */
        fun stripLeadingZerosOrPlus(input: String): String {
            var result = input
            if (input.startsWith("0")) {
                while (result.startsWith("0")) {
                    result = result.substring(1)
                }
            } else if (input.startsWith("+")) {
                while (result.startsWith("+")) {
                    result = result.substring(1)
                }
            }
            return result
        }
    }
}
