/*
 * Declares a contract for objects that can turn themselves into an Android Bundle.
 */
package app.common

import android.os.Bundle

interface BundleProvider<T> {
    fun toBundle(): Bundle
}
