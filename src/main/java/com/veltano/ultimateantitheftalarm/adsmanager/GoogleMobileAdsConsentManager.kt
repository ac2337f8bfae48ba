/*
 * Declares a bodyless class with a private constructor; its context parameter isn't stored.
 */
package com.veltano.ultimateantitheftalarm.adsmanager

import android.content.Context

class GoogleMobileAdsConsentManager private constructor(context: Context)
