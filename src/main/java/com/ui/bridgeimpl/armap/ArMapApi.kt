package com.ui.bridgeimpl.armap

import com.ui.bridgeimpl.bean.UidFloor
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.Door
import io.reactivex.Observable
import retrofit2.y.a
import retrofit2.y.b
import retrofit2.y.e_2
import retrofit2.y.l_2
import retrofit2.y.m_2
import retrofit2.y.p_2
import retrofit2.y.q_2

interface ArMapApi {
    @l_2("agent-mgr/api/v1/location/any")
    fun addFloorDetail(@a floor: UidFloor): Observable<JsonResult<UidFloor>>

    @e_2("agent-mgr/api/v1/location/any/{unique_id}")
    fun getFloorDetail(@p_2("unique_id") id: String): Observable<JsonResult<UidFloor>>

    @m_2("agent-mgr/api/v1/location/any/{unique_id}")
    fun updateFloorDetail(@p_2("unique_id") id: String, @a floor: UidFloor): Observable<JsonResult<Void>>

    @b("agent-mgr/api/v1/location/any/{unique_id}")
    fun deleteFloor(@p_2("unique_id") id: String, @q_2("confirm_delete") confirm: Int): Observable<JsonResult<Void>>

    @e_2("agent-mgr/api/v1/location/floor/door_list")
    fun getDeviceList(@q_2("floor_id") floorId: String): Observable<JsonPageResult<List<Door>>>

    @e_2("agent-mgr/api/v1/location/building/floor_list")
    fun getFloorList(
        @q_2("building_id") buildingId: String,
        @q_2("need_layout") needLayout: Boolean,
        @q_2("page_size") pageSize: Int,
        @q_2("page_num") pageNum: Int
    ): Observable<JsonPageResult<List<UidFloor>>>

    @e_2("agent-mgr/api/v1/location/floor/door_list")
    fun getDoorList(@q_2("floor_id") floorId: String): Observable<JsonPageResult<List<Door>>>
}
