/*
 * Builds an Epoxy list of expandable section headers and key/value rows for one LogSource.
 * buildModels walks actor, event, authentication, each target, client and request, and then adds a
 * trailing space model. Each header's click flips an expand flag and calls requestModelBuild, so
 * the whole list is rebuilt from the current state. The actor, event and authentication flags live
 * in private booleans, while the others live in the expand fields of the log's nested objects.
 * Each row's tap sends a dotted path key, the raw value and whether it is a date to callback.
 */
package com.ui.systemlog.ui.detail

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.log.LogClient
import com.privovio.data.models.log.LogEventType
import com.privovio.data.models.log.LogRequest
import com.privovio.data.models.log.LogSource
import com.privovio.data.models.log.LogTarget
import com.privovio.library.ui.base.ModelClickListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

class LogDetailController : EpoxyController() {

    /**
     * Receives the filter key built from a row's path, the row's unformatted value, and true only
     * for "published" rows.
     */
    interface Callback {
        fun onFilterSelected(key: String, value: String, isDate: Boolean)
    }

    /**
     * Read in buildModels, so it must be assigned before the first requestModelBuild or the
     * lateinit access throws.
     */
    lateinit var log: LogSource

    /**
     * Only the value 3, together with a non-empty timeZone, switches "published" rows to the
     * fixed-zone branch in buildMapTimeLine.
     */
    @JvmField
    var logType = 1

    @JvmField
    var timeZone = ""

    /**
     * Passed through to TimeFormats.formatTimeOrDate in the default date branch.
     */
    var isSystemTimeZone = false

    lateinit var context: Context

    companion object {
        /**
         * Shared by every controller instance. The fixed-zone branch sets its timeZone, and that
         * zone stays on the formatter for every later format call, including the calls that go
         * through TimeFormats.
         */
        private var DATE_FORMAT: DateFormat = SimpleDateFormat("MMM dd, HH:mm:ss", Locale.US)
        const val EVENT = "event"
        /**
         * The string "actor" serves as the section title, the model id and the filter path prefix.
         */
        const val ACOTR = "actor"
        const val AUTHENTICATION = "authentication"
        const val TARGET = "target"
        const val TIMESTAMP = "timestamp"
    }

    var callback: Callback? = null

    /**
     * Expand state for the three keyed sections is held per controller through getExpand and
     * setExpand, not in the log data, so a new controller starts with them collapsed.
     */
    private var isEventExpand = false

    private var isActorExpand = false

    private var isAuthenticationExpand = false

