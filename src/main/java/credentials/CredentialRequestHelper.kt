package credentials

import android.content.Context
import android.graphics.drawable.Icon
import android.os.Bundle

import androidx.credentials.R
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CreatePublicKeyCredentialRequest

/** Helper class for building the bundle of a credential request. */
class CredentialRequestHelper {
    companion object {

        /**
         * Returns the bundle of [request] with its display info, including a credential type icon, attached.
         *
         * @param request The request to convert to a bundle.
         * @param context A context used to create an Icon.
         */
        fun toBundle(request: CreateCredentialRequest, context: Context): Bundle {
            val requestBundle = request.credentialData
            val requestDisplayInfoBundle = request.displayInfo.toBundle()

            // The icon must go into the display info bundle before that bundle is nested below.
            requestDisplayInfoBundle.putParcelable(
                "androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON",
                Icon.createWithResource(
                    context,
                    when (request) {
                        is CreatePasswordRequest -> R.drawable.ic_password
                        is CreatePublicKeyCredentialRequest -> R.drawable.ic_passkey
                        else -> R.drawable.ic_other_sign_in
                    }
                )
            )

            // Any existing entry under this key is replaced with the display info that now
            // includes the icon.
            requestBundle.putBundle(
                "androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO",
                requestDisplayInfoBundle
            )

            return requestBundle
        }
    }
}
