/**
 * Immutables Gson annotation that asks for Gson type adapters for this package's immutable types.
 */
@Gson.TypeAdapters
package com.privovio.data.models.feedback;

import org.immutables.gson.Gson;
