/*
 * Single-method callback: implementers supply OnLoad, which takes no arguments and returns
 * nothing.
 */
package com.veltano.ultimateantitheftalarm.adsmanager;

public interface IOnLoadAd {
    void OnLoad();
}
