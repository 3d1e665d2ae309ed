/*
 * Error kinds the SDK tells apart; entries stay lower camel case, the exact strings that name()
 * returns and valueOf() accepts.
 */
package com.android.sdk.agiprima.enums

@Suppress("EnumEntryName")
enum class ApiError {
    unknownError, wrongPassword, emailNotValid, passwordNotValid, emailAlreadyExist, codeNotValid,
    codeExpired, genderNotValid, deviceIDMissing, deviceAlreadyActivatedTrial, emailRequired,
    passwordRequired, emailOrPasswordNotValid, userAlreadyLoggedOnOtherDevice, subscriptionNotValid,
    invalidSdkKey, platformPushIsMandatory, notFound, parsingError, tokenExpired, noInternetConnection
}
