/*
 * Checks list positions and copies ranges; the checks use indexOf, so with duplicates only an
 * item's first occurrence counts.
 */
package com.cymero.mobile.extension

fun <T> List<T>.isFirstIndex(item: T): Boolean {
    return this.indexOf(item) == 0
}

fun <T> List<T>.isLastIndex(item: T): Boolean {
    return this.indexOf(item) == this.lastIndex
}

fun <E> List<E>.sliceByRange(range: IntRange): List<E> {
    if (isNotEmpty()) {
        val list = mutableListOf<E>()
        // Both range ends are inclusive and must be valid indexes; for example, 1..2 on [a, b, c]
        // gives [b, c].
        for (i in range.first..range.last) {
            list.add(this[i])
        }
        return list
    }
    return emptyList()
}
