package com.garsalio.mpay.library.network.message.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Business and billing data provided by the user.
 *
 * All fields are optional.
 */
data class BusinessData(

    @SerializedName("billingAddress")
    var billingAddress: BillingAddress? = null,

    @SerializedName("vatNumber")
    var vatNumber: String? = null,

    @SerializedName("licensePlate")
    var licensePlate: String? = null,

    @SerializedName("businessName")
    var businessName: String? = null,

    @SerializedName("sdiCode")
    var sdiCode: String? = null,

    @SerializedName("pecEmail")
    var pecEmail: String? = null,

    @SerializedName("fiscalCode")
    var fiscalCode: String? = null
) : Serializable {

    /**
     * Billing address information associated with the business entity.
     */
    data class BillingAddress(

        @SerializedName("address")
        var address: String? = null,

        @SerializedName("streetNumber")
        var streetNumber: String? = null,

        @SerializedName("province")
        var province: String? = null,

        @SerializedName("city")
        var city: String? = null,

        @SerializedName("zipCode")
        var zipCode: String? = null
    ) : Serializable
}
