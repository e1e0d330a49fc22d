package com.solmeno.common.base_response

import thirdparty.shaded.lib.common.support.core.JsonName

/**
 * One name/value entry, with typeOf naming the value's kind; all fields may be null.
 */
data class FailureIdentifier(

    @JsonName("name")
    var name: String? = null,

    @JsonName("value")
    var value: String? = null,

    @JsonName("typeOf")
    var typeOf: String? = null

)