    /**
     * The header's expand flag is read once into expandable, and the click sets the inverse of
     * that captured value. Nested rows use indent 1 for user_agent and geo_context, and indent 2
     * for geo_location. Their paths become filter keys, for example
     * "client.geo_context.geo_location.lat".
     */
    private fun buildClient(client: LogClient) {
        val expandable = client.expand
        val expandClientModel = ExpandableLogItemModel_().apply {
            id("client title")
            expanded(expandable)
            title("client")
            desc("")
            clickHandler(object : ModelClickListener<ExpandableLogItemModel>() {
                override fun handleClick(model: ExpandableLogItemModel?) {
                    client.expand = !expandable
                    requestModelBuild()
                }
            })
        }
        add(expandClientModel)
        // Child rows and subheaders are added only while the client header is expanded, so
        // collapsing the header hides every nested level regardless of their own flags.
        if (expandable) {
            buildTimeLine("client", "id", "id", client.id)
            buildTimeLine("client", "device", "device", client.device)
            buildTimeLine("client", "ip_address", "ip_address", client.ipAddress)
            buildTimeLine("client", "zone", "zone", client.zone)
            val userAgentExpandModel = ExpandableLogItemModel_().apply {
                id("userAgent title")
                expanded(client.userAgent.expand)
                title("user_agent")
                desc("")
                indentLevel(1)
                clickHandler(object : ModelClickListener<ExpandableLogItemModel>() {
                    override fun handleClick(model: ExpandableLogItemModel?) {
                        client.userAgent.expand = !client.userAgent.expand
                        requestModelBuild()
                    }
                })
            }
            add(userAgentExpandModel)
            // The user_agent flag is read live here and in the click handler, not captured.
            if (client.userAgent.expand) {
                buildTimeLine("client.user_agent", "app", "app", client.userAgent.app, 1)
                buildTimeLine("client.user_agent", "browser", "browser", client.userAgent.browser, 1)
                buildTimeLine("client.user_agent", "os", "os", client.userAgent.os, 1)
                buildTimeLine(
                    "client.user_agent",
                    "raw_user_agent",
                    "raw_user_agent",
                    client.userAgent.rawUserAgent,
                    1
                )
                buildTimeLine(
                    "client.user_agent",
                    "version",
                    "version",
                    client.userAgent.version,
                    1
                )
            }
            val geoContextExpandModel = ExpandableLogItemModel_().apply {
                // Model ids must be unique within one build, because Epoxy rejects duplicate ids
                // by default.
                id(" client geoContext title")
                expanded(client.geoContext.expand)
                title("geo_context")
                desc("")
                indentLevel(1)
                clickHandler(object : ModelClickListener<ExpandableLogItemModel>() {
                    override fun handleClick(model: ExpandableLogItemModel?) {
                        client.geoContext.expand = !client.geoContext.expand
                        requestModelBuild()
                    }
                })
            }
            add(geoContextExpandModel)
            if (client.geoContext.expand) {
                buildTimeLine("client.geo_context", "city", "city", client.geoContext.city, 1)
                buildTimeLine(
                    "client.geo_context",
                    "country",
                    "country",
                    client.geoContext.country,
                    1
                )
                buildTimeLine(
                    "client.geo_context",
                    "postal_code",
                    "postal_code",
                    client.geoContext.postalCode,
                    1
                )
                buildTimeLine("client.geo_context", "state", "state", client.geoContext.state, 1)
                val locationExpandModel = ExpandableLogItemModel_().apply {
                    // Prefixed with "client" so it stays apart from the request section's
                    // "geo_location title" when client and request are expanded together.
                    id("client geo_location title")
                    expanded(client.geoContext.geoLocation.expand)
                    title("geo_location")
                    desc("")
                    indentLevel(2)
                    clickHandler(object : ModelClickListener<ExpandableLogItemModel>() {
                        override fun handleClick(model: ExpandableLogItemModel?) {
                            client.geoContext.geoLocation.expand =
                                !client.geoContext.geoLocation.expand
                            requestModelBuild()
                        }
                    })
                }
                add(locationExpandModel)
                if (client.geoContext.geoLocation.expand) {
                    buildTimeLine(
                        "client.geo_context.geo_location",
                        "lat",
                        "lat",
                        client.geoContext.geoLocation.lat,
                        2
                    )
                    buildTimeLine(
                        "client.geo_context.geo_location",
                        "lon",
                        "lon",
                        client.geoContext.geoLocation.lon,
                        2
                    )
                }
            }
        }
    }


    /**
     * Works like buildModel, but also adds a collapsible "type" subsection under the expanded
     * event rows. The expand value is captured before the click handler is created, so the click
     * always sets its inverse.
     */
    private fun buildEventModel(
        key: String,
        map: LinkedHashMap<String, String>,
        desc: String,
        type: LogEventType?
    ) {

        val expand = getExpand(key)
        val expandModel = ExpandableLogItemModel_().apply {
            id(key)
            title(key)
            desc(desc)
            expanded(expand)
            clickHandler(object : ModelClickListener<ExpandableLogItemModel>() {
                override fun handleClick(model: ExpandableLogItemModel?) {
                    setExpand(key, !expand)
                    requestModelBuild()
                }
            })
        }
        add(expandModel)
        if (expand) {
            buildMapTimeLine(map, key, 0)
            // The type subsection exists only when the event has a non-null type.
            type?.let { eventType ->
                val typeExpandModel = ExpandableLogItemModel_().apply {
                    // This fixed id is safe only because at most one event section is built per
                    // pass.
                    id("event type title")
                    expanded(eventType.expand)
                    title("type")
                    desc("")
                    indentLevel(1)
                    clickHandler(EventTypeClickListener(eventType, this@LogDetailController))
                }
                add(typeExpandModel)
                if (eventType.expand) {
                    // The path is the filter key prefix, so a tapped type field sends
                    // "event.type.<field>" as the key.
                    buildMapTimeLine(eventType.buildHashMap(), "$key.type", 0, 1)
                }
            }
        }

    }

