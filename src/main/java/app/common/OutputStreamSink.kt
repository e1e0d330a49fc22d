/*
 * Adapts a java.io.OutputStream to the Sink interface. write drains bytes from the head of a
 * segmented Buffer, copying one segment at a time into the stream and recycling each emptied
 * segment. flush, close and the timeout are passed straight through to the stream and the given
 * Timeout.
 */
package app.common

import java.io.OutputStream

internal class OutputStreamSink internal constructor(private val out: OutputStream, private val timeout: Timeout) :
    Sink {
    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0L, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            // Checked before each segment copy, so a long write can stop between segments.
            timeout.throwIfReached()
            val head = source.head!!
            // Copies at most the readable bytes in this segment; e.g. remaining 10000 with 8192
            // readable bytes in the head copies 8192 now and the rest from the next segment.
            val toCopy = Math.min(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy.toLong()
            // Keeps the buffer's size in step with the bytes consumed from its segments.
            source.size -= toCopy.toLong()

            // Segment fully consumed: unlink it and hand it back to the pool
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() {
        out.flush()
    }

    override fun timeout(): Timeout = timeout

    override fun close() {
        out.close()
    }

    override fun toString(): String {
        return "sink($out)"
    }
}
