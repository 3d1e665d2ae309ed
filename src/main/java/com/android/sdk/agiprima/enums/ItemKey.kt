package com.android.sdk.agiprima.enums

/** Which section a detail screen was opened from. */
enum class ItemKey { NEWS, AGI_SELECT, MY_AGI }
