/*
 * Filters the topics in a JSON result against the category selection held in one shared reference
 * and appends the matches to another.
 */
package com.ui.systemlog.ui.filter.activity

import com.privovio.data.models.JsonResult
import com.privovio.data.models.log.TopicData
import io.reactivex.functions.Function
import java.util.concurrent.atomic.AtomicReference

// Adds each topic once for every privilege category that is selected or equals "all".
class TopicFilterFunction(
    val categories: AtomicReference<List<String>?>,
    val filteredTopics: AtomicReference<MutableList<TopicData>?>
) :
Function<JsonResult<List<TopicData>>, Unit?> {
    override fun apply(it: JsonResult<List<TopicData>>): Unit? {
        // A null data payload returns null and leaves the shared list untouched.
        it.data ?: return null
        // Both references must hold non-null values, or the !! calls throw. Matches are appended
        // and never cleared, so topics from earlier calls remain.
        it.data.forEach { topic ->
            topic.privilegeCategory?.forEach { category ->
                if (categories.get()!!.contains(category)
                    || category == "all"
                    ) {
                    filteredTopics.get()!!.add(topic)
                }
            }
        }
        return Unit
    }
}
