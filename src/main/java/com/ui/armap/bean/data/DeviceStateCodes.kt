/*
 * Int codes for device states, from 0 for DELETED to 3 for ADOPTED.
 */
package com.ui.armap.bean.data

const val DELETED = 0
const val CANCELED = 1
const val UNADOPTED = 2
const val ADOPTED = 3
