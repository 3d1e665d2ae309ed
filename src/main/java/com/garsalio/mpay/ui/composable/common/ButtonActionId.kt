/*
 * Names five button actions as plain enum constants without fields.
 */
package com.garsalio.mpay.ui.composable.common

enum class ButtonActionId (){
    REDIRECT_TO_HOME,
    REDIRECT_TO_VOUCHER,
    REDIRECT_TO_EPIPOLI_DIGIT,
    FINISH_ACTION,
    CUSTOM_ACTION,
}
