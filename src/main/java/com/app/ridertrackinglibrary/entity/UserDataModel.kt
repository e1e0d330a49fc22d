package com.app.ridertrackinglibrary.entity

/**
 * The user an event is about: id and type ("Guest" or "Registered").
 */
data class UserDataModel(
    val userId: String?,
    val userType: String?
)
