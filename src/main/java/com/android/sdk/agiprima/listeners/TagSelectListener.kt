/*
 * selectTag hands a chosen TagInfo to whoever implements this.
 */
package com.android.sdk.agiprima.listeners

import com.android.sdk.agiprima.models.TagInfo

interface TagSelectListener {
    fun selectTag(tagInfo: TagInfo)
}
