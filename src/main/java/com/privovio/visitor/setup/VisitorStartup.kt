/*
 * Implements MarkerApi with no body and takes a Context when constructed.
 */
package com.privovio.visitor.setup

import android.content.Context
import app.marker.MarkerApi

class VisitorStartup(context: Context) : MarkerApi
