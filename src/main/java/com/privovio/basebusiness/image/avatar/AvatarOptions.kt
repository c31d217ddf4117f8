/*
 * Immutable avatar settings copied from a mutable Builder. The defaults are empty strings, round
 * false and size 0, and AvatarLoader reads size 0 as the unsized case.
 */
package com.privovio.basebusiness.image.avatar

class AvatarOptions internal constructor(
    val name: String,
    val initials: String,
    val color: String,
    val round: Boolean,
    val size:Int
) {
    constructor(builder: Builder) : this(
        builder.name,
        builder.initials,
        builder.color,
        builder.round,
        builder.size
    )

    class Builder {
        fun build(): AvatarOptions {
            return AvatarOptions(this)
        }

        var name:String = ""

        var initials: String = ""

        var color: String = ""

        var round = false

        var size = 0
    }
}
