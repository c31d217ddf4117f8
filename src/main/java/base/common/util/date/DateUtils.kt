package base.common.util.date

import java.text.ParseException
import java.text.SimpleDateFormat

object DateUtils {

    /**
     * The time of [date] in [format], in milliseconds; 0 when it does not parse.
     */
    @JvmStatic
    fun parseDate(date: String, format: SimpleDateFormat): Long {
        return try {
            format.parse(date)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }
}
