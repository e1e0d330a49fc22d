package app.common.shared.core.support.util

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.firestore.FirebaseFirestore

/**
 * The app's client of Cloud Firestore, where the back end keeps each order's live status: a screen
 * follows an order's document while it and its activity live. One client per instance name.
 */
class FirestoreClient private constructor(private val firestore: FirebaseFirestore) {

    /** Told each status the followed order takes. */
    interface OrderListener {
        fun onOrderStatusChanged(orderId: String, status: String)
    }

    /**
     * Follows the order's status until the activity is gone, or a listener with a lifecycle (the
     * screen that asked) is destroyed; a failed listen ends it.
     */
    fun observeOrder(orderId: String, activity: Activity?, listener: OrderListener) {
        if (activity == null) return
        val registration = firestore.collection(ORDERS).document(orderId).addSnapshotListener(activity) { snapshot, error ->
            val status = snapshot?.getString(STATUS)
            if (error == null && status != null) {
                listener.onOrderStatusChanged(orderId, status)
            }
        }
        (listener as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) registration.remove()
        })
    }

    companion object {
        private const val ORDERS = "orders"
        private const val STATUS = "status"
        private val clients = HashMap<String, FirestoreClient>()

        @Synchronized
        fun getInstance(name: String): FirestoreClient =
            clients.getOrPut(name) { FirestoreClient(FirebaseFirestore.getInstance(name)) }
    }
}
