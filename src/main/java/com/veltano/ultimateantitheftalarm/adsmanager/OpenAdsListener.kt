/*
 * Callbacks fired when the app-open ad is shown and dismissed.
 */
package com.veltano.ultimateantitheftalarm.adsmanager

interface OpenAdsListener {

    fun adCloseListener()

    fun adShowListener()

}
