/*
 * Lists the four text field kinds: plain text, date, time and menu.
 */
package com.garsalio.mpay.designsystem.ui.composable.text_field

enum class TextFieldType {
    TEXT,
    DATE,
    TIME,
    MENU
}
