/*
 * Maps a dot-separated key path to a label from TemplateText, preferring the en entries when there
 * are any.
 */
package com.privovio.application

import com.privovio.data.models.idp.TemplateText

object TemplateTranslator {

    fun translate(valueKeyPath: String?, text: TemplateText): String? {
        if (valueKeyPath == null) return ""
        val split = valueKeyPath.split(".")
        val texts = if (text.en.isNotEmpty()) {
            text.en
        } else text.cn
        for ((k, v) in texts) {
            // The path needs at least three parts, or split[2] throws; a null path gives "" and no
            // match gives null.
            if (k == split[2]) return v.label
        }
        return null
    }
}
