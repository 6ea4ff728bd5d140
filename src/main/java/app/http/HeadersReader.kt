/*
 * Parses an HTTP header block: lines are read until the first empty one and added leniently to an
 * OkHttp Headers builder, with all reads on one instance drawing on a single size budget.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.http

import okhttp3.Headers
import okio.BufferedSource

internal class HeadersReader(private val source: BufferedSource) {
    private var headerLimit = HEADER_LIMIT.toLong()

    fun readHeaders(): Headers {
        val builder = Headers.Builder()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            builder.addLenient(line)
        }
        return builder.build()
    }

    // Every line read uses up part of the shared header size budget.
    fun readLine(): String {
        // Okio throws EOFException if no line break appears within the remaining budget.
        val line = source.readUtf8LineStrict(headerLimit)
        headerLimit -= line.length
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 256 * 1024
    }
}
