package com.app.ridertrackinglibrary.di

import android.app.Application
import com.app.ridertrackinglibrary.viewmodel.OrderNotDeliveredBottomSheetViewModel
import com.app.ridertrackinglibrary.viewmodel.RatingBottomSheetViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The view models the tracking sheets get from Koin. */
val riderTrackingModule = module {
    viewModel { RatingBottomSheetViewModel(androidApplication()) }
    viewModel { OrderNotDeliveredBottomSheetViewModel(androidApplication()) }
}

/** Starts Koin for the app with the tracking module; an app started again takes it over. */
fun startRiderTracking(app: Application) {
    stopKoin()
    startKoin {
        androidContext(app)
        modules(riderTrackingModule)
    }
}
