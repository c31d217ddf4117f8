/*
 * Holds face counts; disabled_count stays 0 unless the three-argument constructor sets it after
 * the primary one.
 */
package com.privovio.data.models.facepp

class FaceGeneralInfo(var total: Int, var unregister_count: Int) {
    var disabled_count: Int = 0

    constructor(total: Int, unregister_count: Int, disabled_count: Int) : this(total, unregister_count) {
        this.disabled_count = disabled_count
    }
}
