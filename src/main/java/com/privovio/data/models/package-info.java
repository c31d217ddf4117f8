/**
 * Enables Immutables Gson type adapters for this package's immutable value types.
 */
@Gson.TypeAdapters
package com.privovio.data.models;

import org.immutables.gson.Gson;
