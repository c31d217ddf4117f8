/**
 * Requests Immutables Gson type adapters for the value types in this package.
 */
@Gson.TypeAdapters
package com.privovio.data.models.device;

import org.immutables.gson.Gson;
