package com.veltano.ultimateantitheftalarm

import org.robolectric.shadows.ShadowMediaPlayer

/** Test set-up that makes Robolectric act as a phone would. */
object Phone {
    /** Every media file plays for a second, as the short alarm tones do. */
    fun mediaPlays() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }
}
