/*
 * Holds one name and value pair with a typeOf tag, read by Gson from JSON keys of the same names.
 */
package com.solmeno.common.base_response

import com.google.gson.annotations.SerializedName

data class FailureIdentifier(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("value")
    var value: String? = null,

    @SerializedName("typeOf")
    var typeOf: String? = null

)
