/*
 * Models a failed call by carrying the server's error fields (code, message, type, attributes,
 * heading, note, identifier) alongside a client-side Status that classifies the failure. The
 * constructors build it from a code, message and status with increasing detail, and every field
 * they leave unset keeps its declared default. The boolean properties only read status.
 */
package com.solmeno.common.base_response

import com.google.gson.annotations.SerializedName
import com.pelrolia.sdk.domain.model.member.response.member.Heading

class AMRPelroliaFailureResponse {


    var code: Int? = 0
    var type: String? = ""
    var message: String? = null
    var attributesList: List<Attributes>? = null
    var data: ResponseData? = null
    var heading: Heading? = null
    var apiType = 0
    /**
     * Defaults to UNKNOWN_ERROR, so an instance built without a status reports isUnKnownError as
     * true.
     */
    var status = Status.UNKNOWN_ERROR

    @SerializedName("note")
    var note: FailureNote? = null

    @SerializedName("identifier")
    var identifier: List<Any>? = null


    var identifierList: List<Any>? = null

    enum class Status {
        CONNECTION_FAILED, NO_INTERNET, UNKNOWN_ERROR, EMPTY_DATA, SESSION_EXPIRED
    }

    /**
     * Sets type to "" and leaves attributesList, heading, note and identifier null, so only code,
     * message and status carry data.
     */
    constructor(code: Int, message: String?, status: Status) {
        this.code = code
        this.message = message
        this.status = status
        this.attributesList = null
        this.heading = null
        this.note = null
        this.identifier = null
        this.type = ""
    }

    constructor(
        code: Int,
        message: String?,
        status: Status,
        attributesList: List<Attributes>?,
        heading: Heading?
    ) {
        this.code = code
        this.message = message
        this.status = status
        this.attributesList = attributesList
        this.heading = heading
        this.note = null
        this.identifier = null
        this.type = ""
    }


    /**
     * Gson can use this no-argument constructor, so deserialized instances begin from the field
     * defaults (code 0, type "", status UNKNOWN_ERROR) before JSON values are applied.
     */
    constructor() {

    }


    /**
     * Unlike the other two detailed constructors, this one does not assign type, so it keeps its
     * declared default of "". None of the constructors sets data.
     */
    constructor(
        code: Int,
        message: String?,
        status: Status,
        attributesList: List<Attributes>?,
        heading: Heading?,
        note: FailureNote?,
        identifier: List<Any>?
    ) {
        this.code = code
        this.message = message
        this.status = status
        this.attributesList = attributesList
        this.heading = heading
        this.note = note
        this.identifier = identifier

    }

    /**
     * Only three of the five statuses have a shortcut property here; callers must compare status
     * directly for CONNECTION_FAILED and SESSION_EXPIRED.
     */
    val isEmptyDataError: Boolean
        get() = status == Status.EMPTY_DATA
    val isNoNetwork: Boolean
        get() = status == Status.NO_INTERNET
    val isUnKnownError: Boolean
        get() = status == Status.UNKNOWN_ERROR
}
