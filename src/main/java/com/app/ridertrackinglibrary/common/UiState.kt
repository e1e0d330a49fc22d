package com.app.ridertrackinglibrary.common

/**
 * A state a sheet's view model hands to its view.
 */
interface UiState
