/**
 * Asks Immutables to generate Gson type adapters for this package's immutable value types.
 */
@Gson.TypeAdapters
package com.privovio.data.models.building;

import org.immutables.gson.Gson;
