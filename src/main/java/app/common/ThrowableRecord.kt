/*
 * Holds one recorded throwable's id, tag, date, class name, message and content, all nullable and
 * mutable.
 */
package app.common

data class ThrowableRecord(
    var id: Long?,
    var tag: String?,
    var date: Long?,
    var clazz: String?,
    var message: String?,
    var content: String?,
) {

    override fun toString(): String {
        return "RecordedThrowable(id=$id, tag=$tag, date=$date, clazz=$clazz, message=$message, content=$content)"
    }

}
