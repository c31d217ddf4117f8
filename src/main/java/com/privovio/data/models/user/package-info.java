/**
 * Asks Immutables to generate Gson type adapters for this package's value types.
 */
@Gson.TypeAdapters
package com.privovio.data.models.user;

import org.immutables.gson.Gson;
