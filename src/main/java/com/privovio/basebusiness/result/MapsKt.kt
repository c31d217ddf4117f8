/*
 * Return new HashMaps and leave the receiver unchanged. In copy, later pairs overwrite earlier
 * keys. In delete, the initial capacity is clamped at zero when more keys than entries are passed.
 */
package com.privovio.basebusiness.result

fun <K, V> Map<K, V>.copy(vararg pairs: Pair<K, V>): HashMap<K, V> {
    val m = HashMap<K, V>(this.size + pairs.size)
    m.putAll(this)
    pairs.forEach { (k1,v1) -> m[k1] = v1  }
    return m
}

/**
 * 移除指定的key，返回新的Map
 *
 * @return Map
 */
fun <K, V> Map<K, V>.delete(vararg keys: K): Map<K, V> {
    val map = HashMap<K, V>((this.size - keys.size).coerceAtLeast(0))
    for ((key, value) in this.entries.asSequence().filter { it.key !in keys }) {
        map[key] = value
    }
    return map
}
