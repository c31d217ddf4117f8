/*
 * Declares an empty interface that has no members.
 */
package com.privovio.network.ui.wifi.select

interface SelectUserContract
