/*
 * Top-level factory functions that build DataSource instances. The buffer-based ones wrap a
 * BufferedSource and resolve an md5Helper from the Context. The source-reference one wires a
 * dispatcher, an optional name and an optional closeable, with no md5Helper.
 */
package app.common

import android.content.Context

import java.io.Closeable

fun createFromBuffer(
    source: BufferedSource,
    context: Context
): DataSource = BufferDataSource(
    source = source,
    md5Helper = ContextUtils.resolve(context),
    hash = null
)

/**
 * Same as the overload above, except the given factory is passed as the hash argument instead of
 * null.
 */
fun createFromBuffer(
    source: BufferedSource,
    context: Context,
    factory: DataSource.Factory
): DataSource = BufferDataSource(
    source = source,
    md5Helper = ContextUtils.resolve(context),
    hash = factory
)

/**
 * Defaults to the IO dispatcher; name and closeable are optional and are forwarded unchanged.
 */
fun createFromSource(
    source: SourceRef,
    dispatcher: SourceDispatcher = SourceDispatcher.IO,
    name: String? = null,
    closeable: Closeable? = null
): DataSource = RefDataSource(
    source = source,
    dispatcher = dispatcher,
    name = name,
    closeable = closeable,
    md5Helper = null
)
