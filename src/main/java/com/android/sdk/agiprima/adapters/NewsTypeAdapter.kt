package com.android.sdk.agiprima.adapters

/** The news types (normal, trending, top, breaking) in the news filter dialog. */
class NewsTypeAdapter : NewsTagsAdapter()
