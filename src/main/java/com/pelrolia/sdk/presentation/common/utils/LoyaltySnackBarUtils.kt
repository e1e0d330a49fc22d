/*
 * Shows one app-wide indefinite snackbar whose stock text is hidden and replaced by an inflated
 * custom layout with a message and a retry action. The object keeps the last shown snackbar in a
 * single field so hideCustomizedSnackBar can dismiss it later, which means show must run before
 * hide for hide to do anything. Tapping retry dismisses the snackbar before notifying the
 * listener.
 */
package com.pelrolia.sdk.presentation.common.utils

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.pelrolia.sdk.R
import com.pelrolia.sdk.databinding.LoyaltyCustomSnackBarBinding
import com.pelrolia.sdk.presentation.common.callback.LoyaltySnackBarListener

internal object LoyaltySnackBarUtils {

    private var snackBar: Snackbar? = null

    fun showCustomizedSnackBar(clContainer: CoordinatorLayout, message: String,
                               listener: LoyaltySnackBarListener) {
         // Overwrites any earlier reference, so hide only reaches the latest snackbar.
         snackBar =
             Snackbar
                .make(clContainer,message,Snackbar.LENGTH_INDEFINITE)
        val snackbarLayout = snackBar?.view as Snackbar.SnackbarLayout
        snackbarLayout.setPadding(0,0,0,0)
        val snackbarTv = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        // INVISIBLE keeps the stock text's space while the custom view shows instead.
        snackbarTv.visibility = View.INVISIBLE
        val binding = LoyaltyCustomSnackBarBinding.inflate(LayoutInflater.from(clContainer.context))
        binding.apply {
            tvSnackbarMsg.text =   message
            tvRetry.setOnClickListener {
                // Dismissal happens before the callback, so the listener may show a new snackbar.
                snackBar?.dismiss()
                listener.snackBarCtaClicked()
            }
        }
        // Transparent background so only the custom layout's own styling shows.
        snackbarLayout.setBackgroundColor(clContainer.context.getColor(R.color.transparent))
        // Index 0 puts the custom view before the layout's existing children.
        snackbarLayout.addView(binding.root,0)
        snackBar?.show()
    }

    fun hideCustomizedSnackBar(){
        if (snackBar!=null){
            // The reference is cleared even when the snackbar was already dismissed (by its retry).
            if (snackBar?.isShownOrQueued  == true){
                snackBar?.dismiss()
            }
            snackBar =null
        }

    }



}
