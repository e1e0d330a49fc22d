package com.solmeno.common.base_response

/**
 * The outcome of one loyalty sign-on call as NetworkCallback maps it: the payload, the envelope's
 * status code and message, the failure details, and whether the call succeeded.
 */
class Result<T>(
    val data: T?,
    val statusCode: Int,
    val msg: String?,
    val pelroliaFailureResponse: AMRPelroliaFailureResponse?,
    val status: Status
) {

    /** A result without an envelope status code or message. */
    constructor(data: T?, pelroliaFailureResponse: AMRPelroliaFailureResponse?, status: Status) :
            this(data, 0, null, pelroliaFailureResponse, status)

    fun isSuccessful(): Boolean = status == Status.SUCCESS

    enum class Status {
        SUCCESS, FAILURE
    }
}
