/**
 * Makes Immutables generate Gson type adapters for this package's value types.
 */
@Gson.TypeAdapters
package com.privovio.data.models.account;

import org.immutables.gson.Gson;
