/*
 * Holds the chosen users, doors and entry/exit direction of a door-log filter as MvRx state, and
 * converts between that state and a DoorLogFilter in both directions. applyFilter turns an
 * incoming filter into state by looking up "actor.id" and "target.id" values through the staff and
 * door DAOs on an IO thread. The remove, set and reset methods then edit the selection.
 * submitFilters turns the current selection back into a DoorLogFilter exposed through
 * applyRequest. Each conversion ignores a new call while its previous request is still Loading.
 */
package com.ui.systemlog.ui.filter.door

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.da.Door
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.log.FilterItems
import com.privovio.data.models.user.SimpleWorkerInfo
import app.data.dao.DoorDao
import app.data.dao.StaffInfoDao
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DoorFilterViewModel(
    initialState: DoorFilterViewState,
    private val staffInfoDao: StaffInfoDao,
    private val doorDao: DoorDao
) : BaseViewModel<DoorFilterViewState>(initialState) {

    init {
        logStateChanges()
    }

    /**
     * Drops every door whose id matches; an unknown id leaves the list unchanged.
     */
    fun removeDoor(id: String) {
        withState { state ->
            setState {
                copy(doors = state.doors.filterNot { it.id == id })
            }
        }
    }


    fun removeWorker(id: String) {
        withState { state ->
            setState {
                copy(users = state.users.filterNot { it.workerId == id })
            }
        }
    }


    /**
     * A null list is ignored and keeps the current selection, while an empty list clears it.
     */
    fun setDoors(doors: List<Door>?) {
        doors?.let { setState { copy(doors = it) } }
    }

    fun setUsers(users: List<SimpleWorkerInfo>?) {
        users?.let { setState { copy(users = it) } }
    }

    /**
     * For example, a filter with a user group holding actor.id = 7 and a door group holding
     * target.id = 3 yields users [staff 7] and doors [door 3]. Ids for which a DAO returns null
     * are dropped without error. A null filter yields empty lists and BOTH.
     */
    fun applyFilter(filter: DoorLogFilter?) = withState { state ->
        if (state.filterRequest is Loading) return@withState
        val single: Single<Triple<List<SimpleWorkerInfo>, List<Door>, Direction>> =
            Single.create { emitter ->
                val users: MutableList<SimpleWorkerInfo> = mutableListOf()

                // Only items keyed "actor.id" count, and matches from every group are flattened
                // into one list.
                filter?.userFilters?.forEach { filterItems ->
                    val simpleWorkerInfos =
                        filterItems.filters.filter { it.key == "actor.id" }
                            .map { item ->
                                staffInfoDao.findById(item.value)
                                    ?.let { staffInfo ->
                                        SimpleWorkerInfo(
                                            staffInfo.id,
                                            staffInfo.name,
                                            staffInfo.display_name ?: "",
                                            staffInfo.firstName,
                                            staffInfo.lastName,
                                            staffInfo.avatar
                                        )
                                    }
                            }
                    simpleWorkerInfos.forEach { simpleWorkerInfoItem ->
                        simpleWorkerInfoItem?.let { users.add(it) }
                    }
                }

                val doors: MutableList<Door> = mutableListOf()

                filter?.doorFilters?.forEach { filterItems ->
                    val us =
                        filterItems.filters.filter { it.key == "target.id" }
                            .map { item ->
                                doorDao.findById(item.value)
                            }
                    us.forEach { doorItem ->
                        doorItem?.let { doors.add(it) }
                    }
                }

                var direction = Direction.BOTH

                // Any direction filter without an "entry" value means exit
                filter?.directionFilter?.let {
                    // Items [exit, entry] give ENTRY because a match is searched for, not the
                    // first item; [] or [exit] give EXIT.
                    direction = it.filters.firstOrNull { directionItem ->
                        directionItem.value == "entry"
                    }?.let { Direction.ENTRY } ?: Direction.EXIT
                }

                emitter.onSuccess(Triple(users, doors, direction))
            }

        // While Loading or on failure it() is null, so users and doors become empty and direction
        // BOTH until the lookup succeeds.
        single
            .subscribeOn(Schedulers.io())
            .execute { copy(filterRequest = it, users = it()?.first ?: emptyList(), doors = it()?.second ?: emptyList(), direction = it()?.third ?: Direction.BOTH) }
    }

    /**
     * Each selected user and door becomes its own FilterItems group holding one "eq" item, so two
     * users give two groups rather than one group of two. applyFilter reads groups in this same
     * shape.
     */
    fun submitFilters() = withState { state ->
        if (state.applyRequest is Loading) return@withState

        Single.create<DoorLogFilter> { emitter ->
            val filtersUser = mutableListOf<FilterItems>()
            state.users.forEach { userItem ->
                val userFilterItems = mutableListOf<FilterItem>()
                val userFilter = FilterItem("actor.id", "eq", userItem.workerId)
                userFilterItems.add(userFilter)
                filtersUser.add(FilterItems(userFilterItems))
            }

            val filtersDoor = mutableListOf<FilterItems>()
            state.doors.forEach { doorItem ->
                val doorFilterItems = mutableListOf<FilterItem>()
                val doorFilter = FilterItem("target.id", "eq", doorItem.id)
                doorFilterItems.add(doorFilter)
                filtersDoor.add(FilterItems(doorFilterItems))
            }

            var filterDirection: FilterItems? = null
            // BOTH adds no group and leaves directionFilter null; ENTRY and EXIT each add one
            // target.display_name item.
            if (state.direction != Direction.BOTH) {
                val filterDirectionItems = mutableListOf<FilterItem>()
                if (state.direction == Direction.ENTRY) {
                    val directionFilter = FilterItem("target.display_name", "eq", "entry")
                    filterDirectionItems.add(directionFilter)
                } else {
                    val directionFilter = FilterItem("target.display_name", "eq", "exit")
                    filterDirectionItems.add(directionFilter)
                }
                filterDirection = FilterItems(filterDirectionItems)
            }

            val filter = DoorLogFilter(
                userFilters = filtersUser,
                doorFilters = filtersDoor,
                directionFilter = filterDirection
            )

            emitter.onSuccess(filter)
        }
            .subscribeOn(Schedulers.io())
            .execute { copy(applyRequest = it) }
    }

    fun setDirection(direction: Direction) {
        setState { copy(direction = direction) }
    }

    /**
     * Clears the selection only; filterRequest and applyRequest keep their last values.
     */
    fun resetFilters() {
        setState { copy(users = emptyList(), doors = emptyList(), direction = Direction.BOTH) }
    }

    interface Factory {
        fun create(state: DoorFilterViewState): DoorFilterViewModel
    }

    companion object : MvRxViewModelFactory<DoorFilterViewModel, DoorFilterViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: DoorFilterViewState
        ): DoorFilterViewModel {
            // The hosting activity must be a DoorFilterActivity, otherwise this cast throws.
            val fragment: DoorFilterActivity = viewModelContext.activity()
            return fragment.viewModelFactory.create(state)
        }
    }
}
