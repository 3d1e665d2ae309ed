/*
 * Immutable value holding an Int number and two strings, cashID and refuelMode.
 */
package app.designsystem.model

data class CashModel(
    val number: Int,
    val cashID: String,
    val refuelMode: String,
)
