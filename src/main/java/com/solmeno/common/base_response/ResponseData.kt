package com.solmeno.common.base_response

/**
 * The data part of AMRPelroliaFailureResponse. Callers only pass it along, so it holds no fields.
 */
class ResponseData
