/*
 * Maps a payment method to display resources: getLabelResId picks a string by brand and then by
 * type, and getIconResId picks a drawable mostly by brand. Both match case-insensitively and test
 * their conditions in order, so the first match wins. Both fall back to generic card resources for
 * null or unrecognized input.
 */
package app.payment2

import com.garsalio.enilive.R
import com.garsalio.mpay.library.network.message.model.PaymentMethod
import java.util.Locale

object PaymentMethodMapper {

    fun getLabelResId(method: PaymentMethod?): Int = when {
        method == null -> R.string.card_brand_unknown
        // Brand checks run before type checks, so a card-network brand wins even when the type is
        // multicard or solrabex.
        method.brand?.equals("MasterCard", ignoreCase = true) == true -> R.string.mastercard
        method.brand?.equals("Visa", ignoreCase = true) == true -> R.string.visa
        method.brand?.equals("Amex", ignoreCase = true) == true -> R.string.american_express
        method.type?.equals("multicard", ignoreCase = true) == true -> {
            when {
                // This branch is reached only when the brand matched none of the card networks;
                // the brand is upper-cased with Locale.ROOT so the match does not depend on the
                // device locale, so "easy" matches EASY.
                method.brand?.uppercase(Locale.ROOT) == "EASY" -> R.string.multicard_easy
                method.brand?.uppercase(Locale.ROOT) == "MULTICARD" -> R.string.multicard_fleet
                method.brand?.uppercase(Locale.ROOT) == "TRUCKPASS" -> R.string.multicard_truck
                method.brand?.uppercase(Locale.ROOT) == "ENIPEOPLE" -> R.string.eni_people
                else -> R.string.multicard
            }
        }
        method.type?.equals("solrabex", ignoreCase = true) == true -> R.string.solrabex_label
        method.type?.equals("googlepay", ignoreCase = true) == true -> R.string.google_pay_label
        method.type?.equals("paypal", ignoreCase = true) == true -> R.string.paypal_label
        method.type?.equals("credit_voucher", ignoreCase = true) == true -> R.string.voucher_label
        else -> R.string.card_brand_unknown
    }

    fun getIconResId(method: PaymentMethod?): Int = when {
        method == null -> R.drawable.ds_payment_card_blue_icon
        // The voucher type is checked before any brand, so a credit_voucher method always gets the
        // voucher icon whatever its brand.
        method.type?.equals("credit_voucher", ignoreCase = true) == true -> R.drawable.ds_voucher_blue_icon
        // A null or empty brand gets the generic card icon, and each later branch compares the
        // brand only.
        method.brand.isNullOrEmpty() -> R.drawable.ds_payment_card_blue_icon
        method.brand.equals("MasterCard", ignoreCase = true) -> R.drawable.ds_mastercard_icon
        method.brand.equals("Visa", ignoreCase = true) -> R.drawable.ds_visa_icon
        method.brand.equals("Maestro", ignoreCase = true) -> R.drawable.maestro_logo_back
        method.brand.equals("VPay", ignoreCase = true) -> R.drawable.vpay_logo_back
        method.brand.equals("Amex", ignoreCase = true) -> R.drawable.ds_amex_icon
        // Unlike getLabelResId, googlepay, solrabex and paypal are matched against brand here, not
        // type.
        method.brand.equals("googlepay", ignoreCase = true) -> R.drawable.ds_googlepay_icon
        method.brand.equals("solrabex", ignoreCase = true) -> R.drawable.ds_solrabex_icon
        method.brand.equals("paypal", ignoreCase = true) -> R.drawable.ds_paypal_icon
        method.brand.equals("EASY", ignoreCase = true) -> R.drawable.ds_multicard_easy_icon
        // EASY and MULTICARD share one icon, although their labels differ.
        method.brand.equals("MULTICARD", ignoreCase = true) -> R.drawable.ds_multicard_easy_icon
        method.brand.equals("TRUCKPASS", ignoreCase = true) -> R.drawable.ds_multicard_truck_icon
        method.brand.equals("ENIPEOPLE", ignoreCase = true) -> R.drawable.ds_multicard_blue_icon
        else -> R.drawable.ds_payment_card_blue_icon
    }
}
