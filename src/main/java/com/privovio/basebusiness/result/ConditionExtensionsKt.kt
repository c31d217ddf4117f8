package com.privovio.basebusiness.result

/**
 * Conditional helpers written as chains: `flag.yes { a }.otherwise { b }` gives a or b;
 * `text.ifNullOrBlank { ... }.ifNotNullOrBlank { ... }` runs the branch that fits and hands the
 * receiver on (likewise for collections with ifNullOrEmpty / ifNotNullOrEmpty).
 */
inline fun <T> Boolean.yes(block: () -> T): Holder<T> = if (this) ValueHolder(block()) else EmptyHolder

inline fun <T> Holder<T>.otherwise(block: () -> T): T = when (this) {
    is ValueHolder<T> -> value
    is EmptyHolder -> block()
}

inline fun String?.ifNullOrBlank(block: () -> Unit): String? {
    if (isNullOrBlank()) block()
    return this
}

inline fun String?.ifNotNullOrBlank(block: (String) -> Unit): String? {
    if (!isNullOrBlank()) block(this)
    return this
}

inline fun <C : Collection<*>> C?.ifNullOrEmpty(block: () -> Unit): C? {
    if (isNullOrEmpty()) block()
    return this
}

inline fun <C : Collection<*>> C?.ifNotNullOrEmpty(block: (C) -> Unit): C? {
    if (!isNullOrEmpty()) block(this)
    return this
}
