/*
 * Generic envelope that wraps every SolmeNoServices reply, holding a status code, a message and a
 * typed data payload, plus the error details the server may attach.
 */
package com.solmeno.common.base_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pelrolia.sdk.domain.model.member.response.member.Heading

data class BaseResponse<T>(

    @Expose
    @SerializedName("statusCode")
    var statusCode: Int = 0,

    @Expose
    @SerializedName("message")
    var message: String? = null,

    @Expose
    @SerializedName("data")
    var data: T? = null,

    @Expose
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("attributes")
    var attributesList: List<Attributes>? = null,

    @SerializedName("heading")
    var heading: Heading? = null,

    @SerializedName("identifier")
    var identifierList: List<Any?>? = null,

    @SerializedName("note")
    var note: FailureNote? = null,

)
