package com.android.sdk.agiprima.main.news

import java.util.TimerTask

/** Asks how many news arrived after the newest one shown; the answer goes to the counter. */
class NewsCounterTask(private val fragment: NewsFragment) : TimerTask() {
    override fun run() {
        val newest = fragment.newsAdapter.items.firstOrNull()?.pubdate ?: return
        fragment.viewModel.getNews(null, newest, NewsCountCallback(fragment))
    }
}