    /**
     * Flips the event type's own expand flag and triggers a rebuild on the given controller.
     */
    class EventTypeClickListener(
        private val type: LogEventType,
        private val controller: LogDetailController
    ) : ModelClickListener<ExpandableLogItemModel>() {
        override fun handleClick(model: ExpandableLogItemModel?) {
            type.expand = !type.expand
            controller.requestModelBuild()
        }
    }

    /**
     * Adds one row per map entry in insertion order, because the map is a LinkedHashMap. Only the
     * last row gets a padding flag of true. The description joins path, index and id, so for path
     * "target", index 2 and id 1 the description is "target_21". Every row's tap key is
     * "path.key".
     */
    private fun buildMapTimeLine(
        map: LinkedHashMap<String, String>,
        path: String,
        id: Int,
        level: Int = 0
    ) {
        var index = 0
        val size = map.size
        for (item in map) {
            val key = item.key
            val value = item.value
            val isLast = index == size - 1
            // A "published" value is parsed with toLong, so a non-numeric value throws
            // NumberFormatException during the build.
            val isPublished = key == "published"
            val content =
                if (isPublished) {
                    // With logType 3 and a zone id such as "UTC", the row is formatted in that
                    // zone. TimeZone.getTimeZone falls back to GMT for an id it does not
                    // recognise.
                    if (logType == 3 && timeZone.isNotEmpty()) {
                        DATE_FORMAT.timeZone = TimeZone.getTimeZone(timeZone)
                        DATE_FORMAT.format(Date(value.toLong()))
                    } else {
                        // Otherwise formatting goes through TimeFormats, which needs context to be
                        // set.
                        TimeFormats.formatTimeOrDate(
                            context,
                            isSystemTimeZone,
                            value.toLong(),
                            DATE_FORMAT
                        )
                    }
                } else {
                    value
                }
            add(
                LogKeyValueModel()
                    .setDescription("${path}_${index}${id}")
                    .setKey6(key)
                    .setLevel2(level)
                    .setValue4(content)
                    .setPaddingFlag(isLast)
                    .setClickListener13(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // The callback gets the original string value, not the formatted
                            // content, so a date filter keeps the raw number.
                            callback?.onFilterSelected("${path}.${key}", value, isPublished)
                        }
                    })
            )
            index++
        }
    }

    /**
     * Builds a header for a section whose expand state is held in the controller's private flags.
     * When the map is empty, the header still appears and expanding it adds no rows.
     */
    private fun buildModel(key: String, map: LinkedHashMap<String, String>, desc: String) {
        val expand = getExpand(key)
        val expandModel = ExpandableLogItemModel_().apply {
            id(key)
            title(key)
            desc(desc)
            expanded(expand)
            clickHandler(object : ModelClickListener<ExpandableLogItemModel>() {
                override fun handleClick(model: ExpandableLogItemModel?) {
                    setExpand(key, !expand)
                    requestModelBuild()
                }
            })
        }
        add(expandModel)
        if (expand) {
            buildMapTimeLine(map, key, 0)
        }
    }

    /**
     * Builds nested request headers and rows with indents 1 to 3. The path grows one level at a
     * time, from "request.ip_chain" to "request.ip_chain.geo_context" to
     * "request.ip_chain.geo_context.geo_location", and each row's tap key is that path plus its
     * field.
     */
    private fun buildRequest(request: LogRequest) {
        val expandable = request.expand
        val title = "request"
        val expandRequestModel = ExpandableLogItemModel_().apply {
            id("$title title")
            expanded(expandable)
            title(title)
            desc("")
            clickHandler(object : ModelClickListener<ExpandableLogItemModel>() {
                override fun handleClick(model: ExpandableLogItemModel?) {
                    request.expand = !expandable
                    requestModelBuild()
                }
            })
        }
        add(expandRequestModel)
        // The request flag is captured as expandable, as in buildClient, while the nested flags
        // are read live.
        if (expandable) {
            val ipChainTitle = "ip_chain"
            val ipChainExpandModel = ExpandableLogItemModel_().apply {
                id("$ipChainTitle title")
                expanded(request.ipChain.expand)
                title(ipChainTitle)
                desc("")
                indentLevel(1)
                clickHandler(object : ModelClickListener<ExpandableLogItemModel>() {
                    override fun handleClick(model: ExpandableLogItemModel?) {
                        request.ipChain.expand = !request.ipChain.expand
                        requestModelBuild()
                    }
                })
            }
            add(ipChainExpandModel)
            if (request.ipChain.expand) {
                val path = "${title}.$ipChainTitle"
                buildTimeLine(path, "ip", "ip", request.ipChain.ip, 1)
                buildTimeLine(path, "ip_address", "ip_address", request.ipChain.source, 1)
                buildTimeLine(path, "source", "source", request.ipChain.source, 1)
                buildTimeLine(path, "version", "version", request.ipChain.version, 1)
                // The model id uses "geoContext title" while the visible title is "geo_context".
                // The filter path also uses "geo_context".
                val geoContextTitle = "geoContext"
                val geoContextExpandModel = ExpandableLogItemModel_().apply {
                    id("$geoContextTitle title")
                    expanded(request.ipChain.geoContext.expand)
                    title("geo_context")
                    desc("")
                    indentLevel(2)
                    clickHandler(object : ModelClickListener<ExpandableLogItemModel>() {
                        override fun handleClick(model: ExpandableLogItemModel?) {
                            request.ipChain.geoContext.expand = !request.ipChain.geoContext.expand
                            requestModelBuild()
                        }
                    })
                }
                add(geoContextExpandModel)
                if (request.ipChain.geoContext.expand) {
                    // Each nested path shadows the outer one, so the rows below use the longer
                    // prefix.
                    val path = "${path}.geo_context"
                    buildTimeLine(path, "city", "city", request.ipChain.geoContext.city, 2)
                    buildTimeLine(
                        path,
                        "country",
                        "country",
                        request.ipChain.geoContext.country,
                        2
                    )
                    buildTimeLine(
                        path,
                        "postal_code",
                        "postal_code",
                        request.ipChain.geoContext.postalCode,
                        2
                    )
                    buildTimeLine(path, "state", "state", request.ipChain.geoContext.state, 2)
                    val geoLocationTitle = "geo_location"
                    val geoLocationExpandModel = ExpandableLogItemModel_().apply {
                        id("$geoLocationTitle title")
                        expanded(request.ipChain.geoContext.geoLocation.expand)
                        title(geoLocationTitle)
                        desc("")
                        indentLevel(3)
                        clickHandler(object : ModelClickListener<ExpandableLogItemModel>() {
                            override fun handleClick(model: ExpandableLogItemModel?) {
                                request.ipChain.geoContext.geoLocation.expand =
                                    !request.ipChain.geoContext.geoLocation.expand
                                requestModelBuild()
                            }
                        })
                    }
                    add(geoLocationExpandModel)
                    if (request.ipChain.geoContext.geoLocation.expand) {
                        val path = "${path}.${geoLocationTitle}"
                        buildTimeLine(
                            path,
                            "lat",
                            "lat",
                            request.ipChain.geoContext.geoLocation.lat,
                            3
                        )
                        buildTimeLine(
                            path,
                            "lon",
                            "lon",
                            request.ipChain.geoContext.geoLocation.lon,
                            3
                        )
                    }
                }
            }
        }
    }

    /**
     * The index passed as id keeps each target apart. Target 0 gets header id "target0", and its
     * rows carry the index through buildMapTimeLine. Expand state is stored on each LogTarget, so
     * targets expand independently.
     */
    private fun buildTarget(title: String, target: LogTarget, id: Int) {
        val map = target.buildHashMap()
        val desc = target.getDesc()
        val expandable = target.expand
        val expandModel = ExpandableLogItemModel_().apply {
            id("$title$id")
            expanded(expandable)
            title(title)
            desc(desc)
            clickHandler(object : ModelClickListener<ExpandableLogItemModel>() {
                override fun handleClick(model: ExpandableLogItemModel?) {
                    target.expand = !expandable
                    requestModelBuild()
                }
            })
        }
        add(expandModel)
        if (expandable) {
            buildMapTimeLine(map, title, id, 0)
        }
    }

    /**
     * Adds one row at a fixed indent with padding off. The description is "path_id", while the
     * filter key uses key; every caller in this controller passes the same string for both. isDate
     * is always false here.
     */
    private fun buildTimeLine(
        path: String,
        id: String,
        key: String,
        value: String,
        level: Int = 0
    ) {
        add(
            LogKeyValueModel()
                .setDescription("${path}_$id")
                .setKey6(key)
                .setValue4(value)
                .setPaddingFlag(false)
                .setLevel2(level)
                .setClickListener13(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        callback?.onFilterSelected("${path}.$key", value, false)
                    }
                })
        )
    }

    /**
     * Adds a single row labelled with TIMESTAMP and showing the given text.
     */
    private fun buildTimeStampModel(timestamp: String) {
        add(
            LogDetailTimeStampModel()
                .setTimestampText(TIMESTAMP)
                .timestamp(timestamp)
        )
    }

    /**
     * Any title other than the three keyed sections reads as collapsed.
     */
    private fun getExpand(title: String): Boolean {
        return when (title) {
            EVENT -> {
                isEventExpand
            }
            ACOTR -> {
                isActorExpand
            }
            AUTHENTICATION -> {
                isAuthenticationExpand
            }
            else -> {
                false
            }
        }
    }

    /**
     * Titles other than the three keyed sections are ignored, so their state is not stored.
     */
    private fun setExpand(title: String, expand: Boolean) {
        when (title) {
            EVENT -> {
                isEventExpand = expand
            }
            ACOTR -> {
                isActorExpand = expand
            }
            AUTHENTICATION -> {
                isAuthenticationExpand = expand
            }
        }
    }

    /**
     * The order of calls sets the order of the list. Actor and event headers are added even when
     * those objects are null, with an empty map and an empty description. Authentication is added
     * only when it is non-null and not empty. Each target, the client and the request are added
     * only when present, and the space model always comes last.
     */
    override fun buildModels() {
        log.run {
            val actor = this.actor
            val actorMap = actor?.buildHashMap() ?: LinkedHashMap()
            val actorDesc = actor?.getDesc() ?: ""
            buildModel(ACOTR, actorMap, actorDesc)

            val event = this.event
            val eventMap = event?.buildHashMap() ?: LinkedHashMap()
            val eventDesc = event?.getDesc() ?: ""
            buildEventModel(EVENT, eventMap, eventDesc, event?.type)

            val auth = this.authentication
            if (auth != null && !auth.isEmpty()) {
                val authMap = auth.buildHashMap()
                val authDesc = auth.getDesc()
                buildModel(AUTHENTICATION, authMap, authDesc)
            }
            this.target?.forEachIndexed { index, logTarget ->
                buildTarget("target", logTarget, index)
            }
            this.client?.let { buildClient(it) }
            this.request?.let { buildRequest(it) }
            val spaceModelBuilder = SpaceEpoxyModel()
            spaceModelBuilder.id("space")
            // Qualified so that add goes to the controller and not to the receiver of run.
            this@LogDetailController.add(spaceModelBuilder)
        }
    }
}
