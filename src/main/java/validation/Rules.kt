@file:JvmName("Rules")

package validation

/** The validators under the names the Compose forms use. */
typealias LengthRule = LengthValidator
typealias DigitsRule = DigitsValidator
typealias LettersRule = AlphanumericValidator
typealias EmailRule = EmailValidator
typealias VatNumberRule = VatNumberValidator

/** Whether the text (null counts as empty) meets the rule. */
fun isValid(text: String?, rule: Validator): Boolean = rule.isValid(text)

@JvmName("isTextValid")
fun String?.isValid(rule: Validator): Boolean = rule.isValid(this)
