package com.solmeno.common.base_response

/**
 * The "note" object of a response envelope (BaseResponse, AMRPelroliaFailureResponse). Callers
 * only pass it along, so it holds no fields.
 */
class FailureNote
