/*
 * Renders one captured HTTP transaction as a plain-text report in a UTF-8 Buffer, returned as the
 * ReadableSource. It opens with a summary block: URL, method, protocol, status, response summary
 * and SSL. Timing and size blocks follow, each label localized through the Context, with blank
 * lines between blocks. It ends with request and response sections, each with a dashed title, the
 * formatted headers when there are any, and either the body or a placeholder.
 */
package app.common

import android.content.Context

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.support.FormatUtils

class TransactionTextBuilder(
    private val transaction: HttpTransaction,
    private val fullUrl: Boolean
) : TextShareable {

    override fun toPlainText(context: Context): ReadableSource {
        val text = Buffer()
        // fullUrl is forwarded to getFormattedUrl, which decides how much of the URL is printed.
        text.writeUtf8("${context.getString(StringIds.url)}: ${transaction.getFormattedUrl(fullUrl)}\n")
        text.writeUtf8("${context.getString(StringIds.method)}: ${transaction.method}\n")
        text.writeUtf8("${context.getString(StringIds.protocol)}: ${transaction.protocol}\n")
        text.writeUtf8("${context.getString(StringIds.status)}: ${transaction.status}\n")
        text.writeUtf8("${context.getString(StringIds.response)}: ${transaction.responseSummaryText}\n")
        text.writeUtf8("${context.getString(StringIds.ssl)}: ${context.getString(if (transaction.isSsl) StringIds.yes else StringIds.no)}\n")
        text.writeUtf8("\n")
        text.writeUtf8("${context.getString(StringIds.requestTime)}: ${transaction.requestDateString}\n")
        text.writeUtf8("${context.getString(StringIds.responseTime)}: ${transaction.responseDateString}\n")
        text.writeUtf8("${context.getString(StringIds.duration)}: ${transaction.durationString}\n")
        text.writeUtf8("\n")
        text.writeUtf8("${context.getString(StringIds.requestSize)}: ${transaction.requestSizeString}\n")
        text.writeUtf8("${context.getString(StringIds.responseSize)}: ${transaction.responseSizeString}\n")
        text.writeUtf8("${context.getString(StringIds.totalSize)}: ${transaction.totalSizeString}\n")

        text.writeUtf8("\n")
        text.writeUtf8("---------- ${context.getString(StringIds.request)} ----------\n\n")
        // The header block is skipped when formatting yields blank text, so a request without
        // headers leaves no empty line before the body.
        FormatUtils.formatHeaders(transaction.getParsedRequestHeaders(), false).takeIf { it.isNotBlank() }?.also {
            text.writeUtf8(it)
            text.writeUtf8("\n")
        }
        // Bodies that are not plain text get the "omitted" label, and plain-text bodies that are
        // null or blank get the "empty" label. Only the remaining plain-text bodies are formatted.
        val requestBody = if (transaction.isRequestBodyPlainText) {
            val body = transaction.requestBody
            if (body.isNullOrBlank()) {
                context.getString(StringIds.bodyEmpty)
            } else {
                transaction.getFormattedRequestBody()
            }
        } else {
            context.getString(StringIds.bodyOmitted)
        }
        text.writeUtf8(requestBody)
        // Two newlines end the request section before the response title.
        text.writeUtf8("\n\n")

        text.writeUtf8("---------- ${context.getString(StringIds.response)} ----------\n\n")
        // Same header rule as the request section: blank formatted headers write nothing.
        FormatUtils.formatHeaders(transaction.getParsedResponseHeaders(), false).takeIf { it.isNotBlank() }?.also {
            text.writeUtf8(it)
            text.writeUtf8("\n")
        }
        val responseBody = if (transaction.isResponseBodyPlainText) {
            val body = transaction.responseBody
            if (body.isNullOrBlank()) {
                context.getString(StringIds.bodyEmpty)
            } else {
                transaction.getFormattedResponseBody()
            }
        } else {
            context.getString(StringIds.bodyOmitted)
        }
        // No trailing newline follows the response body, so the report ends with the body text.
        text.writeUtf8(responseBody)

        // The Buffer is returned unread, so a caller reads the whole report from its start.
        return text
    }
}
