/*
 * Holds no state. Each char maps to exactly one char, so the output is as long as the input.
 */
package app.binding

object ArabicUtilNumbers {

    /**
     * Arabic-Indic digits (and any other Unicode decimal digits) become ASCII digits, so "٠٥٠" gives
     * "050"; every other character is kept as it is.
     */
    fun arabicToDecimal(input: String): String {
        val builder = StringBuilder(input.length)
        for (c in input) {
            // Character.digit gives 5 for '٥', and '0' + 5 is '5'.
            builder.append(if (Character.isDigit(c)) '0' + Character.digit(c, 10) else c)
        }
        return builder.toString()
    }
}
