/*
 * One constant per ChallengeDto property, plus ACS_HTML, which has no matching field.
 */
package com.quamera.igfs_3ds_sdk_android.dto.project

enum class ChallengeDtoEnum {
    SDK_TRANSACTION_ID,
    SDK_COUNTER_STO_A,
    URL,
    MESSAGE_VERSION,
    CRES,
    UI_CUSTOMIZATION,
    ACS_HTML
}
