/*
 * Converts DpsSearchParams, DpsSearchCondition and SearchCondition to and from JSON objects
 * through Gson adapters. create matches a requested type to one adapter. Each adapter's read walks
 * the object key by key, dispatching on the first character and then the full name to a per-field
 * reader that fills an Immutables builder, and its write emits the fields in a fixed order. The
 * params adapter hands filter and every aggs element to the adapter Gson resolves for
 * DpsSearchCondition, so nested conditions pass through this factory when it is registered.
 */
package com.privovio.data.models.log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "UnnecessaryDefaultInEnumSwitch", "UnusedReturnValue"})
public final class GsonAdaptersLog implements TypeAdapterFactory {
	// Gson calls this for each type it needs an adapter for; returning null tells Gson this
	// factory does not handle the type, so Gson consults its other factories.
	@Override
	@SuppressWarnings("LawOfDemeter")
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		if (DpsSearchConditionTypeAdapter.adapts(type)) {
			return (TypeAdapter<T>) new DpsSearchConditionTypeAdapter(gson);
		}
		if (SearchConditionTypeAdapter.adapts(type)) {
			return (TypeAdapter<T>) new SearchConditionTypeAdapter(gson);
		}
		if (DpsSearchParamsTypeAdapter.adapts(type)) {
			return (TypeAdapter<T>) new DpsSearchParamsTypeAdapter(gson);
		}
		return null;
	}

	@Override
	public String toString() {
		return "GsonAdaptersLog(DpsSearchCondition, SearchCondition, DpsSearchParams)";
	}

	// Builds the outer object itself but delegates the filter value and each aggs element to the
	// DpsSearchCondition adapter.
	private static class DpsSearchParamsTypeAdapter extends TypeAdapter<DpsSearchParams> {
		private final TypeAdapter<DpsSearchCondition> filterTypeAdapter;
		private final TypeAdapter<DpsSearchCondition> aggsTypeAdapter;
		public final DpsSearchCondition filterTypeSample = null;
		public final DpsSearchCondition aggsTypeSample = null;

		/**
		 * Both lookups resolve the same adapter through gson, so whatever Gson holds for
		 * DpsSearchCondition (this factory's adapter, when registered) handles both the filter and
		 * the list elements.
		 */
		DpsSearchParamsTypeAdapter(Gson gson) {
			this.filterTypeAdapter = gson.getAdapter(DpsSearchCondition.class);
			this.aggsTypeAdapter = gson.getAdapter(DpsSearchCondition.class);
		}

		/**
		 * Compares raw types exactly, so only the interface and its Immutable class match; generic
		 * arguments in the token are ignored.
		 */
		static boolean adapts(TypeToken<?> type) {
			return DpsSearchParams.class == type.getRawType()
					|| ImmutableDpsSearchParams.class == type.getRawType();
		}

		/**
		 * Keys may arrive in any order; each one updates the builder as it is read, and build runs
		 * only after endObject has consumed the closing brace.
		 */
		private DpsSearchParams readDpsSearchParams(JsonReader in)
				throws IOException {
			ImmutableDpsSearchParams.Builder builder = ImmutableDpsSearchParams.builder();
			in.beginObject();
			while (in.hasNext()) {
				eachAttribute(in, builder);
			}
			in.endObject();
			return builder.build();
		}

		private void eachAttribute(JsonReader in, ImmutableDpsSearchParams.Builder builder)
				throws IOException {
			String attributeName = in.nextName();
			// The first character narrows the candidates before the full equals check; a key such
			// as "format" passes the 'f' case, fails the equals test and falls through to
			// skipValue.
			switch (attributeName.charAt(0)) {
				case 'f': {
					if ("filter".equals(attributeName)) {
						readInFilter(in, builder);
						return;
					}
					break;
				}
				case 'a': {
					if ("aggs".equals(attributeName)) {
						readInAggs(in, builder);
						return;
					}
					break;
				}
			}
			// skipValue consumes an unknown key's whole value, nested objects and arrays included,
			// so the reader is left at the next key.
			in.skipValue();
		}

		/**
		 * A null filter or aggs is omitted from the output unless the writer has serializeNulls
		 * on, in which case the key is written with a JSON null.
		 */
		private void writeDpsSearchParams(JsonWriter out, DpsSearchParams instance)
				throws IOException {
			out.beginObject();
			DpsSearchCondition _filter = instance.filter();
			if (_filter != null) {
				out.name("filter");
				filterTypeAdapter.write(out, _filter);
			}
			else if (out.getSerializeNulls()) {
				out.name("filter");
				out.nullValue();
			}
			// The list is written as a JSON array in list order; an empty list produces "aggs":
			// [].
			List<DpsSearchCondition> _aggs = instance.aggs();
			if (_aggs != null) {
				out.name("aggs");
				out.beginArray();
				for (DpsSearchCondition item : _aggs) {
					aggsTypeAdapter.write(out, item);
				}
				out.endArray();
			}
			else if (out.getSerializeNulls()) {
				out.name("aggs");
				out.nullValue();
			}
			out.endObject();
		}

		/**
		 * A JSON null value is consumed without touching the builder, so filter stays unset.
		 */
		private void readInFilter(JsonReader in, ImmutableDpsSearchParams.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.filter(filterTypeAdapter.read(in));
			}
		}

		/**
		 * Accepts either an array or a single bare value: "aggs": [a, b] adds a then b, while
		 * "aggs": {"order": "desc"} is read as one condition and added as a single element.
		 */
		private void readInAggs(JsonReader in, ImmutableDpsSearchParams.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); }
			else {
				boolean nonEmpty = false;
				if (in.peek() == JsonToken.BEGIN_ARRAY) {
					in.beginArray();
					while (in.hasNext()) {
						// The flag is raised per element, so it stays false only for an empty
						// array.
						nonEmpty = true;
						builder.addAggs(aggsTypeAdapter.read(in));
					}
					in.endArray();
				}
				else {
					if (in.peek() == JsonToken.NULL) { in.nextNull(); }
					else {
						nonEmpty = true;
						builder.addAggs(aggsTypeAdapter.read(in));
					}
				}
				// For "aggs": [] no element was added, so the only builder call for this key is
				// addAllAggs with an empty list.
				if (!nonEmpty) {
					builder.addAllAggs(Collections.<DpsSearchCondition>emptyList());
				}
			}
		}

		/**
		 * A top-level JSON null yields Java null; any other token other than an object makes
		 * beginObject throw an IllegalStateException.
		 */
		@Override
		public DpsSearchParams read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			return readDpsSearchParams(in);
		}

		/**
		 * Writes a JSON null for a null value, which is also how a null element inside an aggs
		 * list is written.
		 */
		@Override
		public void write(JsonWriter out, DpsSearchParams value) throws IOException {
			if (value == null) {
				out.nullValue();
			}
			else {
				writeDpsSearchParams(out, value);
			}
		}

	}

	// Maps seven string fields to fixed JSON keys; for example {"target.type": "site",
	// "actor.company_id": "42"} sets targetType and companyId and leaves the other five null.
	private static class DpsSearchConditionTypeAdapter extends TypeAdapter<DpsSearchCondition> {

		DpsSearchConditionTypeAdapter(Gson gson) {
		}

		/**
		 * Same exact raw-type check as the params adapter, covering the interface and its
		 * Immutable class.
		 */
		static boolean adapts(TypeToken<?> type) {
			return DpsSearchCondition.class == type.getRawType()
					|| ImmutableDpsSearchCondition.class == type.getRawType();
		}

		/**
		 * A repeated key overwrites the earlier value, since each builder setter simply assigns
		 * its field, unless the repeat carries a JSON null.
		 */
		private DpsSearchCondition readDpsSearchCondition(JsonReader in)
				throws IOException {
			ImmutableDpsSearchCondition.Builder builder = ImmutableDpsSearchCondition.builder();
			in.beginObject();
			while (in.hasNext()) {
				eachAttribute(in, builder);
			}
			in.endObject();
			return builder.build();
		}

		private void eachAttribute(JsonReader in, ImmutableDpsSearchCondition.Builder builder)
				throws IOException {
			String attributeName = in.nextName();
			// Keys sharing a first letter share a case: 't' covers target.type and target.id, 'a'
			// both actor keys and 'e' both event keys; "event.result" fills result and
			// "actor.company_id" fills companyId.
			switch (attributeName.charAt(0)) {
				case 't': {
					if ("target.type".equals(attributeName)) {
						readInTargetType(in, builder);
						return;
					}
					if ("target.id".equals(attributeName)) {
						readInTargetId(in, builder);
						return;
					}
					break;
				}
				case 'o': {
					if ("order".equals(attributeName)) {
						readInOrder(in, builder);
						return;
					}
					break;
				}
				case 'a': {
					if ("actor.company_id".equals(attributeName)) {
						readInCompanyId(in, builder);
						return;
					}
					if ("actor.type".equals(attributeName)) {
						readInActorType(in, builder);
						return;
					}
					break;
				}
				case 'e': {
					if ("event.type".equals(attributeName)) {
						readInEventType(in, builder);
						return;
					}
					if ("event.result".equals(attributeName)) {
						readInResult(in, builder);
						return;
					}
					break;
				}
			}
			// Unmatched keys, including a bare "target" or a nested "target" object, are skipped
			// whole.
			in.skipValue();
		}

		/**
		 * Fields go out in interface order; a condition with only order set writes {"order":
		 * "desc"} unless serializeNulls adds the six other keys with null values.
		 */
		private void writeDpsSearchCondition(JsonWriter out, DpsSearchCondition instance)
				throws IOException {
			out.beginObject();
			String _targetType = instance.targetType();
			if (_targetType != null) {
				out.name("target.type");
				out.value(_targetType);
			}
			else if (out.getSerializeNulls()) {
				out.name("target.type");
				out.nullValue();
			}
			String _order = instance.order();
			if (_order != null) {
				out.name("order");
				out.value(_order);
			}
			else if (out.getSerializeNulls()) {
				out.name("order");
				out.nullValue();
			}
			String _eventType = instance.eventType();
			if (_eventType != null) {
				out.name("event.type");
				out.value(_eventType);
			}
			else if (out.getSerializeNulls()) {
				out.name("event.type");
				out.nullValue();
			}
			String _result = instance.result();
			if (_result != null) {
				out.name("event.result");
				out.value(_result);
			}
			else if (out.getSerializeNulls()) {
				out.name("event.result");
				out.nullValue();
			}
			String _companyId = instance.companyId();
			if (_companyId != null) {
				out.name("actor.company_id");
				out.value(_companyId);
			}
			else if (out.getSerializeNulls()) {
				out.name("actor.company_id");
				out.nullValue();
			}
			String _targetId = instance.targetId();
			if (_targetId != null) {
				out.name("target.id");
				out.value(_targetId);
			}
			else if (out.getSerializeNulls()) {
				out.name("target.id");
				out.nullValue();
			}
			String _actorType = instance.actorType();
			if (_actorType != null) {
				out.name("actor.type");
				out.value(_actorType);
			}
			else if (out.getSerializeNulls()) {
				out.name("actor.type");
				out.nullValue();
			}
			out.endObject();
		}

		/**
		 * A JSON null leaves the builder field as it was; nextString also accepts a number token
		 * and returns its text, so 42 becomes "42", while a boolean, object or array makes it
		 * throw.
		 */
		private void readInTargetType(JsonReader in, ImmutableDpsSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.targetType(in.nextString());
			}
		}

		private void readInOrder(JsonReader in, ImmutableDpsSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.order(in.nextString());
			}
		}

		private void readInEventType(JsonReader in, ImmutableDpsSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.eventType(in.nextString());
			}
		}

		private void readInResult(JsonReader in, ImmutableDpsSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.result(in.nextString());
			}
		}

		private void readInCompanyId(JsonReader in, ImmutableDpsSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.companyId(in.nextString());
			}
		}

		private void readInTargetId(JsonReader in, ImmutableDpsSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.targetId(in.nextString());
			}
		}

		private void readInActorType(JsonReader in, ImmutableDpsSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.actorType(in.nextString());
			}
		}

		/**
		 * A top-level JSON null becomes Java null, so a null filter or aggs element inside
		 * DpsSearchParams reads back as null.
		 */
		@Override
		public DpsSearchCondition read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			return readDpsSearchCondition(in);
		}

		/**
		 * Writes a JSON null for a null value, otherwise the full object with the dotted keys.
		 */
		@Override
		public void write(JsonWriter out, DpsSearchCondition value) throws IOException {
			if (value == null) {
				out.nullValue();
			}
			else {
				writeDpsSearchCondition(out, value);
			}
		}

	}

	// Same pattern as the other adapters, for SearchCondition; every field is read and written as
	// a string, including since, until and bucket_width.
	private static class SearchConditionTypeAdapter extends TypeAdapter<SearchCondition> {

		SearchConditionTypeAdapter(Gson gson) {
		}

		/**
		 * Matches the interface and its Immutable class by exact raw type, like the other two
		 * adapters.
		 */
		static boolean adapts(TypeToken<?> type) {
			return SearchCondition.class == type.getRawType()
					|| ImmutableSearchCondition.class == type.getRawType();
		}

		/**
		 * Same loop as the other adapters: unknown keys are skipped and a repeated key overwrites
		 * an earlier non-null value.
		 */
		private SearchCondition readSearchCondition(JsonReader in)
				throws IOException {
			ImmutableSearchCondition.Builder builder = ImmutableSearchCondition.builder();
			in.beginObject();
			while (in.hasNext()) {
				eachAttribute(in, builder);
			}
			in.endObject();
			return builder.build();
		}

		private void eachAttribute(JsonReader in, ImmutableSearchCondition.Builder builder)
				throws IOException {
			String attributeName = in.nextName();
			// 's' holds two keys, since and site_id, checked in that order; the other letters each
			// hold one key.
			switch (attributeName.charAt(0)) {
				case 'f': {
					if ("filter".equals(attributeName)) {
						readInFilter(in, builder);
						return;
					}
					break;
				}
				case 's': {
					if ("since".equals(attributeName)) {
						readInSince(in, builder);
						return;
					}
					if ("site_id".equals(attributeName)) {
						readInSite_id(in, builder);
						return;
					}
					break;
				}
				case 'u': {
					if ("until".equals(attributeName)) {
						readInUntil(in, builder);
						return;
					}
					break;
				}
				case 't': {
					if ("timezone".equals(attributeName)) {
						readInTimezone(in, builder);
						return;
					}
					break;
				}
				case 'b': {
					if ("bucket_width".equals(attributeName)) {
						readInBucket_width(in, builder);
						return;
					}
					break;
				}
			}
			in.skipValue();
		}

		/**
		 * Writes filter, since, until, timezone, bucket_width and site_id in that fixed order,
		 * omitting null ones unless serializeNulls is on.
		 */
		private void writeSearchCondition(JsonWriter out, SearchCondition instance)
				throws IOException {
			out.beginObject();
			String _filter = instance.filter();
			if (_filter != null) {
				out.name("filter");
				out.value(_filter);
			}
			else if (out.getSerializeNulls()) {
				out.name("filter");
				out.nullValue();
			}
			String _since = instance.since();
			if (_since != null) {
				out.name("since");
				out.value(_since);
			}
			else if (out.getSerializeNulls()) {
				out.name("since");
				out.nullValue();
			}
			String _until = instance.until();
			if (_until != null) {
				out.name("until");
				out.value(_until);
			}
			else if (out.getSerializeNulls()) {
				out.name("until");
				out.nullValue();
			}
			String _timezone = instance.timezone();
			if (_timezone != null) {
				out.name("timezone");
				out.value(_timezone);
			}
			else if (out.getSerializeNulls()) {
				out.name("timezone");
				out.nullValue();
			}
			String _bucket_width = instance.bucket_width();
			if (_bucket_width != null) {
				out.name("bucket_width");
				out.value(_bucket_width);
			}
			else if (out.getSerializeNulls()) {
				out.name("bucket_width");
				out.nullValue();
			}
			String _site_id = instance.site_id();
			if (_site_id != null) {
				out.name("site_id");
				out.value(_site_id);
			}
			else if (out.getSerializeNulls()) {
				out.name("site_id");
				out.nullValue();
			}
			out.endObject();
		}

		/**
		 * Here filter is a plain string, unlike the object-valued filter of DpsSearchParams, so an
		 * object value makes nextString throw.
		 */
		private void readInFilter(JsonReader in, ImmutableSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.filter(in.nextString());
			}
		}

		private void readInSince(JsonReader in, ImmutableSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.since(in.nextString());
			}
		}

		private void readInUntil(JsonReader in, ImmutableSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.until(in.nextString());
			}
		}

		private void readInTimezone(JsonReader in, ImmutableSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.timezone(in.nextString());
			}
		}

		private void readInBucket_width(JsonReader in, ImmutableSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.bucket_width(in.nextString());
			}
		}

		private void readInSite_id(JsonReader in, ImmutableSearchCondition.Builder builder)
				throws IOException {
			if (in.peek() == JsonToken.NULL) { in.nextNull(); } else {
				builder.site_id(in.nextString());
			}
		}

		/**
		 * Returns null for a top-level JSON null; otherwise the value must be an object.
		 */
		@Override
		public SearchCondition read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			return readSearchCondition(in);
		}

		/**
		 * A null value is written as a JSON null; otherwise all six string fields are written as
		 * one object.
		 */
		@Override
		public void write(JsonWriter out, SearchCondition value) throws IOException {
			if (value == null) {
				out.nullValue();
			}
			else {
				writeSearchCondition(out, value);
			}
		}

	}
}
