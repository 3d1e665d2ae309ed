package com.android.sdk.agiprima.enums

/** The sections the SDK key enables (see SDKParams.getSection). */
enum class SdkEnum { FULL, BULLETIN_SELECT, BULLETIN_AGI, SELECT_AGI, BULLETIN, SELECT, AGI, NONE }
