/*
 * Callback for ImageLoader: onImageLoaded receives the loaded items and onFailed the error, both
 * posted to the main thread.
 */
package com.veltano.ultimateantitheftalarm.interfaces

import com.veltano.ultimateantitheftalarm.model.ImageItem

interface ImageLoadListener {
    fun onImageLoaded(imageItems: ArrayList<ImageItem>?)
    fun onFailed(e: Exception?)
}
