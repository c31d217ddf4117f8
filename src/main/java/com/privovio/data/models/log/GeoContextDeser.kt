/*
 * Builds a GeoContext from JSON without failing on absent parts. A null element or one that is not
 * an object gives an all-default GeoContext. Each string field is read on its own, and
 * geo_location is handed back to Gson.
 */
package com.privovio.data.models.log

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class GeoContextDeser : JsonDeserializer<GeoContext> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GeoContext {
        if (json == null) return GeoContext()
        if (!json.isJsonObject) return GeoContext()

        val obj = json.asJsonObject
        // Missing keys fall back to an empty string; a JSON null value falls back to an empty
        // string as well.
        val city = obj.get("city")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val country = obj.get("country")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val postal = obj.get("postal_code")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val state = obj.get("state")?.takeUnless { it.isJsonNull }?.asString ?: ""
        // If the context is null, or it returns null for this element, a default GeoLocation is
        // used instead.
        val geo = context?.deserialize<GeoLocation>(
            obj.get("geo_location"),
            object : TypeToken<GeoLocation>() {}.type
        ) ?: GeoLocation()
        return GeoContext(city, country, geo, postal, state)
    }
}
