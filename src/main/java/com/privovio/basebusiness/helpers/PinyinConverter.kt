/*
 * Turns a name into lowercase pinyin without tone marks. Leading characters up to code 128 are
 * kept as they are, and the first character above that is replaced by its first pinyin reading.
 */
package com.privovio.basebusiness.helpers

import com.privovio.basebusiness.api.ValidateLegalException
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination
import java.util.Locale

class PinyinConverter {

    private object PinyinHolder {
        private val instance = PinyinConverter()

        fun getInstance() = instance
    }

    companion object {
        private val instance = PinyinHolder.getInstance()

        /**
         * Example: "ab张c" keeps "ab", adds "zhang" for the Chinese character and then stops,
         * returning "abzhang". A name whose characters are all at or below code 128 comes back
         * only lowercased.
         */
        fun toPinyin(name: String): String {
            var zhongwenPinyin = ""
            val ch = name.toCharArray()
            val defaultFormat = HanyuPinyinOutputFormat()
            defaultFormat.caseType = HanyuPinyinCaseType.LOWERCASE
            defaultFormat.toneType = HanyuPinyinToneType.WITHOUT_TONE
            for (c in ch) {
                if (c <= 128.toChar()) {
                    zhongwenPinyin += c
                    continue
                }
                // The outer catch swallows any throwable. A character with no usable reading
                // therefore adds nothing, and the loop still ends after it.
                try {
                    try {
                        // Index 0 takes the first reading when a character has several.
                        zhongwenPinyin += PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat)[0]
                    } catch (e: BadHanyuPinyinOutputFormatCombination) {
                        e.printStackTrace()
                    } catch (e: ValidateLegalException) {
                        timber.log.Timber.d("=ValidateLegalException=%s", name)
                        timber.log.Timber.d("=ValidateLegalException=%s", name.toCharArray())
                        e.printStackTrace()
                    }
                } catch (e: Throwable) {
                }
                // conversion stops after the first non-ASCII character
                break
            }

            // Lowercasing uses the default locale and also applies to the ASCII letters that were
            // kept.
            return zhongwenPinyin.lowercase(Locale.getDefault())
        }
    }
}
