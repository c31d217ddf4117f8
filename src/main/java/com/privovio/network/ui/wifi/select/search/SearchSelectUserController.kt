/*
 * An Epoxy controller lists search-result WifiUsers as CheckableRows and remembers check marks by
 * userId. The marks live in the controller, not in the data, so they survive rebuilds and new
 * data. A row toggle calls setCheckStatus, which updates the maps and requests a rebuild so every
 * row re-reads its state. getCheckStatus() reports all checked user ids, and separately the
 * checked non-worker ids.
 */
package com.privovio.network.ui.wifi.select.search

import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.data.models.network.WifiUser
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.network.ViewIds
import com.privovio.network.ui.wifi.select.CheckableRow
import com.privovio.network.ui.wifi.select.CheckableRow_

class SearchSelectUserController : MultiStatusSwipeController() {

    var data: List<WifiUser> by ModelProperty(EmptyUserListProvider.EMPTY)

    /**
     * Entries are never removed, and unchecking stores false. Selections made before data is
     * replaced by a new search therefore still appear in getCheckStatus().
     */
    private val checkStatus: HashMap<String, Boolean> = hashMapOf()
    private val checkGroupStatus: HashMap<String, Boolean> = hashMapOf()

    private fun getCheckStatus(user: WifiUser): Boolean {
        return checkStatus[user.userId] ?: false
    }

    fun setCheckStatus(user: WifiUser, isCheck: Boolean) {
        // For example, checking worker "w1" writes only checkStatus, while checking a group "g1"
        // writes both maps.
        if (user.userType != "worker") {
            checkGroupStatus[user.userId] = isCheck
        }
        checkStatus[user.userId] = isCheck
        requestModelBuild()
    }

    override fun buildContentModels() {
        data.forEach {
            var img = 0
            var avatar = ""
            var email = ""
            var name: String
            // Non-worker users get a group icon and the group name. Worker users keep img at 0,
            // which makes CheckableRow load worker_avatar as a URL.
            if (it.userType != "worker") {
                img = GroupIcons.getGroupIconByType(
                    it.detail.up_ids,
                    it.detail.type
                )
                name = it.detail.name
            } else{
                avatar = it.detail.worker_avatar
                email = it.detail.worker_email
                name = it.detail.worker_name
            }
            add(
                CheckableRow_()
                    .id(it.userId)
                    .name(name)
                    .imageResId(img)
                    .avatarUrl(avatar)
                    .email(email)
                    .channel(it.channelInfo.name)
                    .checked(getCheckStatus(it))
                    .listener(
                        CheckChangeListener(
                            it,
                            name,
                            img,
                            avatar,
                            email,
                            this
                        )
                    )
            )
        }
    }

    /**
     * Carries its user so the row's toggle is recorded under the right id. Of the constructor
     * values, only user and controller are kept.
     */
    class CheckChangeListener(
        private val user: WifiUser,
        name: String,
        img: Int,
        avatar: String?,
        email: String?,
        private val controller: SearchSelectUserController
    ) :
        CheckableRow.CheckedChangeListener {
        override fun onCheckedChange(isChecked: Boolean) {
            controller.setCheckStatus(user, isChecked)
        }
    }

    /**
     * For example, checkStatus {a=true, b=false, g=true} with checkGroupStatus {g=true} gives ([a,
     * g], [g]), ordered by HashMap iteration.
     */
    fun getCheckStatus(): Pair<List<String>, List<String>> {
        return Pair(
            checkStatus.filterValues { it }.keys.toList(),
            checkGroupStatus.filterValues { it }.keys.toList()
        )
    }

    /**
     * Supplies the empty list used as data's initial provider.
     */
    private class EmptyUserListProvider private constructor() : () -> List<WifiUser> {
        override fun invoke(): List<WifiUser> {
            return emptyList()
        }

        companion object {
            val EMPTY = EmptyUserListProvider()
        }
    }

    /**
     * Every row uses the same swipe layout id, whatever its model id.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return ViewIds.swipeLayout
    }

}
