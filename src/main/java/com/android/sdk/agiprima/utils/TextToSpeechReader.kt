/*
 * Drives a TextToSpeech engine for the detail screen, which starts initialising at construction;
 * onInit then either disables the play button or installs a listener that reports playback start
 * and end back to the screen. shutdown releases the engine.
 */
package com.android.sdk.agiprima.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.android.sdk.agiprima.main.newsDetail.NewsDetailActivity
import java.util.Locale

/** Reads an article aloud in Italian; the screen shows whether it is playing. */
class TextToSpeechReader(context: Context, private val screen: NewsDetailActivity) : TextToSpeech.OnInitListener {
    private val tts = TextToSpeech(context, this)

    override fun onInit(status: Int) {
        // setLanguage runs only after a successful init; its negative results mean Italian data is
        // missing or unsupported, so the play button is disabled instead.
        if (status != TextToSpeech.SUCCESS || tts.setLanguage(Locale.ITALIAN) < TextToSpeech.LANG_AVAILABLE) {
            screen.disablePlayButton()
            return
        }
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) = screen.setPlaybackState(true)
            override fun onDone(utteranceId: String?) = screen.setPlaybackState(false)
            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) = screen.setPlaybackState(false)
        })
    }

    /** Starts reading, or stops when already reading. */
    fun speak(text: String) {
        // QUEUE_FLUSH replaces anything still queued.
        if (tts.isSpeaking) stopSpeaking() else tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "article")
    }

    fun stopSpeaking() {
        tts.stop()
        screen.setPlaybackState(false)
    }

    fun shutdown() = tts.shutdown()
}
