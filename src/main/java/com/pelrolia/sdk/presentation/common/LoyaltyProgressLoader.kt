package com.pelrolia.sdk.presentation.common

import android.app.Activity
import android.content.Context
import app.shared.common.core.base.util.LoadingDialog

/** The loyalty screens' loader: one loading dialog at a time over the activity. */
object LoyaltyProgressLoader {
    private var dialog: LoadingDialog? = null

    fun showProgressDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing || dialog?.isShowing == true) return
        dialog = LoadingDialog(activity).also { it.show() }
    }

    /** Hides the loader, whichever screen asks. */
    fun hideProgressDialog(context: Context?) {
        dialog?.dismiss()
        dialog = null
    }
}
