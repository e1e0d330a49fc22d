package com.solmeno.common.base_response

import thirdparty.shaded.lib.common.support.core.Exposed
import thirdparty.shaded.lib.common.support.core.JsonName

data class BaseResponse<T>(

    @Exposed
    @JsonName("statusCode")
    var statusCode: Int = 0,

    @Exposed
    @JsonName("message")
    var message: String? = null,

    @Exposed
    @JsonName("data")
    var data: T? = null,

    @Exposed
    @JsonName("type")
    var type: String? = null,

    @JsonName("attributes")
    var attributesList: List<Attributes>? = null,

    @JsonName("heading")
    var heading: Heading? = null,

    @JsonName("identifier")
    var identifierList: List<Any?>? = null,

    @JsonName("note")
    var note: FailureNote? = null,

)
