package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle

import com.facebook.internal.GamingAction

/**
 * Builds the dialog URI once at construction; only setUri changes it afterwards.
 */
open class DialogLauncher(action: String, bundle: Bundle?) {
    private var uri : Uri

    init {
        // fall back to an empty bundle when none is given
        @Suppress("NAME_SHADOWING")
        val bundle = bundle ?: Bundle()

        // collect the raw values of all gaming actions
        val dialogValues: Array<GamingAction> = GamingAction.values()
        val dialogNames: MutableList<String> = ArrayList()
        for (dialogValue in dialogValues) {
            dialogNames.add(dialogValue.rawValue)
        }

        // The action must equal a GamingAction raw value exactly to use the gaming authority path;
        // any other action goes through buildUri and the dialog authority.
        uri = if (dialogNames.contains(action)) {
            // gaming actions are built against the gaming authority
            com.facebook.internal.f.g(SdkSettings.getGamingAuthority(), "/dialog/$action", bundle)
        } else {
            //else create uri based on action and bundle
            buildUri(action, bundle)
        }
    }

    /**
     * Opens the dialog uri with the given package
     *
     * @param activity current activity
     * @param packageName  application to open the dialog uri in
     */
    fun launchInPackage(activity: Activity, packageName: String?): Boolean {
        // Once CrashShield has flagged this object, the call reports failure without trying.
        if (CrashShield.isObjectCrashing(this)) {
            return false
        }

        try {
            val session = com.facebook.login.a.b.b()
            val intent = j51.a(session).a()
            intent.a.setPackage(packageName)

            try {
                intent.a(activity, uri)
                return true
            } catch (e: ActivityNotFoundException) {
                return false
            }
        } catch (e: Throwable) {
            // Any other error is handed to CrashShield and reported as failure.
            CrashShield.handleThrowable(e, this)
            return false
        }
    }

    fun setUri(uri: Uri?) {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }

        try {
            // A null URI throws here; the error is reported and the previous URI is kept.
            this.uri = uri!!
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
        }
    }

    companion object {
        /**
         * Creates the dialog uri for the given action and its parameters
         */
        @JvmStatic
        fun buildUri(action: String, bundle: Bundle?): Uri {
            return com.facebook.internal.f.g(
                SdkSettings.getDialogAuthority(),
                com.facebook.c.x() + "/dialog/" + action,
                bundle
            )
        }
    }
}
