/*
 * Combines two flags with a logical OR that a third flag can force to false.
 */
package com.privovio.user.ui.flags

class BoolCombiner {
    companion object {
        @JvmStatic
        fun combine(first: Boolean, second: Boolean): Boolean {
            // Passing false as unless leaves a plain OR.
            return combineUnless(first, second, false)
        }

        fun combineUnless(first: Boolean, second: Boolean, unless: Boolean): Boolean {
            return (first || second) && !unless
        }
    }
}
