/*
 * Translates an API error code string into a user-facing message in two steps: the inner when maps
 * the code to an ApiError value, and the outer when maps that value to its text. Codes match
 * exactly and case-sensitively, so anything unlisted, including "" or "S1003", ends as
 * unknownError and "Errore sconosciuto."
 */
package com.android.sdk.agiprima.utils

import com.android.sdk.agiprima.enums.ApiError

object ApiErrorMessages {
/**
 * The outer when has no else branch, so it compiles only while it covers every ApiError value; a
 * new value needs its own message here.
 */
fun getErrorMessage(errorCode: String) = when (
    when (errorCode) {
        "g1000" -> ApiError.unknownError
        "g1001" -> ApiError.wrongPassword
        "s1001" -> ApiError.emailNotValid
        "s1002" -> ApiError.passwordNotValid
        "s1003" -> ApiError.emailAlreadyExist
        "s1004" -> ApiError.codeNotValid
        "s1005" -> ApiError.codeExpired
        "s1006" -> ApiError.genderNotValid
        "s1007" -> ApiError.deviceIDMissing
        "s1008" -> ApiError.deviceAlreadyActivatedTrial

        "l1001" -> ApiError.emailRequired
        "l1002" -> ApiError.passwordRequired
        "l1003" -> ApiError.emailOrPasswordNotValid
        "l1004" -> ApiError.userAlreadyLoggedOnOtherDevice

        "p1000" -> ApiError.subscriptionNotValid

        "k1001" -> ApiError.invalidSdkKey
        "k1002" -> ApiError.platformPushIsMandatory

        "100" -> ApiError.notFound
        "101" -> ApiError.parsingError
        "102" -> ApiError.tokenExpired
        "103" -> ApiError.noInternetConnection

        else -> ApiError.unknownError
    }
) {
    // Reached both from "g1000" and from the inner fallback for unlisted codes.
    ApiError.unknownError -> "Errore sconosciuto."
    ApiError.wrongPassword -> "Password corrente errata."
    ApiError.emailNotValid -> "Email non valida."
    ApiError.passwordNotValid -> "Password non valida."
    ApiError.emailAlreadyExist -> "Questa email è già stata utilizzata in precedenza."
    ApiError.codeNotValid -> "Codice non valido."
    ApiError.codeExpired -> "Codice scaduto."
    ApiError.genderNotValid -> "Sesso non valido."
    ApiError.deviceIDMissing -> "Errore device ID."
    ApiError.deviceAlreadyActivatedTrial -> "Hai già attivato il periodo di prova su questo device."

    ApiError.emailRequired -> "Non hai inserito il tuo indirizzo email."
    ApiError.passwordRequired -> "Non hai inserito la tua password."
    ApiError.emailOrPasswordNotValid -> "Verifica le tue credenziali d'accesso."
    ApiError.userAlreadyLoggedOnOtherDevice -> "Sei già loggato in un altro dispositivo, effettua prima il logout."

    ApiError.subscriptionNotValid -> "Abbonamento non valido."

    ApiError.invalidSdkKey -> "SDK key non valida."
    ApiError.platformPushIsMandatory -> "Per abilitare/disabilitare le notifiche push il parametro platform è obbligatorio."

    // The bare numeric codes "100" to "103" land on these last four entries, e.g. "102" gives
    // "Token expired".
    ApiError.notFound -> "404 Not Found."
    ApiError.parsingError -> "Parsing error."
    ApiError.tokenExpired -> "Token expired"

    ApiError.noInternetConnection -> "Nessuna connessione internet"
}
}
