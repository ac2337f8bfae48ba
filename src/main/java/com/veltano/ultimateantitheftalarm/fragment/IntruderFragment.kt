package com.veltano.ultimateantitheftalarm.fragment

/**
 * Argument bundle key; private to this file, so other fragments can reuse the name.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
