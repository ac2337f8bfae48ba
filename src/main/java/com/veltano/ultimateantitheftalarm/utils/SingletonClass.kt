/*
 * Keeps a lazily created private instance and two process-wide flags in the companion object:
 * isSplashScreen starts true and isChooseFromDevice starts false.
 */
package com.veltano.ultimateantitheftalarm.utils

class SingletonClass private constructor() {
    companion object{
        private var instance: SingletonClass? = null
        var isSplashScreen : Boolean = true
        var isChooseFromDevice : Boolean = false
        private fun getInstance() : SingletonClass?{
            if(instance == null) {
                instance = SingletonClass()
            }
            return instance
        }



    }

}
