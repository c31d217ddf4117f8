/*
 * Copy-based helpers that return new ArrayLists sized to the source list and leave the source
 * unchanged. replace swaps every matching item; replaceWithIndex swaps only one position, so an
 * index out of range gives an unchanged copy.
 */
package com.privovio.basebusiness.result

/**
 * 对满足block条件的item替换为newValue
 */
fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean): List<T> {
    //给定list的长度，避免频繁扩容
    val list = ArrayList<T>(this.size)
    for (item in this) {
        list.add(
            if (block(item)) newValue else item
        )
    }
    return list
}

/**
 * 扩展方法，对index对应的item替换为newValue
 */
fun <T> List<T>.replaceWithIndex(newValue: T, index: Int): List<T> {
    var i = 0
    //给定list的长度，避免频繁扩容
    val list = ArrayList<T>(this.size)
    for (item in this) {
        list.add(
            if (i++ == index) newValue else item
        )
    }
    return list
}
