/**
 * Has Immutables generate Gson type adapters for the value types in this package.
 */
@Gson.TypeAdapters
package com.privovio.data.models.da;

import org.immutables.gson.Gson;
