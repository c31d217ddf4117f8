/*
 * Backs the tag-editing screen. On creation it fetches every tag once and stores the result as
 * both the master list and the displayed list. It then narrows the displayed list as the user
 * types, and posts the chosen tag names for the state's user. Both network calls record their
 * progress in the state and are skipped while a previous call is still loading.
 */
package com.privovio.user.ui.tagedit

import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.toAsync
import com.privovio.data.models.user.UserTags
import com.privovio.data.models.user.UserTagsParam
import com.privovio.user.api.UserRepository
import com.privovio.user.di.UserComponent
import com.privovio.user.di.UserComponentProvider

class TagEditViewModel(
    initialState: TagEditViewState,
    private val userRepository: UserRepository
) : BaseViewModel<TagEditViewState>(initialState) {

    companion object : DaggerMvRxViewModelFactory<TagEditViewModel, TagEditViewState>(
        TagEditViewModel::class.java, {
            UserComponentProvider.getComponent(it).getMvrxFactories()
        }
    )

    init {
        logStateChanges()
        loadAllTags()
    }

    // 加载所有TAG
    private fun loadAllTags() {
        withState {
            if (it.searchRequest is Loading) {
                return@withState
            }

            // An empty query requests all tags. The map step writes a non-null result into allTags
            // and tags, then passes the result on unchanged for searchRequest.
            val request = userRepository.searchUserTags("")
                .map { result ->
                    result.data?.let { t ->
                        setState {
                            copy(allTags = t, tags = t)
                        }
                    }
                    result
                }
            request.toAsync().applySchedulers().execute {
                copy(searchRequest = it)
            }
        }
    }

    // 根据输入筛选标签，没有同名标签时追加一个新标签
    fun filterTags(query: String) {
        withState {
            // This is a case-insensitive substring match, and tags with a null name never match.
            val filter = it.allTags.filter { tag ->
                tag.name?.contains(query, true) ?: false
            }
            setState {
                // A new entry is appended only for a non-empty query with no exact, case-sensitive
                // name match. For example, "kot" against ["Kotlin"] gives ["Kotlin", new "kot"],
                // while "Kotlin" gives just ["Kotlin"].
                copy(tags = if (query.isNotEmpty() && !it.allTags.any { tag ->
                        query == tag.name
                    }) {
                    filter + UserTags(query, null, "$query(New Tag)")
                } else {
                    filter
                })
            }
        }
    }

    // 保存标签
    fun saveTags(tagList: List<String>) {
        withState { state ->
            if (state.postRequest is Loading) {
                return@withState
            }
            val param = UserTagsParam(tagList)
            val request = userRepository.updateUserTags(state.userId, param)
            request.toAsync().applySchedulers().execute {
                copy(postRequest = it)
            }
        }
    }
}
