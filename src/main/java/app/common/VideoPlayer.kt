/*
 * Abstraction over a video playback component: loading a URL, play, pause, mute, full-screen
 * toggling, release, and exposing its View for embedding.
 */
package app.common

import android.content.Context
import android.view.View

interface VideoPlayer {
    fun setMuted(mute: Boolean)
    fun play()
    fun pause()
    fun release()
    fun load(context: Context, url: String)
    fun getView(): View
    fun showFullScreen(context: Context, fullScreen: Boolean)
}
