/**
 * Tells Immutables to generate Gson type adapters for the immutable value types declared in this
 * package.
 */
@Gson.TypeAdapters
package com.privovio.data.models.permission;

import org.immutables.gson.Gson;
