/*
 * Immutable value with seven string fields, each bound by @SerializedName to a literal dotted JSON
 * key such as "target.type", one flat key rather than a nested object.
 */
package com.privovio.data.models.log;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public interface DpsSearchCondition {
    @SerializedName("target.type")
    String targetType();
    @SerializedName("order")
    String order();
    @SerializedName("event.type")
    String eventType();
    @SerializedName("event.result")
    String result();
    @SerializedName("actor.company_id")
    String companyId();
    @SerializedName("target.id")
    String targetId();
    @SerializedName("actor.type")
    String actorType();
}
