package billing

import com.garsalio.enilive.R

/** Icon and label of a checkout's billing mode ("BUSINESS", "PERSONAL", "NONE"). */
object BillingMethodMapper {

    fun getIconResId(billingMode: String?): Int = when (billingMode) {
        "BUSINESS" -> R.drawable.ds_billing_business_blue_icon
        else -> R.drawable.ds_billing_personal_icon
    }

    fun getLabelResId(billingMode: String?): Int = when (billingMode) {
        "BUSINESS" -> R.string.companies_p_iva
        "PERSONAL" -> R.string.customer_billing
        else -> R.string.none_billing
    }
}
