package com.android.sdk.agiprima.enums

/** What the detail screen reports back: a favourite change, or a tag or content tag to filter by. */
enum class NewsItemExtra { UPDATE, TAG, CONTENT_TAG }
