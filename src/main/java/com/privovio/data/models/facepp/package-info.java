/**
 * Asks Immutables' Gson support for type adapters covering this package's value types.
 */
@Gson.TypeAdapters
package com.privovio.data.models.facepp;

import org.immutables.gson.Gson;
