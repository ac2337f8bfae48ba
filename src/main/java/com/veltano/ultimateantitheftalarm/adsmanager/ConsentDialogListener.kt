/*
 * Declares an empty listener interface with no methods to implement.
 */
package com.veltano.ultimateantitheftalarm.adsmanager

interface ConsentDialogListener
