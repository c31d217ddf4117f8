package com.privovio.basebusiness.validation.rule

class EmojiRule(private var errorMessage: String = "Emoji is not allowed.") : ItemRule {
    override fun getErrorMessage(): String {
        return errorMessage
    }

    /**
     * Fails when the text holds an emoji: a surrogate pair (pictographs beyond the basic plane) or a
     * symbol from the dingbat and miscellaneous-symbol blocks.
     */
    override fun validate(text: String): Boolean {
        return !Regex("[\\uD83C-\\uDBFF\\uDC00-\\uDFFF]|[\\u2600-\\u27BF]").containsMatchIn(text)
    }
}
