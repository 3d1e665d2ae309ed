/*
 * Seven payment-form entries, kept as unparsed strings and each defaulted, so a blank form needs
 * no arguments.
 */
package app.payment.ui

data class DigitalizationPaymentFormData(
    val terminalCode: String = "",
    val product: String = "",
    val posProgressive: String = "",
    val amount: String = "",
    val quantity: String = "",
    val bin: String = "",
    val uniqueCode: String = ""
)
