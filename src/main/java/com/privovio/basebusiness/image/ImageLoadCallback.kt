package com.privovio.basebusiness.image

/*
 * Callback when the load is complete.
 */
interface ImageLoadCallback {
    /*
     * Load success.
     */
    fun onSuccess()

    /*
     * Load failed.
     */
    fun onError()
}
