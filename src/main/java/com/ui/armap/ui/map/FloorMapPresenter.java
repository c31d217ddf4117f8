/*
 * Drives a floor map screen: it reads the target floor and a data-source flag from the launching
 * intent, then loads and shows that floor's map, device groups and door records, and can upload an
 * edited map. readIntentExtras fills floorId, floorName and useTestData, and onCreate calls
 * loadFloorData at once, so the extras must be read before onCreate runs. loadFloorData builds
 * three single-value observables, either parsed from the embedded JSON literals or taken from
 * MapRepository, and runs them one after another with concat. A position counter routes each value
 * to its own view method. saveFloorMap reuses the same floorId and the same scheduler and
 * lifecycle transformers for the upload, and wraps the request in the view's loading state.
 */
package com.ui.armap.ui.map;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ui.armap.adapter.ToastErrorSubscriber;
import com.ui.armap.bean.ar.MapModel;
import com.ui.armap.bean.data.Door;
import com.ui.armap.bean.data.DoorDevices;
import com.ui.armap.door.MapRepository;

import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.core.common.config.ConfigStore;
import app.core.base.rx.SchedulerTransformer;
import app.core.router.Router;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Every UI effect goes through the view field that BasePresenter keeps after the constructor's
 * super call; this class adds only the repository handles and the values copied from the intent.
 * The fields are plain and unsynchronized. Each load or save reads whatever readIntentExtras last
 * stored, at the moment that method is called. So calling readIntentExtras again changes the
 * target of later requests but not of a stream that is already built.
 */
public class FloorMapPresenter extends BasePresenter<MapView> {
    /**
     * Used twice: once for the Router.getService lookup in the constructor and once to build the
     * ToastErrorSubscriber in saveFloorMap.
     */
    Context context;
    /**
     * Obtained once per presenter in the constructor. It supplies the three floor reads on the
     * repository path of loadFloorData, the upload in saveFloorMap and, indirectly, the
     * connectivity check in networkChecker.
     */
    MapRepository dataManager;
    /**
     * Only isConnected() is called on this object, and only inside the load error callback, where
     * its answer picks between the request-error and no-network states.
     */
    ConfigStore networkChecker;
    /**
     * Taken from EXTRA_MAP_FLOOR_ID. It stays null until readIntentExtras runs, and a null or
     * zero-length value makes loadFloorData stop at its first check. saveFloorMap does not check
     * it and passes it to putFloorMap as it is.
     */
    String floorId;
    /**
     * Taken from EXTRA_MAP_FLOOR_NAME in the same call that reads the id.
     */
    String floorName;
    /**
     * False unless the intent carries EXTRA_MAP_IS_USE_TEST_DATA set to true. When true,
     * loadFloorData parses the embedded literals and never calls the repository's getters. The
     * floorId check still runs first, so even this path needs a non-empty id to show anything.
     */
    boolean useTestData;

    /**
     * Resolves both collaborators eagerly, so neither field needs a lazy null check later. If the
     * router returned null, the getNetworkManager call would throw a NullPointerException here and
     * the presenter would not be built.
     */
    public FloorMapPresenter(Context context, MapView view) {
        // Gives the view to BasePresenter; loadFloorData and saveFloorMap reach it only through
        // the inherited view field.
        super(view);
        // Stored before the lookup below, although the lookup is handed the constructor argument
        // directly.
        this.context = context;

        // Looks up the MapRepository service under the "/singleton" path with this context. Every
        // presenter that makes the same call gets whatever instance the router resolves for that
        // path.
        dataManager = Router.getService(MapRepository.class, "/singleton", context);
        // Taken from the repository right away, so networkChecker is set for as long as
        // dataManager is.
        networkChecker = dataManager.getNetworkManager();
    }

    /**
     * Must run before onCreate, because onCreate calls loadFloorData straight away and that method
     * reads floorId and useTestData. The method only reads the intent and never writes to it, so
     * calling it twice with the same intent gives the same field values.
     */
    void readIntentExtras(Intent intent) {
        // Intent.getStringExtra returns null when the extra is absent; loadFloorData's isEmpty
        // check treats that the same as a zero-length id.
        floorId = intent.getStringExtra("EXTRA_MAP_FLOOR_ID");
        // May be null like the id; no method in this class reads it back, so a missing name has no
        // effect here.
        floorName = intent.getStringExtra("EXTRA_MAP_FLOOR_NAME");
        // The false default means an intent without this extra always takes the repository path.
        useTestData = intent.getBooleanExtra("EXTRA_MAP_IS_USE_TEST_DATA", false);
    }

    /**
     * Builds three sources (floor map, device groups, doors) from either the literals or the
     * repository and subscribes to them in a fixed order. The view first gets showProgress; then
     * showMap or showEmpty, then setSetupDevices, then setSetupDoors; or, on the first failure,
     * showRequestError or showNoNetwork. Each call starts an independent subscription with its own
     * counter, so calling it again while a load is running adds a second stream rather than
     * replacing the first.
     */
    public void loadFloorData() {
        // TextUtils.isEmpty is true for null and for zero length, so a missing extra and an empty
        // one are both rejected before any observable is built.
        if (TextUtils.isEmpty(floorId)) {
            // This path shows the request-error state without calling showProgress, so the view
            // never enters the progress state for a missing id.
            view.showRequestError();
            // Returning here also means the networkChecker test is skipped; a missing id is always
            // reported as a request error, whatever the connectivity.
            return;
        }

        // Called before either branch runs. On the literal path, all the JSON parsing below
        // happens after this call and on the calling thread.
        view.showProgress();
        // Left unassigned so that the compiler's definite-assignment check forces both branches to
        // set all three; an edit that forgets one in either branch fails to compile.
        Observable<MapModel> mapObservable;
        // Holds a list of groups; each DoorDevices element wraps a devices array.
        Observable<List<DoorDevices>> devicesObservable;
        // Holds the door records; in the literals, the value of each record's unique_id appears as
        // the location_id of one device group.
        Observable<List<Door>> doorsObservable;

        // Chooses the source of all three data sets together; the branch never mixes a literal map
        // with repository devices or doors.
        if (useTestData) {
            // A single JSON object whose map_data holds an offset pair, eleven room_pairs entries
            // and eight rooms. Each room pair names two room ids and has one to three wall_pairs;
            // each pair gives, for each of the two rooms, the start and end corner ids of a wall.
            // Each room has a devices array (three are empty), dimensions with corner ids, 2D
            // coordinates and y_start/y_end, a doors array, a name and a room_id. Devices and
            // doors refer to corners through lay_wall_start_id and lay_wall_end_id, and each
            // carries a point_ratio between 0 and 1.
            String mapStr = "{\n" +
                    "  \"map_data\":\n" +
                    "  {\n" +
                    "    \"offset\":\n" +
                    "    [\n" +
                    "      996.35400390625,\n" +
                    "      986.1411743164062\n" +
                    "    ],\n" +
                    "    \"room_pairs\":\n" +
                    "    [\n" +
                    "      {\n" +
                    "        \"room_ids\":\n" +
                    "        [\n" +
                    "          \"862D20D1-C93A-4826-A8BA-F6D2A73D3FC3\",\n" +
                    "          \"EAD83689-359B-4AD9-B292-B01C41D7D95F\"\n" +
                    "        ],\n" +
                    "        \"wall_pairs\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"862D20D1-C93A-4826-A8BA-F6D2A73D3FC3\",\n" +
                    "                \"wall_start_id\": \"866F13B5-5219-4212-8086-6CEC44F79997\",\n" +
                    "                \"wall_end_id\": \"5C685BFE-6D53-4DAC-8E76-653C2E8080C3\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"EAD83689-359B-4AD9-B292-B01C41D7D95F\",\n" +
                    "                \"wall_start_id\": \"7B2096D6-A680-416D-A390-188C7F1A6908\",\n" +
                    "                \"wall_end_id\": \"E5D2D7F2-0BB5-4F9F-BDCE-13C7E3924330\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ]\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"room_ids\":\n" +
                    "        [\n" +
                    "          \"E8B9CE57-02A8-4CC0-A77B-EDC2FD5E5BD9\",\n" +
                    "          \"EAD83689-359B-4AD9-B292-B01C41D7D95F\"\n" +
                    "        ],\n" +
                    "        \"wall_pairs\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"E8B9CE57-02A8-4CC0-A77B-EDC2FD5E5BD9\",\n" +
                    "                \"wall_start_id\": \"0A0AE451-E4F9-4719-8456-772C90D7E9F5\",\n" +
                    "                \"wall_end_id\": \"8939A4B7-B707-42DE-B017-DB6E90890B88\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"EAD83689-359B-4AD9-B292-B01C41D7D95F\",\n" +
                    "                \"wall_start_id\": \"7B2096D6-A680-416D-A390-188C7F1A6908\",\n" +
                    "                \"wall_end_id\": \"E5D2D7F2-0BB5-4F9F-BDCE-13C7E3924330\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ]\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"room_ids\":\n" +
                    "        [\n" +
                    "          \"E8B9CE57-02A8-4CC0-A77B-EDC2FD5E5BD9\",\n" +
                    "          \"862D20D1-C93A-4826-A8BA-F6D2A73D3FC3\"\n" +
                    "        ],\n" +
                    "        \"wall_pairs\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"E8B9CE57-02A8-4CC0-A77B-EDC2FD5E5BD9\",\n" +
                    "                \"wall_start_id\": \"87DFBAC1-3434-435D-9580-5528910E7EA0\",\n" +
                    "                \"wall_end_id\": \"0A0AE451-E4F9-4719-8456-772C90D7E9F5\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"862D20D1-C93A-4826-A8BA-F6D2A73D3FC3\",\n" +
                    "                \"wall_start_id\": \"5C685BFE-6D53-4DAC-8E76-653C2E8080C3\",\n" +
                    "                \"wall_end_id\": \"E345042E-B783-497F-A0B1-9DA173D91CE7\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ]\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"room_ids\":\n" +
                    "        [\n" +
                    "          \"8B2E9DA7-37A9-4BDF-9161-02FBB08285C7\",\n" +
                    "          \"E8B9CE57-02A8-4CC0-A77B-EDC2FD5E5BD9\"\n" +
                    "        ],\n" +
                    "        \"wall_pairs\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"8B2E9DA7-37A9-4BDF-9161-02FBB08285C7\",\n" +
                    "                \"wall_start_id\": \"1780F0A6-EAC5-485B-84BD-B6C6940FDE49\",\n" +
                    "                \"wall_end_id\": \"DED45778-43BB-473D-973D-E4E9A20F1540\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"E8B9CE57-02A8-4CC0-A77B-EDC2FD5E5BD9\",\n" +
                    "                \"wall_start_id\": \"525D18A0-EA27-407C-9469-743E4E2A16F5\",\n" +
                    "                \"wall_end_id\": \"87DFBAC1-3434-435D-9580-5528910E7EA0\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ]\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"room_ids\":\n" +
                    "        [\n" +
                    "          \"8B2E9DA7-37A9-4BDF-9161-02FBB08285C7\",\n" +
                    "          \"862D20D1-C93A-4826-A8BA-F6D2A73D3FC3\"\n" +
                    "        ],\n" +
                    "        \"wall_pairs\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"8B2E9DA7-37A9-4BDF-9161-02FBB08285C7\",\n" +
                    "                \"wall_start_id\": \"E4E26E1D-4BC2-40EE-A32D-C58712266339\",\n" +
                    "                \"wall_end_id\": \"1780F0A6-EAC5-485B-84BD-B6C6940FDE49\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"862D20D1-C93A-4826-A8BA-F6D2A73D3FC3\",\n" +
                    "                \"wall_start_id\": \"652BD006-13C9-4201-9E24-17A068262736\",\n" +
                    "                \"wall_end_id\": \"6AF2F45D-9251-4B39-9994-5F164A724835\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"8B2E9DA7-37A9-4BDF-9161-02FBB08285C7\",\n" +
                    "                \"wall_start_id\": \"1780F0A6-EAC5-485B-84BD-B6C6940FDE49\",\n" +
                    "                \"wall_end_id\": \"DED45778-43BB-473D-973D-E4E9A20F1540\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"862D20D1-C93A-4826-A8BA-F6D2A73D3FC3\",\n" +
                    "                \"wall_start_id\": \"E345042E-B783-497F-A0B1-9DA173D91CE7\",\n" +
                    "                \"wall_end_id\": \"652BD006-13C9-4201-9E24-17A068262736\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ]\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"room_ids\":\n" +
                    "        [\n" +
                    "          \"8B2E9DA7-37A9-4BDF-9161-02FBB08285C7\",\n" +
                    "          \"4943FBEE-C67A-4B01-9693-7BD8E912C255\"\n" +
                    "        ],\n" +
                    "        \"wall_pairs\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"8B2E9DA7-37A9-4BDF-9161-02FBB08285C7\",\n" +
                    "                \"wall_start_id\": \"DED45778-43BB-473D-973D-E4E9A20F1540\",\n" +
                    "                \"wall_end_id\": \"07AF14F1-E2B8-47F6-8D3C-5021B735A615\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"4943FBEE-C67A-4B01-9693-7BD8E912C255\",\n" +
                    "                \"wall_start_id\": \"08CE344C-82D1-4DD2-9E3F-B5DF94675F0C\",\n" +
                    "                \"wall_end_id\": \"36D72FEF-D31A-4D8B-B6BB-CE22F6D81098\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"8B2E9DA7-37A9-4BDF-9161-02FBB08285C7\",\n" +
                    "                \"wall_start_id\": \"DED45778-43BB-473D-973D-E4E9A20F1540\",\n" +
                    "                \"wall_end_id\": \"07AF14F1-E2B8-47F6-8D3C-5021B735A615\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"4943FBEE-C67A-4B01-9693-7BD8E912C255\",\n" +
                    "                \"wall_start_id\": \"36D72FEF-D31A-4D8B-B6BB-CE22F6D81098\",\n" +
                    "                \"wall_end_id\": \"D6E9B8EE-81D9-45AC-AE94-D37E5B130CAD\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"8B2E9DA7-37A9-4BDF-9161-02FBB08285C7\",\n" +
                    "                \"wall_start_id\": \"DED45778-43BB-473D-973D-E4E9A20F1540\",\n" +
                    "                \"wall_end_id\": \"07AF14F1-E2B8-47F6-8D3C-5021B735A615\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"4943FBEE-C67A-4B01-9693-7BD8E912C255\",\n" +
                    "                \"wall_start_id\": \"D6E9B8EE-81D9-45AC-AE94-D37E5B130CAD\",\n" +
                    "                \"wall_end_id\": \"A0DD034A-77DA-4937-9735-61A2BE615D25\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ]\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"room_ids\":\n" +
                    "        [\n" +
                    "          \"E6814E45-9E20-4878-BD97-1B3C195286D6\",\n" +
                    "          \"8B2E9DA7-37A9-4BDF-9161-02FBB08285C7\"\n" +
                    "        ],\n" +
                    "        \"wall_pairs\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"E6814E45-9E20-4878-BD97-1B3C195286D6\",\n" +
                    "                \"wall_start_id\": \"65F452A5-7793-49F5-BAF5-2416BFD95F35\",\n" +
                    "                \"wall_end_id\": \"58FECFC5-8A40-45EB-B0EC-B07E75F32531\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"8B2E9DA7-37A9-4BDF-9161-02FBB08285C7\",\n" +
                    "                \"wall_start_id\": \"DED45778-43BB-473D-973D-E4E9A20F1540\",\n" +
                    "                \"wall_end_id\": \"07AF14F1-E2B8-47F6-8D3C-5021B735A615\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ]\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"room_ids\":\n" +
                    "        [\n" +
                    "          \"E6814E45-9E20-4878-BD97-1B3C195286D6\",\n" +
                    "          \"4943FBEE-C67A-4B01-9693-7BD8E912C255\"\n" +
                    "        ],\n" +
                    "        \"wall_pairs\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"E6814E45-9E20-4878-BD97-1B3C195286D6\",\n" +
                    "                \"wall_start_id\": \"077CA00A-33A7-4E70-9D24-EDF28A2EE67B\",\n" +
                    "                \"wall_end_id\": \"E2F44E5E-3F75-4289-B1CB-F2CB1CF06244\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"4943FBEE-C67A-4B01-9693-7BD8E912C255\",\n" +
                    "                \"wall_start_id\": \"B68369F2-6B18-4DA2-BCDF-F4A1E4966968\",\n" +
                    "                \"wall_end_id\": \"3C6309D2-2A8C-49E1-AD8F-098F874871E9\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"E6814E45-9E20-4878-BD97-1B3C195286D6\",\n" +
                    "                \"wall_start_id\": \"E2F44E5E-3F75-4289-B1CB-F2CB1CF06244\",\n" +
                    "                \"wall_end_id\": \"65F452A5-7793-49F5-BAF5-2416BFD95F35\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"4943FBEE-C67A-4B01-9693-7BD8E912C255\",\n" +
                    "                \"wall_start_id\": \"A0DD034A-77DA-4937-9735-61A2BE615D25\",\n" +
                    "                \"wall_end_id\": \"B68369F2-6B18-4DA2-BCDF-F4A1E4966968\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ]\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"room_ids\":\n" +
                    "        [\n" +
                    "          \"B2AAD139-D726-43CB-B9D3-703576983828\",\n" +
                    "          \"EAD83689-359B-4AD9-B292-B01C41D7D95F\"\n" +
                    "        ],\n" +
                    "        \"wall_pairs\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"B2AAD139-D726-43CB-B9D3-703576983828\",\n" +
                    "                \"wall_start_id\": \"78B15A20-1093-468E-B272-4850E66694BA\",\n" +
                    "                \"wall_end_id\": \"AC7095C4-E09B-4C98-BF5C-DB4BAF097BC9\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"EAD83689-359B-4AD9-B292-B01C41D7D95F\",\n" +
                    "                \"wall_start_id\": \"60551CCB-E40B-4059-9A4E-EBBE2ABA89DF\",\n" +
                    "                \"wall_end_id\": \"DE63FE18-1C44-4C1C-96DC-FD3AED9A5C6B\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ]\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"room_ids\":\n" +
                    "        [\n" +
                    "          \"7923B407-E259-4B38-94D9-EA81852F9B2B\",\n" +
                    "          \"EAD83689-359B-4AD9-B292-B01C41D7D95F\"\n" +
                    "        ],\n" +
                    "        \"wall_pairs\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"7923B407-E259-4B38-94D9-EA81852F9B2B\",\n" +
                    "                \"wall_start_id\": \"67A73873-6FF4-431B-A2C1-5520AD44A7C2\",\n" +
                    "                \"wall_end_id\": \"B85C4D69-654C-41A0-B68D-CD656D375EBB\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"EAD83689-359B-4AD9-B292-B01C41D7D95F\",\n" +
                    "                \"wall_start_id\": \"60551CCB-E40B-4059-9A4E-EBBE2ABA89DF\",\n" +
                    "                \"wall_end_id\": \"DE63FE18-1C44-4C1C-96DC-FD3AED9A5C6B\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ]\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"room_ids\":\n" +
                    "        [\n" +
                    "          \"7923B407-E259-4B38-94D9-EA81852F9B2B\",\n" +
                    "          \"B2AAD139-D726-43CB-B9D3-703576983828\"\n" +
                    "        ],\n" +
                    "        \"wall_pairs\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"wall_infos\":\n" +
                    "            [\n" +
                    "              {\n" +
                    "                \"room_id\": \"7923B407-E259-4B38-94D9-EA81852F9B2B\",\n" +
                    "                \"wall_start_id\": \"1275FEC7-4BF4-4761-A099-A70BCA3EC487\",\n" +
                    "                \"wall_end_id\": \"67A73873-6FF4-431B-A2C1-5520AD44A7C2\"\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"room_id\": \"B2AAD139-D726-43CB-B9D3-703576983828\",\n" +
                    "                \"wall_start_id\": \"AC7095C4-E09B-4C98-BF5C-DB4BAF097BC9\",\n" +
                    "                \"wall_end_id\": \"05D2DA40-F868-4D44-8D54-184309A867D7\"\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ]\n" +
                    "      }\n" +
                    "    ],\n" +
                    "    \"rooms\":\n" +
                    "    [\n" +
                    "      {\n" +
                    "        \"devices\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UDA-LITE\",\n" +
                    "            \"id\": \"1033837E-9FDC-4537-BC59-09EC09ECA6DD\",\n" +
                    "            \"lay_wall_end_id\": \"E5D2D7F2-0BB5-4F9F-BDCE-13C7E3924330\",\n" +
                    "            \"lay_wall_start_id\": \"7B2096D6-A680-416D-A390-188C7F1A6908\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              7.867247480039509,\n" +
                    "              1.6,\n" +
                    "              8.256217956542969\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583486753,\n" +
                    "            \"name\": \"UniFi Access Lite\",\n" +
                    "            \"point_ratio\": 0.31097468344073526,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UDA\",\n" +
                    "            \"id\": \"31659A8C-BA88-48C4-B84B-5818B4C0D257\",\n" +
                    "            \"lay_wall_end_id\": \"E5D2D7F2-0BB5-4F9F-BDCE-13C7E3924330\",\n" +
                    "            \"lay_wall_start_id\": \"7B2096D6-A680-416D-A390-188C7F1A6908\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              7.822028612195481,\n" +
                    "              1.6,\n" +
                    "              8.256217956542969\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583486822,\n" +
                    "            \"name\": \"UniFi Access Pro\",\n" +
                    "            \"point_ratio\": 0.30631379352302024,\n" +
                    "            \"side\": 1\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583499598,\n" +
                    "            \"device_type\": \"UAP-nanoHD\",\n" +
                    "            \"id\": \"0E94B82D-3742-43C1-9905-0EBE49E56630\",\n" +
                    "            \"lay_wall_end_id\": \"5E723083-7D48-44A9-862D-EB47C1C4576E\",\n" +
                    "            \"lay_wall_start_id\": \"E5D2D7F2-0BB5-4F9F-BDCE-13C7E3924330\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              9.376310348510742,\n" +
                    "              1.6,\n" +
                    "              14.409873962402344\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583499619,\n" +
                    "            \"name\": \"UniFi nanoHD\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583499598,\n" +
                    "            \"device_type\": \"UVC-G3-FLEX\",\n" +
                    "            \"id\": \"E8CD7B64-4114-4489-9E5F-DC361B1F2EA6\",\n" +
                    "            \"lay_wall_end_id\": \"5E723083-7D48-44A9-862D-EB47C1C4576E\",\n" +
                    "            \"lay_wall_start_id\": \"E5D2D7F2-0BB5-4F9F-BDCE-13C7E3924330\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              11.179351806640625,\n" +
                    "              1.6,\n" +
                    "              12.677556037902832\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583499629,\n" +
                    "            \"name\": \"UniFi Video G3-FLEX Camera\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583499598,\n" +
                    "            \"device_type\": \"UVC-G3-FLEX\",\n" +
                    "            \"id\": \"7EA9F3AB-5F67-4520-A517-D45A3EDA3507\",\n" +
                    "            \"lay_wall_end_id\": \"5E723083-7D48-44A9-862D-EB47C1C4576E\",\n" +
                    "            \"lay_wall_start_id\": \"E5D2D7F2-0BB5-4F9F-BDCE-13C7E3924330\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              1.793323278427124,\n" +
                    "              1.6,\n" +
                    "              18.80880355834961\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583499650,\n" +
                    "            \"name\": \"UniFi Video G3-FLEX Camera\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583499598,\n" +
                    "            \"device_type\": \"UAP-AC-PRO\",\n" +
                    "            \"id\": \"21EDAC62-9D6F-42EB-9C4B-DA8E91BAB7BA\",\n" +
                    "            \"lay_wall_end_id\": \"5E723083-7D48-44A9-862D-EB47C1C4576E\",\n" +
                    "            \"lay_wall_start_id\": \"E5D2D7F2-0BB5-4F9F-BDCE-13C7E3924330\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              1.8126628398895264,\n" +
                    "              1.6,\n" +
                    "              16.524457931518555\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583499686,\n" +
                    "            \"name\": \"UniFi AP AC PRO\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583499598,\n" +
                    "            \"device_type\": \"UVC-G3-Dome\",\n" +
                    "            \"id\": \"C57B3DD7-FAEE-40F9-A5A4-0CCC1FA75D65\",\n" +
                    "            \"lay_wall_end_id\": \"5E723083-7D48-44A9-862D-EB47C1C4576E\",\n" +
                    "            \"lay_wall_start_id\": \"E5D2D7F2-0BB5-4F9F-BDCE-13C7E3924330\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              -6.890838623046875,\n" +
                    "              1.6,\n" +
                    "              18.79969024658203\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583499708,\n" +
                    "            \"name\": \"UniFi Video Camera G3 Dome\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583499598,\n" +
                    "            \"device_type\": \"UAP-AC-LITE\",\n" +
                    "            \"id\": \"D6AFB38A-9B3D-44A5-B481-E8E7580CCF79\",\n" +
                    "            \"lay_wall_end_id\": \"5E723083-7D48-44A9-862D-EB47C1C4576E\",\n" +
                    "            \"lay_wall_start_id\": \"E5D2D7F2-0BB5-4F9F-BDCE-13C7E3924330\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              -7.042137145996094,\n" +
                    "              1.6,\n" +
                    "              16.191442489624023\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583499729,\n" +
                    "            \"name\": \"UniFi AP AC LITE\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583499598,\n" +
                    "            \"device_type\": \"UAP-AC-IW\",\n" +
                    "            \"id\": \"ECF8E5D3-B663-42BF-9D20-CAFFC53F2032\",\n" +
                    "            \"lay_wall_end_id\": \"EAA54BBC-8B0B-48BE-A6C6-AB95D7D6714B\",\n" +
                    "            \"lay_wall_start_id\": \"DE63FE18-1C44-4C1C-96DC-FD3AED9A5C6B\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              3.5299672068451855,\n" +
                    "              1.6,\n" +
                    "              11.25904655456543\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583499780,\n" +
                    "            \"name\": \"UniFi AC In-Wall\",\n" +
                    "            \"point_ratio\": 0.9153892069534582,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583499598,\n" +
                    "            \"device_type\": \"UDA-LITE\",\n" +
                    "            \"id\": \"B5FDE7C2-741E-4307-878A-CB787B6F0F1E\",\n" +
                    "            \"lay_wall_end_id\": \"EAA54BBC-8B0B-48BE-A6C6-AB95D7D6714B\",\n" +
                    "            \"lay_wall_start_id\": \"DE63FE18-1C44-4C1C-96DC-FD3AED9A5C6B\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              1.933634790182964,\n" +
                    "              1.6,\n" +
                    "              11.25904655456543\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583499787,\n" +
                    "            \"name\": \"UniFi Access Lite\",\n" +
                    "            \"point_ratio\": 0.8151662596130236,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583499598,\n" +
                    "            \"device_type\": \"UDA\",\n" +
                    "            \"id\": \"7302863A-5FD3-4DBD-B30F-18B88C6E3853\",\n" +
                    "            \"lay_wall_end_id\": \"EAA54BBC-8B0B-48BE-A6C6-AB95D7D6714B\",\n" +
                    "            \"lay_wall_start_id\": \"DE63FE18-1C44-4C1C-96DC-FD3AED9A5C6B\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              1.9552590009151345,\n" +
                    "              1.6,\n" +
                    "              11.25904655456543\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583499798,\n" +
                    "            \"name\": \"UniFi Access Pro\",\n" +
                    "            \"point_ratio\": 0.8165238979788537,\n" +
                    "            \"side\": 1\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583499598,\n" +
                    "            \"device_type\": \"UDA-LITE\",\n" +
                    "            \"id\": \"8EAC0FFA-2C50-494E-872C-D9AE2015386A\",\n" +
                    "            \"lay_wall_end_id\": \"EAA54BBC-8B0B-48BE-A6C6-AB95D7D6714B\",\n" +
                    "            \"lay_wall_start_id\": \"DE63FE18-1C44-4C1C-96DC-FD3AED9A5C6B\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              -6.850187406290161,\n" +
                    "              1.6,\n" +
                    "              11.25904655456543\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583499805,\n" +
                    "            \"name\": \"UniFi Access Lite\",\n" +
                    "            \"point_ratio\": 0.26368929888979914,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583499598,\n" +
                    "            \"device_type\": \"UDA\",\n" +
                    "            \"id\": \"10E69CD2-9568-4858-8A57-6118E15E78CE\",\n" +
                    "            \"lay_wall_end_id\": \"EAA54BBC-8B0B-48BE-A6C6-AB95D7D6714B\",\n" +
                    "            \"lay_wall_start_id\": \"DE63FE18-1C44-4C1C-96DC-FD3AED9A5C6B\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              -6.802183569609724,\n" +
                    "              1.6,\n" +
                    "              11.25904655456543\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583499817,\n" +
                    "            \"name\": \"UniFi Access Pro\",\n" +
                    "            \"point_ratio\": 0.26670313607404794,\n" +
                    "            \"side\": 1\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"dimensions\":\n" +
                    "        {\n" +
                    "          \"corners\":\n" +
                    "          [\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                14.552010536193848,\n" +
                    "                8.256217956542969\n" +
                    "              ],\n" +
                    "              \"id\": \"E5D2D7F2-0BB5-4F9F-BDCE-13C7E3924330\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                14.655516624450684,\n" +
                    "                21.212844848632812\n" +
                    "              ],\n" +
                    "              \"id\": \"5E723083-7D48-44A9-862D-EB47C1C4576E\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                14.104684829711914,\n" +
                    "                21.740617752075195\n" +
                    "              ],\n" +
                    "              \"id\": \"4F915C4D-89B0-4E6A-92E3-AE8D56722CAE\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                -11.05018138885498,\n" +
                    "                22.02454948425293\n" +
                    "              ],\n" +
                    "              \"id\": \"60551CCB-E40B-4059-9A4E-EBBE2ABA89DF\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                -11.05018138885498,\n" +
                    "                11.25904655456543\n" +
                    "              ],\n" +
                    "              \"id\": \"DE63FE18-1C44-4C1C-96DC-FD3AED9A5C6B\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.877632141113281,\n" +
                    "                11.25904655456543\n" +
                    "              ],\n" +
                    "              \"id\": \"EAA54BBC-8B0B-48BE-A6C6-AB95D7D6714B\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.85024356842041,\n" +
                    "                9.192160606384277\n" +
                    "              ],\n" +
                    "              \"id\": \"97EC13A6-D625-468C-9DF2-0C25CAB4A59B\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.85024356842041,\n" +
                    "                8.256217956542969\n" +
                    "              ],\n" +
                    "              \"id\": \"7B2096D6-A680-416D-A390-188C7F1A6908\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"y_end\": 2.8,\n" +
                    "          \"y_start\": 0.0\n" +
                    "        },\n" +
                    "        \"doors\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"create_time\": 1583482250,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"5C56AA72-B508-4E62-BC72-613B6EE81294\",\n" +
                    "            \"lay_wall_end_id\": \"EAA54BBC-8B0B-48BE-A6C6-AB95D7D6714B\",\n" +
                    "            \"lay_wall_start_id\": \"DE63FE18-1C44-4C1C-96DC-FD3AED9A5C6B\",\n" +
                    "            \"modify_time\": 1583482250,\n" +
                    "            \"point_ratio\": 0.18443352594337478,\n" +
                    "            \"type\": 0,\n" +
                    "            \"width\": 1.0138182067871093\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583482250,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"5471C93C-F5DF-4CA9-B9CA-A3EE25E3C9AE\",\n" +
                    "            \"lay_wall_end_id\": \"EAA54BBC-8B0B-48BE-A6C6-AB95D7D6714B\",\n" +
                    "            \"lay_wall_start_id\": \"DE63FE18-1C44-4C1C-96DC-FD3AED9A5C6B\",\n" +
                    "            \"modify_time\": 1583482250,\n" +
                    "            \"point_ratio\": 0.7469227760383735,\n" +
                    "            \"type\": 0,\n" +
                    "            \"width\": 1.0388168334960937\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583482250,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"DCEBFF8B-841C-4C03-925C-53C40B2CCD4C\",\n" +
                    "            \"lay_wall_end_id\": \"97EC13A6-D625-468C-9DF2-0C25CAB4A59B\",\n" +
                    "            \"lay_wall_start_id\": \"EAA54BBC-8B0B-48BE-A6C6-AB95D7D6714B\",\n" +
                    "            \"modify_time\": 1586317964,\n" +
                    "            \"point_ratio\": 0.372966715032549,\n" +
                    "            \"type\": 0,\n" +
                    "            \"width\": 0.9359720611572265\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583482250,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"C8EB9712-D16F-43AA-9803-F01385D3BC69\",\n" +
                    "            \"lay_wall_end_id\": \"E5D2D7F2-0BB5-4F9F-BDCE-13C7E3924330\",\n" +
                    "            \"lay_wall_start_id\": \"7B2096D6-A680-416D-A390-188C7F1A6908\",\n" +
                    "            \"modify_time\": 1583491274,\n" +
                    "            \"point_ratio\": 0.17948746717769531,\n" +
                    "            \"type\": 0,\n" +
                    "            \"width\": 2.632931823730469\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"name\": \"B Area\",\n" +
                    "        \"room_id\": \"EAD83689-359B-4AD9-B292-B01C41D7D95F\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"devices\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483857,\n" +
                    "            \"device_type\": \"UDA-LITE\",\n" +
                    "            \"id\": \"E218D151-0A3B-48A0-93A3-31EE3639609E\",\n" +
                    "            \"lay_wall_end_id\": \"525D18A0-EA27-407C-9469-743E4E2A16F5\",\n" +
                    "            \"lay_wall_start_id\": \"8939A4B7-B707-42DE-B017-DB6E90890B88\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              4.813526582109603,\n" +
                    "              1.6,\n" +
                    "              5.513770981647781\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583484224,\n" +
                    "            \"point_ratio\": 0.31138644197768167,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483908,\n" +
                    "            \"device_type\": \"UDA\",\n" +
                    "            \"id\": \"ECFC1B5F-99E6-4069-BDD2-45B064F57746\",\n" +
                    "            \"lay_wall_end_id\": \"525D18A0-EA27-407C-9469-743E4E2A16F5\",\n" +
                    "            \"lay_wall_start_id\": \"8939A4B7-B707-42DE-B017-DB6E90890B88\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              4.813304789447898,\n" +
                    "              1.6,\n" +
                    "              5.497536441272359\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583483914,\n" +
                    "            \"point_ratio\": 0.31321853230397506,\n" +
                    "            \"side\": 1\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UAP-AC-IW\",\n" +
                    "            \"id\": \"F7D24111-3D07-4C91-90B0-0A68E32895C7\",\n" +
                    "            \"lay_wall_end_id\": \"525D18A0-EA27-407C-9469-743E4E2A16F5\",\n" +
                    "            \"lay_wall_start_id\": \"8939A4B7-B707-42DE-B017-DB6E90890B88\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              4.741255237757855,\n" +
                    "              1.6,\n" +
                    "              0.22373095635737172\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583484353,\n" +
                    "            \"name\": \"UniFi AC In-Wall\",\n" +
                    "            \"point_ratio\": 0.9083747725331434,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UVC-G3-FLEX\",\n" +
                    "            \"id\": \"AF2302B5-BDC9-4682-A507-F7C27924B6DB\",\n" +
                    "            \"lay_wall_end_id\": \"8939A4B7-B707-42DE-B017-DB6E90890B88\",\n" +
                    "            \"lay_wall_start_id\": \"0A0AE451-E4F9-4719-8456-772C90D7E9F5\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              8.081174850463867,\n" +
                    "              1.6,\n" +
                    "              6.133254051208496\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583490945,\n" +
                    "            \"name\": \"UniFi Video G3-FLEX Camera\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UVC-G3-AF\",\n" +
                    "            \"id\": \"54CBD020-E843-4925-AC8C-87B4D6127D55\",\n" +
                    "            \"lay_wall_end_id\": \"8939A4B7-B707-42DE-B017-DB6E90890B88\",\n" +
                    "            \"lay_wall_start_id\": \"0A0AE451-E4F9-4719-8456-772C90D7E9F5\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              7.818057060241699,\n" +
                    "              1.6,\n" +
                    "              0.3948531448841095\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583484360,\n" +
                    "            \"name\": \"UniFi Video Camera G3\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583490899,\n" +
                    "            \"device_type\": \"UDA-LITE\",\n" +
                    "            \"id\": \"77BC89E1-5C81-4914-86C5-805A2F6C2766\",\n" +
                    "            \"lay_wall_end_id\": \"87DFBAC1-3434-435D-9580-5528910E7EA0\",\n" +
                    "            \"lay_wall_start_id\": \"525D18A0-EA27-407C-9469-743E4E2A16F5\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              7.5537257275578895,\n" +
                    "              1.6,\n" +
                    "              -0.5881795883178711\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583490918,\n" +
                    "            \"name\": \"UniFi Access Lite\",\n" +
                    "            \"point_ratio\": 0.7146428646685145,\n" +
                    "            \"side\": 1\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583490899,\n" +
                    "            \"device_type\": \"UDA\",\n" +
                    "            \"id\": \"689E440C-46B8-4400-9AB5-E20C31D43B10\",\n" +
                    "            \"lay_wall_end_id\": \"87DFBAC1-3434-435D-9580-5528910E7EA0\",\n" +
                    "            \"lay_wall_start_id\": \"525D18A0-EA27-407C-9469-743E4E2A16F5\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              7.545306021698252,\n" +
                    "              1.6,\n" +
                    "              -0.5881795883178711\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583490932,\n" +
                    "            \"name\": \"UniFi Access Pro\",\n" +
                    "            \"point_ratio\": 0.7125118396113822,\n" +
                    "            \"side\": 0\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"dimensions\":\n" +
                    "        {\n" +
                    "          \"corners\":\n" +
                    "          [\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                8.681175231933594,\n" +
                    "                8.256217956542969\n" +
                    "              ],\n" +
                    "              \"id\": \"0A0AE451-E4F9-4719-8456-772C90D7E9F5\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.851222991943359,\n" +
                    "                8.273032188415527\n" +
                    "              ],\n" +
                    "              \"id\": \"8939A4B7-B707-42DE-B017-DB6E90890B88\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.730163097381592,\n" +
                    "                -0.5881795883178711\n" +
                    "              ],\n" +
                    "              \"id\": \"525D18A0-EA27-407C-9469-743E4E2A16F5\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                8.681175231933594,\n" +
                    "                -0.5881795883178711\n" +
                    "              ],\n" +
                    "              \"id\": \"87DFBAC1-3434-435D-9580-5528910E7EA0\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"y_end\": 2.8,\n" +
                    "          \"y_start\": 0.0\n" +
                    "        },\n" +
                    "        \"doors\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"bind_id\": \"95638125-25bd-41aa-836e-2cf5d8d15607\",\n" +
                    "            \"create_time\": 1583482476,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"478CBBEC-20E3-4159-9B5D-737939E8E19C\",\n" +
                    "            \"lay_wall_end_id\": \"525D18A0-EA27-407C-9469-743E4E2A16F5\",\n" +
                    "            \"lay_wall_start_id\": \"8939A4B7-B707-42DE-B017-DB6E90890B88\",\n" +
                    "            \"modify_time\": 1583490843,\n" +
                    "            \"name\": \"Main Door\",\n" +
                    "            \"point_ratio\": 0.5338521381309634,\n" +
                    "            \"type\": 1,\n" +
                    "            \"width\": 2.375667724609375\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"name\": \"Frontdesk\",\n" +
                    "        \"room_id\": \"E8B9CE57-02A8-4CC0-A77B-EDC2FD5E5BD9\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"devices\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UVC-G3-FLEX\",\n" +
                    "            \"id\": \"83857764-3065-440B-A281-CE9EBB80613A\",\n" +
                    "            \"lay_wall_end_id\": \"6AF2F45D-9251-4B39-9994-5F164A724835\",\n" +
                    "            \"lay_wall_start_id\": \"652BD006-13C9-4201-9E24-17A068262736\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              13.5278959274292,\n" +
                    "              1.6,\n" +
                    "              7.656217575073242\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583484404,\n" +
                    "            \"name\": \"UniFi Video G3-FLEX Camera\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UAP-AC-IW\",\n" +
                    "            \"id\": \"4FA00317-A3CB-4FAE-AF71-379DCD044EF2\",\n" +
                    "            \"lay_wall_end_id\": \"5C685BFE-6D53-4DAC-8E76-653C2E8080C3\",\n" +
                    "            \"lay_wall_start_id\": \"866F13B5-5219-4212-8086-6CEC44F79997\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              11.972900221378836,\n" +
                    "              1.6,\n" +
                    "              8.324971199035645\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583484426,\n" +
                    "            \"name\": \"UniFi AC In-Wall\",\n" +
                    "            \"point_ratio\": 0.4369263877849634,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UAP-AC-LITE\",\n" +
                    "            \"id\": \"588E2BB1-7714-495E-BAAD-62FF49AAFEDD\",\n" +
                    "            \"lay_wall_end_id\": \"6AF2F45D-9251-4B39-9994-5F164A724835\",\n" +
                    "            \"lay_wall_start_id\": \"652BD006-13C9-4201-9E24-17A068262736\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              10.83031177520752,\n" +
                    "              1.6,\n" +
                    "              0.8698655366897583\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583484463,\n" +
                    "            \"name\": \"UniFi AP AC LITE\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"dimensions\":\n" +
                    "        {\n" +
                    "          \"corners\":\n" +
                    "          [\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                12.263136863708496,\n" +
                    "                -0.5881795883178711\n" +
                    "              ],\n" +
                    "              \"id\": \"652BD006-13C9-4201-9E24-17A068262736\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                12.263136863708496,\n" +
                    "                1.0738154649734497\n" +
                    "              ],\n" +
                    "              \"id\": \"6AF2F45D-9251-4B39-9994-5F164A724835\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                14.554526329040527,\n" +
                    "                1.014174222946167\n" +
                    "              ],\n" +
                    "              \"id\": \"D04F39E5-559E-4FCC-A7EC-F4C622FE0613\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                14.554526329040527,\n" +
                    "                8.324971199035645\n" +
                    "              ],\n" +
                    "              \"id\": \"866F13B5-5219-4212-8086-6CEC44F79997\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                8.645919799804688,\n" +
                    "                8.324971199035645\n" +
                    "              ],\n" +
                    "              \"id\": \"5C685BFE-6D53-4DAC-8E76-653C2E8080C3\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                8.645919799804688,\n" +
                    "                -0.5881795883178711\n" +
                    "              ],\n" +
                    "              \"id\": \"E345042E-B783-497F-A0B1-9DA173D91CE7\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"y_end\": 2.8,\n" +
                    "          \"y_start\": 0.0\n" +
                    "        },\n" +
                    "        \"doors\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"create_time\": 1583482573,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"8382E520-46AE-4894-B1A0-4CBE02219CEC\",\n" +
                    "            \"lay_wall_end_id\": \"E345042E-B783-497F-A0B1-9DA173D91CE7\",\n" +
                    "            \"lay_wall_start_id\": \"5C685BFE-6D53-4DAC-8E76-653C2E8080C3\",\n" +
                    "            \"modify_time\": 1583482573,\n" +
                    "            \"point_ratio\": 0.05664387874535415,\n" +
                    "            \"type\": 0,\n" +
                    "            \"width\": 1.0006256103515625\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583482573,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"A1EAABA1-A29F-4D6D-BA5A-99AC51BFD6A4\",\n" +
                    "            \"lay_wall_end_id\": \"E345042E-B783-497F-A0B1-9DA173D91CE7\",\n" +
                    "            \"lay_wall_start_id\": \"5C685BFE-6D53-4DAC-8E76-653C2E8080C3\",\n" +
                    "            \"modify_time\": 1583482573,\n" +
                    "            \"point_ratio\": 0.9470742924102787,\n" +
                    "            \"type\": 0,\n" +
                    "            \"width\": 0.9348473358154297\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"name\": \"Big Conference\",\n" +
                    "        \"room_id\": \"862D20D1-C93A-4826-A8BA-F6D2A73D3FC3\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"devices\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UVC-G3-AF\",\n" +
                    "            \"id\": \"70D6677E-27C7-4A2A-B1DF-10CB8FA81009\",\n" +
                    "            \"lay_wall_end_id\": \"E4E26E1D-4BC2-40EE-A32D-C58712266339\",\n" +
                    "            \"lay_wall_start_id\": \"B3CE024B-04B3-450F-8E1B-6CFE556D4AAE\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              12.34056568145752,\n" +
                    "              1.6,\n" +
                    "              -1.4072060585021973\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583486905,\n" +
                    "            \"name\": \"UniFi Video Camera G3\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UAP-AC-PRO\",\n" +
                    "            \"id\": \"E1E2D897-7F83-4321-BC2B-4ABD2B028979\",\n" +
                    "            \"lay_wall_end_id\": \"E4E26E1D-4BC2-40EE-A32D-C58712266339\",\n" +
                    "            \"lay_wall_start_id\": \"B3CE024B-04B3-450F-8E1B-6CFE556D4AAE\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              11.472208976745605,\n" +
                    "              1.6,\n" +
                    "              -4.066622257232666\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583486922,\n" +
                    "            \"name\": \"UniFi AP AC PRO\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UVC-G3-Dome\",\n" +
                    "            \"id\": \"CACC809F-5098-433A-8148-2EBE90046E9D\",\n" +
                    "            \"lay_wall_end_id\": \"E4E26E1D-4BC2-40EE-A32D-C58712266339\",\n" +
                    "            \"lay_wall_start_id\": \"B3CE024B-04B3-450F-8E1B-6CFE556D4AAE\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              12.160565376281738,\n" +
                    "              1.6,\n" +
                    "              -13.783536911010742\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583487004,\n" +
                    "            \"name\": \"UniFi Video Camera G3 Dome\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UAP-nanoHD\",\n" +
                    "            \"id\": \"B0A3D4BF-C7FC-4680-A13E-A90FB96A489D\",\n" +
                    "            \"lay_wall_end_id\": \"E4E26E1D-4BC2-40EE-A32D-C58712266339\",\n" +
                    "            \"lay_wall_start_id\": \"B3CE024B-04B3-450F-8E1B-6CFE556D4AAE\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              11.884066581726074,\n" +
                    "              1.6,\n" +
                    "              -14.722384452819824\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583487009,\n" +
                    "            \"name\": \"UniFi nanoHD\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UVC-G3-Dome\",\n" +
                    "            \"id\": \"E66B0E5E-CBC1-4CBA-B92C-B0664FA766DE\",\n" +
                    "            \"lay_wall_end_id\": \"E4E26E1D-4BC2-40EE-A32D-C58712266339\",\n" +
                    "            \"lay_wall_start_id\": \"B3CE024B-04B3-450F-8E1B-6CFE556D4AAE\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              10.395658493041992,\n" +
                    "              1.6,\n" +
                    "              -17.64889907836914\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583487011,\n" +
                    "            \"name\": \"UniFi Video Camera G3 Dome\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UAP-nanoHD\",\n" +
                    "            \"id\": \"C2AFC25D-E93D-4422-9B47-D2CA992DA681\",\n" +
                    "            \"lay_wall_end_id\": \"E4E26E1D-4BC2-40EE-A32D-C58712266339\",\n" +
                    "            \"lay_wall_start_id\": \"B3CE024B-04B3-450F-8E1B-6CFE556D4AAE\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              7.743525981903076,\n" +
                    "              1.6,\n" +
                    "              -18.448684692382812\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583487013,\n" +
                    "            \"name\": \"UniFi nanoHD\",\n" +
                    "            \"point_ratio\": 0.0,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UDA-LITE\",\n" +
                    "            \"id\": \"7A86A619-2C4E-438E-934F-7BA84F1799F3\",\n" +
                    "            \"lay_wall_end_id\": \"07AF14F1-E2B8-47F6-8D3C-5021B735A615\",\n" +
                    "            \"lay_wall_start_id\": \"DED45778-43BB-473D-973D-E4E9A20F1540\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              4.727538108825684,\n" +
                    "              1.6,\n" +
                    "              -12.982017122214074\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583487050,\n" +
                    "            \"name\": \"UniFi Access Lite\",\n" +
                    "            \"point_ratio\": 0.5787283572572773,\n" +
                    "            \"side\": 0\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583483841,\n" +
                    "            \"device_type\": \"UDA\",\n" +
                    "            \"id\": \"B51B0AEA-86B4-45A2-9BF7-211432F095CE\",\n" +
                    "            \"lay_wall_end_id\": \"07AF14F1-E2B8-47F6-8D3C-5021B735A615\",\n" +
                    "            \"lay_wall_start_id\": \"DED45778-43BB-473D-973D-E4E9A20F1540\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              4.727538108825684,\n" +
                    "              1.6,\n" +
                    "              -12.939307151297385\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583487058,\n" +
                    "            \"name\": \"UniFi Access Pro\",\n" +
                    "            \"point_ratio\": 0.5767340216659461,\n" +
                    "            \"side\": 1\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"dimensions\":\n" +
                    "        {\n" +
                    "          \"corners\":\n" +
                    "          [\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                14.708844184875488,\n" +
                    "                -0.2378205955028534\n" +
                    "              ],\n" +
                    "              \"id\": \"B3CE024B-04B3-450F-8E1B-6CFE556D4AAE\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                12.263136863708496,\n" +
                    "                -0.17491361498832703\n" +
                    "              ],\n" +
                    "              \"id\": \"E4E26E1D-4BC2-40EE-A32D-C58712266339\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                12.263136863708496,\n" +
                    "                -0.5881795883178711\n" +
                    "              ],\n" +
                    "              \"id\": \"1780F0A6-EAC5-485B-84BD-B6C6940FDE49\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.727538108825684,\n" +
                    "                -0.5881795883178711\n" +
                    "              ],\n" +
                    "              \"id\": \"DED45778-43BB-473D-973D-E4E9A20F1540\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.727538108825684,\n" +
                    "                -22.00381851196289\n" +
                    "              ],\n" +
                    "              \"id\": \"07AF14F1-E2B8-47F6-8D3C-5021B735A615\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                14.738526344299316,\n" +
                    "                -22.020484924316406\n" +
                    "              ],\n" +
                    "              \"id\": \"3E1ECDFA-F99F-417D-9D60-BFFBE4F9CBAD\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                15.460700035095215,\n" +
                    "                -21.276968002319336\n" +
                    "              ],\n" +
                    "              \"id\": \"AD1A6551-AC80-4DBB-BBEB-A4DA9F01669F\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"y_end\": 2.8,\n" +
                    "          \"y_start\": 0.0\n" +
                    "        },\n" +
                    "        \"doors\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"create_time\": 1583482730,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"A67013CF-0C28-4850-A272-2A5931A852B8\",\n" +
                    "            \"lay_wall_end_id\": \"DED45778-43BB-473D-973D-E4E9A20F1540\",\n" +
                    "            \"lay_wall_start_id\": \"1780F0A6-EAC5-485B-84BD-B6C6940FDE49\",\n" +
                    "            \"modify_time\": 1586317981,\n" +
                    "            \"point_ratio\": 0.8170189564116412,\n" +
                    "            \"type\": 0,\n" +
                    "            \"width\": 2.5577432250976564\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"create_time\": 1583482730,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"789DCAEC-E399-4AA2-B09B-C7D0156C1E04\",\n" +
                    "            \"lay_wall_end_id\": \"07AF14F1-E2B8-47F6-8D3C-5021B735A615\",\n" +
                    "            \"lay_wall_start_id\": \"DED45778-43BB-473D-973D-E4E9A20F1540\",\n" +
                    "            \"modify_time\": 1583482730,\n" +
                    "            \"point_ratio\": 0.6241883936713853,\n" +
                    "            \"type\": 0,\n" +
                    "            \"width\": 0.9341290283203125\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"name\": \"A Area\",\n" +
                    "        \"room_id\": \"8B2E9DA7-37A9-4BDF-9161-02FBB08285C7\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"devices\":\n" +
                    "        [],\n" +
                    "        \"dimensions\":\n" +
                    "        {\n" +
                    "          \"corners\":\n" +
                    "          [\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                2.869318962097168,\n" +
                    "                -22.02454948425293\n" +
                    "              ],\n" +
                    "              \"id\": \"443EBF07-91C8-48D2-AC16-E4A7D8F01F24\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.727538108825684,\n" +
                    "                -22.024547576904297\n" +
                    "              ],\n" +
                    "              \"id\": \"08CE344C-82D1-4DD2-9E3F-B5DF94675F0C\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.727538108825684,\n" +
                    "                -18.847970962524414\n" +
                    "              ],\n" +
                    "              \"id\": \"36D72FEF-D31A-4D8B-B6BB-CE22F6D81098\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.727538108825684,\n" +
                    "                -18.847970962524414\n" +
                    "              ],\n" +
                    "              \"id\": \"D6E9B8EE-81D9-45AC-AE94-D37E5B130CAD\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.727538108825684,\n" +
                    "                -17.79081153869629\n" +
                    "              ],\n" +
                    "              \"id\": \"A0DD034A-77DA-4937-9735-61A2BE615D25\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                3.4970245361328125,\n" +
                    "                -17.79081153869629\n" +
                    "              ],\n" +
                    "              \"id\": \"B68369F2-6B18-4DA2-BCDF-F4A1E4966968\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                3.4970245361328125,\n" +
                    "                -18.335721969604492\n" +
                    "              ],\n" +
                    "              \"id\": \"3C6309D2-2A8C-49E1-AD8F-098F874871E9\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                2.8286707401275635,\n" +
                    "                -18.354433059692383\n" +
                    "              ],\n" +
                    "              \"id\": \"19763085-56E6-4B4A-9C70-513852A52048\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"y_end\": 2.8,\n" +
                    "          \"y_start\": 0.0\n" +
                    "        },\n" +
                    "        \"doors\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"create_time\": 1583482805,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"5B786516-303E-47EB-B1DD-848C589F74C2\",\n" +
                    "            \"lay_wall_end_id\": \"A0DD034A-77DA-4937-9735-61A2BE615D25\",\n" +
                    "            \"lay_wall_start_id\": \"D6E9B8EE-81D9-45AC-AE94-D37E5B130CAD\",\n" +
                    "            \"modify_time\": 1583482805,\n" +
                    "            \"point_ratio\": 0.4240952987964076,\n" +
                    "            \"type\": 0,\n" +
                    "            \"width\": 0.8399630737304687\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"name\": \"Meeting room\",\n" +
                    "        \"room_id\": \"4943FBEE-C67A-4B01-9693-7BD8E912C255\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"devices\":\n" +
                    "        [],\n" +
                    "        \"dimensions\":\n" +
                    "        {\n" +
                    "          \"corners\":\n" +
                    "          [\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                1.8289843797683716,\n" +
                    "                -14.894930839538574\n" +
                    "              ],\n" +
                    "              \"id\": \"AE61C1AE-A88A-4009-8310-D41417FF75BB\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                1.7924492359161377,\n" +
                    "                -18.137187957763672\n" +
                    "              ],\n" +
                    "              \"id\": \"A7DD5DAE-6F99-4812-A209-F96EAF50CF72\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                3.5183663368225098,\n" +
                    "                -18.137187957763672\n" +
                    "              ],\n" +
                    "              \"id\": \"077CA00A-33A7-4E70-9D24-EDF28A2EE67B\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                3.513181686401367,\n" +
                    "                -17.787006378173828\n" +
                    "              ],\n" +
                    "              \"id\": \"E2F44E5E-3F75-4289-B1CB-F2CB1CF06244\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.743560314178467,\n" +
                    "                -17.768789291381836\n" +
                    "              ],\n" +
                    "              \"id\": \"65F452A5-7793-49F5-BAF5-2416BFD95F35\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                4.700383186340332,\n" +
                    "                -14.852418899536133\n" +
                    "              ],\n" +
                    "              \"id\": \"58FECFC5-8A40-45EB-B0EC-B07E75F32531\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"y_end\": 2.8,\n" +
                    "          \"y_start\": 0.0\n" +
                    "        },\n" +
                    "        \"doors\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"create_time\": 1583482946,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"8D5F222F-D2FC-485D-88A0-A1ADBA219CAB\",\n" +
                    "            \"lay_wall_end_id\": \"58FECFC5-8A40-45EB-B0EC-B07E75F32531\",\n" +
                    "            \"lay_wall_start_id\": \"65F452A5-7793-49F5-BAF5-2416BFD95F35\",\n" +
                    "            \"modify_time\": 1583482946,\n" +
                    "            \"point_ratio\": 0.2094576545454235,\n" +
                    "            \"type\": 0,\n" +
                    "            \"width\": 0.9991891479492188\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"name\": \"Small meeting room\",\n" +
                    "        \"room_id\": \"E6814E45-9E20-4878-BD97-1B3C195286D6\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"devices\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"create_time\": 1583499598,\n" +
                    "            \"device_type\": \"UAP-AC-IW-PRO\",\n" +
                    "            \"id\": \"2B024D9F-FCDA-4C59-B0BF-8C7FB7C785DE\",\n" +
                    "            \"lay_wall_end_id\": \"1275FEC7-4BF4-4761-A099-A70BCA3EC487\",\n" +
                    "            \"lay_wall_start_id\": \"A34660EB-EF87-4AEE-9B17-C10ED98FB513\",\n" +
                    "            \"location\":\n" +
                    "            [\n" +
                    "              -15.460700035095215,\n" +
                    "              1.6,\n" +
                    "              20.465344770828324\n" +
                    "            ],\n" +
                    "            \"modify_time\": 1583499850,\n" +
                    "            \"name\": \"UniFi HD In-Wall\",\n" +
                    "            \"point_ratio\": 0.233522615775645,\n" +
                    "            \"side\": 0\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"dimensions\":\n" +
                    "        {\n" +
                    "          \"corners\":\n" +
                    "          [\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                -15.460700035095215,\n" +
                    "                22.023332595825195\n" +
                    "              ],\n" +
                    "              \"id\": \"A34660EB-EF87-4AEE-9B17-C10ED98FB513\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                -15.460700035095215,\n" +
                    "                15.351654052734375\n" +
                    "              ],\n" +
                    "              \"id\": \"1275FEC7-4BF4-4761-A099-A70BCA3EC487\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                -11.051321983337402,\n" +
                    "                15.351654052734375\n" +
                    "              ],\n" +
                    "              \"id\": \"67A73873-6FF4-431B-A2C1-5520AD44A7C2\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                -11.051321983337402,\n" +
                    "                22.012439727783203\n" +
                    "              ],\n" +
                    "              \"id\": \"B85C4D69-654C-41A0-B68D-CD656D375EBB\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"y_end\": 2.8,\n" +
                    "          \"y_start\": 0.0\n" +
                    "        },\n" +
                    "        \"doors\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"create_time\": 1583484775,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"68B67AB6-3BEA-4B14-AAD5-DEBAEB6CB36D\",\n" +
                    "            \"lay_wall_end_id\": \"B85C4D69-654C-41A0-B68D-CD656D375EBB\",\n" +
                    "            \"lay_wall_start_id\": \"67A73873-6FF4-431B-A2C1-5520AD44A7C2\",\n" +
                    "            \"modify_time\": 1583495011,\n" +
                    "            \"point_ratio\": 0.08227619956178436,\n" +
                    "            \"type\": 0,\n" +
                    "            \"width\": 0.8554217529296875\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"name\": \"Medium Meeting Room\",\n" +
                    "        \"room_id\": \"7923B407-E259-4B38-94D9-EA81852F9B2B\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"devices\":\n" +
                    "        [],\n" +
                    "        \"dimensions\":\n" +
                    "        {\n" +
                    "          \"corners\":\n" +
                    "          [\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                -15.454581260681152,\n" +
                    "                15.351654052734375\n" +
                    "              ],\n" +
                    "              \"id\": \"05D2DA40-F868-4D44-8D54-184309A867D7\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                -15.407414436340332,\n" +
                    "                11.240801811218262\n" +
                    "              ],\n" +
                    "              \"id\": \"181CFF89-262F-49A8-85C1-5E13373F4B36\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                -11.05018138885498,\n" +
                    "                11.259428024291992\n" +
                    "              ],\n" +
                    "              \"id\": \"78B15A20-1093-468E-B272-4850E66694BA\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"coordinate\":\n" +
                    "              [\n" +
                    "                -11.05018138885498,\n" +
                    "                15.351654052734375\n" +
                    "              ],\n" +
                    "              \"id\": \"AC7095C4-E09B-4C98-BF5C-DB4BAF097BC9\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"y_end\": 2.8,\n" +
                    "          \"y_start\": 0.0\n" +
                    "        },\n" +
                    "        \"doors\":\n" +
                    "        [\n" +
                    "          {\n" +
                    "            \"create_time\": 1583484844,\n" +
                    "            \"height\": 2.2,\n" +
                    "            \"id\": \"7303BDD7-3242-4B8A-8715-227D7DDEEA2C\",\n" +
                    "            \"lay_wall_end_id\": \"AC7095C4-E09B-4C98-BF5C-DB4BAF097BC9\",\n" +
                    "            \"lay_wall_start_id\": \"78B15A20-1093-468E-B272-4850E66694BA\",\n" +
                    "            \"modify_time\": 1586317825,\n" +
                    "            \"point_ratio\": 0.8710863843080859,\n" +
                    "            \"type\": 0,\n" +
                    "            \"width\": 0.8550870513916016\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"name\": \"Warehouse\",\n" +
                    "        \"room_id\": \"B2AAD139-D726-43CB-B9D3-703576983828\"\n" +
                    "      }\n" +
                    "    ]\n" +
                    "  }\n" +
                    "}";
            // Gson parses here, at once and on the caller's thread; Observable.just only wraps the
            // finished object, so the scheduler transformer applied later does not move this work.
            // If the literal were malformed, the JsonSyntaxException would be thrown out of
            // loadFloorData itself, after showProgress, and not passed to the error callback. Gson
            // ignores keys that have no matching field in MapModel.
            mapObservable = Observable.just(new Gson().fromJson(mapStr, new TypeToken<MapModel>() {
            }.getType()));
            // Four groups, each with a devices list of three entries. In each group, one entry has
            // an empty connected_uah_id, and the other two have a connected_uah_id equal to that
            // entry's unique_id. All three entries in a group share one location_id, and the four
            // location_ids are exactly the unique_id values of the four records in doorsStr below.
            String devicesStr = "[\n" +
                    "  {\n" +
                    "    \"devices\":\n" +
                    "    [\n" +
                    "      {\n" +
                    "        \"adopt_time\": 0,\n" +
                    "        \"connected_uah_id\": \"\",\n" +
                    "        \"device_type\": \"UAH\",\n" +
                    "        \"firmware\": \"v4.0.12.42\",\n" +
                    "        \"firmware_update_time\": 0,\n" +
                    "        \"hw_type\": \"\",\n" +
                    "        \"ip\": \"192.168.12.185\",\n" +
                    "        \"is_adopted\": false,\n" +
                    "        \"is_connected\": true,\n" +
                    "        \"isLocation\": false,\n" +
                    "        \"is_online\": true,\n" +
                    "        \"is_revision_up_to_date\": false,\n" +
                    "        \"isUel\": false,\n" +
                    "        \"location_id\": \"390b97ed-63d4-4193-a47f-0297a844b6c2\",\n" +
                    "        \"mac\": \"\",\n" +
                    "        \"name\": \"UA-HUB-AE44\",\n" +
                    "        \"position\": 0,\n" +
                    "        \"revision\": \"1630563579171324079\",\n" +
                    "        \"revision_update_time\": 0,\n" +
                    "        \"start_time\": 0,\n" +
                    "        \"unique_id\": \"7483c27aae44\",\n" +
                    "        \"version\": \"v1.1.30\",\n" +
                    "        \"version_update_time\": 0\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"adopt_time\": 0,\n" +
                    "        \"connected_uah_id\": \"7483c27aae44\",\n" +
                    "        \"device_type\": \"UDA\",\n" +
                    "        \"firmware\": \"v2.1.111\",\n" +
                    "        \"firmware_update_time\": 0,\n" +
                    "        \"hw_type\": \"\",\n" +
                    "        \"ip\": \"192.168.12.100\",\n" +
                    "        \"is_adopted\": false,\n" +
                    "        \"is_connected\": true,\n" +
                    "        \"isLocation\": false,\n" +
                    "        \"is_online\": true,\n" +
                    "        \"is_revision_up_to_date\": false,\n" +
                    "        \"isUel\": false,\n" +
                    "        \"location_id\": \"390b97ed-63d4-4193-a47f-0297a844b6c2\",\n" +
                    "        \"mac\": \"\",\n" +
                    "        \"name\": \"UA-PRO-A3C8\",\n" +
                    "        \"position\": 0,\n" +
                    "        \"revision\": \"1630563579171324079\",\n" +
                    "        \"revision_update_time\": 0,\n" +
                    "        \"start_time\": 0,\n" +
                    "        \"unique_id\": \"68d79a3aa3c8\",\n" +
                    "        \"version\": \"v1.0.2098\",\n" +
                    "        \"version_update_time\": 0\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"adopt_time\": 0,\n" +
                    "        \"connected_uah_id\": \"7483c27aae44\",\n" +
                    "        \"device_type\": \"UDA-LITE\",\n" +
                    "        \"firmware\": \"v3.8.28.24\",\n" +
                    "        \"firmware_update_time\": 0,\n" +
                    "        \"hw_type\": \"\",\n" +
                    "        \"ip\": \"192.168.12.102\",\n" +
                    "        \"is_adopted\": false,\n" +
                    "        \"is_connected\": true,\n" +
                    "        \"isLocation\": false,\n" +
                    "        \"is_online\": true,\n" +
                    "        \"is_revision_up_to_date\": false,\n" +
                    "        \"isUel\": false,\n" +
                    "        \"location_id\": \"390b97ed-63d4-4193-a47f-0297a844b6c2\",\n" +
                    "        \"mac\": \"\",\n" +
                    "        \"name\": \"UA-LITE-6FF9\",\n" +
                    "        \"position\": 0,\n" +
                    "        \"revision\": \"1630563579171324079\",\n" +
                    "        \"revision_update_time\": 0,\n" +
                    "        \"start_time\": 0,\n" +
                    "        \"unique_id\": \"7483c2aa6ff9\",\n" +
                    "        \"version\": \"v3.8.28.24\",\n" +
                    "        \"version_update_time\": 0\n" +
                    "      }\n" +
                    "    ]\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"devices\":\n" +
                    "    [\n" +
                    "      {\n" +
                    "        \"adopt_time\": 0,\n" +
                    "        \"connected_uah_id\": \"\",\n" +
                    "        \"device_type\": \"UAH\",\n" +
                    "        \"firmware\": \"v4.0.12.42\",\n" +
                    "        \"firmware_update_time\": 0,\n" +
                    "        \"hw_type\": \"\",\n" +
                    "        \"ip\": \"192.168.12.203\",\n" +
                    "        \"is_adopted\": false,\n" +
                    "        \"is_connected\": true,\n" +
                    "        \"isLocation\": false,\n" +
                    "        \"is_online\": true,\n" +
                    "        \"is_revision_up_to_date\": false,\n" +
                    "        \"isUel\": false,\n" +
                    "        \"location_id\": \"bb82ec15-80f9-4344-b54d-b792fc86db35\",\n" +
                    "        \"mac\": \"\",\n" +
                    "        \"name\": \"UA-HUB-AE56\",\n" +
                    "        \"position\": 0,\n" +
                    "        \"revision\": \"1630563579171324079\",\n" +
                    "        \"revision_update_time\": 0,\n" +
                    "        \"start_time\": 0,\n" +
                    "        \"unique_id\": \"7483c27aae56\",\n" +
                    "        \"version\": \"v1.1.30\",\n" +
                    "        \"version_update_time\": 0\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"adopt_time\": 0,\n" +
                    "        \"connected_uah_id\": \"7483c27aae56\",\n" +
                    "        \"device_type\": \"UDA\",\n" +
                    "        \"firmware\": \"v2.1.111\",\n" +
                    "        \"firmware_update_time\": 0,\n" +
                    "        \"hw_type\": \"\",\n" +
                    "        \"ip\": \"192.168.12.121\",\n" +
                    "        \"is_adopted\": false,\n" +
                    "        \"is_connected\": true,\n" +
                    "        \"isLocation\": false,\n" +
                    "        \"is_online\": true,\n" +
                    "        \"is_revision_up_to_date\": false,\n" +
                    "        \"isUel\": false,\n" +
                    "        \"location_id\": \"bb82ec15-80f9-4344-b54d-b792fc86db35\",\n" +
                    "        \"mac\": \"\",\n" +
                    "        \"name\": \"UA-PRO-FAEE\",\n" +
                    "        \"position\": 0,\n" +
                    "        \"revision\": \"1630563579171324079\",\n" +
                    "        \"revision_update_time\": 0,\n" +
                    "        \"start_time\": 0,\n" +
                    "        \"unique_id\": \"f492bf7efaee\",\n" +
                    "        \"version\": \"v1.0.2098\",\n" +
                    "        \"version_update_time\": 0\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"adopt_time\": 0,\n" +
                    "        \"connected_uah_id\": \"7483c27aae56\",\n" +
                    "        \"device_type\": \"UDA-LITE\",\n" +
                    "        \"firmware\": \"v3.8.28.24\",\n" +
                    "        \"firmware_update_time\": 0,\n" +
                    "        \"hw_type\": \"\",\n" +
                    "        \"ip\": \"192.168.12.94\",\n" +
                    "        \"is_adopted\": false,\n" +
                    "        \"is_connected\": true,\n" +
                    "        \"isLocation\": false,\n" +
                    "        \"is_online\": true,\n" +
                    "        \"is_revision_up_to_date\": false,\n" +
                    "        \"isUel\": false,\n" +
                    "        \"location_id\": \"bb82ec15-80f9-4344-b54d-b792fc86db35\",\n" +
                    "        \"mac\": \"\",\n" +
                    "        \"name\": \"UA-LITE-6FF1\",\n" +
                    "        \"position\": 0,\n" +
                    "        \"revision\": \"1630563579171324079\",\n" +
                    "        \"revision_update_time\": 0,\n" +
                    "        \"start_time\": 0,\n" +
                    "        \"unique_id\": \"7483c2aa6ff1\",\n" +
                    "        \"version\": \"v3.8.28.24\",\n" +
                    "        \"version_update_time\": 0\n" +
                    "      }\n" +
                    "    ]\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"devices\":\n" +
                    "    [\n" +
                    "      {\n" +
                    "        \"adopt_time\": 0,\n" +
                    "        \"connected_uah_id\": \"\",\n" +
                    "        \"device_type\": \"UAH\",\n" +
                    "        \"firmware\": \"v4.0.12.42\",\n" +
                    "        \"firmware_update_time\": 0,\n" +
                    "        \"hw_type\": \"\",\n" +
                    "        \"ip\": \"192.168.12.153\",\n" +
                    "        \"is_adopted\": false,\n" +
                    "        \"is_connected\": true,\n" +
                    "        \"isLocation\": false,\n" +
                    "        \"is_online\": true,\n" +
                    "        \"is_revision_up_to_date\": false,\n" +
                    "        \"isUel\": false,\n" +
                    "        \"location_id\": \"b356f938-c3d6-45c5-9ded-e0b82032dab5\",\n" +
                    "        \"mac\": \"\",\n" +
                    "        \"name\": \"UA-HUB-AE24\",\n" +
                    "        \"position\": 0,\n" +
                    "        \"revision\": \"1630563579171324079\",\n" +
                    "        \"revision_update_time\": 0,\n" +
                    "        \"start_time\": 0,\n" +
                    "        \"unique_id\": \"7483c27aae24\",\n" +
                    "        \"version\": \"v1.1.30\",\n" +
                    "        \"version_update_time\": 0\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"adopt_time\": 0,\n" +
                    "        \"connected_uah_id\": \"7483c27aae24\",\n" +
                    "        \"device_type\": \"UDA\",\n" +
                    "        \"firmware\": \"v2.1.111\",\n" +
                    "        \"firmware_update_time\": 0,\n" +
                    "        \"hw_type\": \"\",\n" +
                    "        \"ip\": \"192.168.12.95\",\n" +
                    "        \"is_adopted\": false,\n" +
                    "        \"is_connected\": true,\n" +
                    "        \"isLocation\": false,\n" +
                    "        \"is_online\": true,\n" +
                    "        \"is_revision_up_to_date\": false,\n" +
                    "        \"isUel\": false,\n" +
                    "        \"location_id\": \"b356f938-c3d6-45c5-9ded-e0b82032dab5\",\n" +
                    "        \"mac\": \"\",\n" +
                    "        \"name\": \"UA-PRO-A452\",\n" +
                    "        \"position\": 0,\n" +
                    "        \"revision\": \"1630563579171324079\",\n" +
                    "        \"revision_update_time\": 0,\n" +
                    "        \"start_time\": 0,\n" +
                    "        \"unique_id\": \"68d79a3aa452\",\n" +
                    "        \"version\": \"v1.0.2098\",\n" +
                    "        \"version_update_time\": 0\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"adopt_time\": 0,\n" +
                    "        \"connected_uah_id\": \"7483c27aae24\",\n" +
                    "        \"device_type\": \"UDA-LITE\",\n" +
                    "        \"firmware\": \"v3.8.28.24\",\n" +
                    "        \"firmware_update_time\": 0,\n" +
                    "        \"hw_type\": \"\",\n" +
                    "        \"ip\": \"192.168.12.128\",\n" +
                    "        \"is_adopted\": false,\n" +
                    "        \"is_connected\": true,\n" +
                    "        \"isLocation\": false,\n" +
                    "        \"is_online\": true,\n" +
                    "        \"is_revision_up_to_date\": false,\n" +
                    "        \"isUel\": false,\n" +
                    "        \"location_id\": \"b356f938-c3d6-45c5-9ded-e0b82032dab5\",\n" +
                    "        \"mac\": \"\",\n" +
                    "        \"name\": \"UA-LITE-4372\",\n" +
                    "        \"position\": 0,\n" +
                    "        \"revision\": \"1630563579171324079\",\n" +
                    "        \"revision_update_time\": 0,\n" +
                    "        \"start_time\": 0,\n" +
                    "        \"unique_id\": \"e063da4a4372\",\n" +
                    "        \"version\": \"v3.8.28.24\",\n" +
                    "        \"version_update_time\": 0\n" +
                    "      }\n" +
                    "    ]\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"devices\":\n" +
                    "    [\n" +
                    "      {\n" +
                    "        \"adopt_time\": 0,\n" +
                    "        \"connected_uah_id\": \"\",\n" +
                    "        \"device_type\": \"UAH\",\n" +
                    "        \"firmware\": \"v4.0.12.42\",\n" +
                    "        \"firmware_update_time\": 0,\n" +
                    "        \"hw_type\": \"\",\n" +
                    "        \"ip\": \"192.168.12.49\",\n" +
                    "        \"is_adopted\": false,\n" +
                    "        \"is_connected\": true,\n" +
                    "        \"isLocation\": false,\n" +
                    "        \"is_online\": true,\n" +
                    "        \"is_revision_up_to_date\": false,\n" +
                    "        \"isUel\": false,\n" +
                    "        \"location_id\": \"95638125-25bd-41aa-836e-2cf5d8d15607\",\n" +
                    "        \"mac\": \"\",\n" +
                    "        \"name\": \"UA-HUB-BC73\",\n" +
                    "        \"position\": 0,\n" +
                    "        \"revision\": \"1630563579171324079\",\n" +
                    "        \"revision_update_time\": 0,\n" +
                    "        \"start_time\": 0,\n" +
                    "        \"unique_id\": \"f492bf76bc73\",\n" +
                    "        \"version\": \"v1.1.30\",\n" +
                    "        \"version_update_time\": 0\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"adopt_time\": 0,\n" +
                    "        \"connected_uah_id\": \"f492bf76bc73\",\n" +
                    "        \"device_type\": \"UDA\",\n" +
                    "        \"firmware\": \"v2.1.111\",\n" +
                    "        \"firmware_update_time\": 0,\n" +
                    "        \"hw_type\": \"\",\n" +
                    "        \"ip\": \"192.168.12.235\",\n" +
                    "        \"is_adopted\": false,\n" +
                    "        \"is_connected\": true,\n" +
                    "        \"isLocation\": false,\n" +
                    "        \"is_online\": true,\n" +
                    "        \"is_revision_up_to_date\": false,\n" +
                    "        \"isUel\": false,\n" +
                    "        \"location_id\": \"95638125-25bd-41aa-836e-2cf5d8d15607\",\n" +
                    "        \"mac\": \"\",\n" +
                    "        \"name\": \"UA-PRO-E4EF\",\n" +
                    "        \"position\": 0,\n" +
                    "        \"revision\": \"1630563579171324079\",\n" +
                    "        \"revision_update_time\": 0,\n" +
                    "        \"start_time\": 0,\n" +
                    "        \"unique_id\": \"68d79a32e4ef\",\n" +
                    "        \"version\": \"v1.0.2098\",\n" +
                    "        \"version_update_time\": 0\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"adopt_time\": 0,\n" +
                    "        \"connected_uah_id\": \"f492bf76bc73\",\n" +
                    "        \"device_type\": \"UDA-LITE\",\n" +
                    "        \"firmware\": \"v3.8.28.24\",\n" +
                    "        \"firmware_update_time\": 0,\n" +
                    "        \"hw_type\": \"\",\n" +
                    "        \"ip\": \"192.168.12.24\",\n" +
                    "        \"is_adopted\": false,\n" +
                    "        \"is_connected\": true,\n" +
                    "        \"isLocation\": false,\n" +
                    "        \"is_online\": true,\n" +
                    "        \"is_revision_up_to_date\": false,\n" +
                    "        \"isUel\": false,\n" +
                    "        \"location_id\": \"95638125-25bd-41aa-836e-2cf5d8d15607\",\n" +
                    "        \"mac\": \"\",\n" +
                    "        \"name\": \"UA-LITE-0AF8\",\n" +
                    "        \"position\": 0,\n" +
                    "        \"revision\": \"1630563579171324079\",\n" +
                    "        \"revision_update_time\": 0,\n" +
                    "        \"start_time\": 0,\n" +
                    "        \"unique_id\": \"f492bf380af8\",\n" +
                    "        \"version\": \"v3.8.28.24\",\n" +
                    "        \"version_update_time\": 0\n" +
                    "      }\n" +
                    "    ]\n" +
                    "  }\n" +
                    "]";
            // The anonymous TypeToken subclass keeps the List<DoorDevices> element type, which
            // erasure would otherwise drop. That lets Gson build DoorDevices elements rather than
            // generic maps, which the unchecked cast at index 1 depends on. Like the map, this
            // list is parsed immediately, before concat subscribes.
            devicesObservable = Observable.just(new Gson().fromJson(devicesStr, new TypeToken<List<DoorDevices>>() {
            }.getType()));

            String doorsStr = "[\n" +
                    "  {\n" +
                    "    \"dps_connected\": true,\n" +
                    "    \"extra_type\": \"\",\n" +
                    "    \"full_name\": \"Example City,\u00a0Exampleland - 24F - B2\",\n" +
                    "    \"isHotelType\": false,\n" +
                    "    \"is_open\": false,\n" +
                    "    \"location_type\": \"\",\n" +
                    "    \"name\": \"B2\",\n" +
                    "    \"timezone\": \"\",\n" +
                    "    \"unique_id\": \"390b97ed-63d4-4193-a47f-0297a844b6c2\",\n" +
                    "    \"up_id\": \"\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"dps_connected\": true,\n" +
                    "    \"extra_type\": \"\",\n" +
                    "    \"full_name\": \"Example City,\u00a0Exampleland - 24F - B3\",\n" +
                    "    \"isHotelType\": false,\n" +
                    "    \"is_open\": true,\n" +
                    "    \"location_type\": \"\",\n" +
                    "    \"name\": \"B3\",\n" +
                    "    \"timezone\": \"\",\n" +
                    "    \"unique_id\": \"bb82ec15-80f9-4344-b54d-b792fc86db35\",\n" +
                    "    \"up_id\": \"\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"dps_connected\": true,\n" +
                    "    \"extra_type\": \"\",\n" +
                    "    \"full_name\": \"Example City,\u00a0Exampleland - 24F - B4\",\n" +
                    "    \"isHotelType\": false,\n" +
                    "    \"is_open\": false,\n" +
                    "    \"location_type\": \"\",\n" +
                    "    \"name\": \"B4\",\n" +
                    "    \"timezone\": \"\",\n" +
                    "    \"unique_id\": \"b356f938-c3d6-45c5-9ded-e0b82032dab5\",\n" +
                    "    \"up_id\": \"\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"dps_connected\": true,\n" +
                    "    \"extra_type\": \"\",\n" +
                    "    \"full_name\": \"Example City,\u00a0Exampleland - 24F - Main Door\",\n" +
                    "    \"isHotelType\": false,\n" +
                    "    \"is_open\": true,\n" +
                    "    \"location_type\": \"\",\n" +
                    "    \"name\": \"Main Door\",\n" +
                    "    \"timezone\": \"\",\n" +
                    "    \"unique_id\": \"95638125-25bd-41aa-836e-2cf5d8d15607\",\n" +
                    "    \"up_id\": \"\"\n" +
                    "  }\n" +
                    "]";
            // Parsed with the same generic-type handling as the device list. From here on, each of
            // the three observables holds exactly one ready value, which is the
            // one-value-per-source assumption the counter below relies on.
            doorsObservable = Observable.just(new Gson().fromJson(doorsStr, new TypeToken<List<Door>>() {
            }.getType()));
        } else {
            // Each repository call gets the same floorId, read once at this point. concat
            // subscribes to these observables one at a time and only after the previous one
            // completes, so the devices source is not subscribed until the map has arrived.
            mapObservable = dataManager.getFloorMap(floorId);
            // Must produce one list value, since the subscriber treats whatever arrives second as
            // the device-group list.
            devicesObservable = dataManager.getFloorDevices(floorId);
            // The true argument is passed through as given. The result must be one list, since the
            // third value is cast to List<Door>.
            doorsObservable = dataManager.getFloorDoors(floorId, true);
        }

        // The array order (map, devices, doors) is what the position counter decodes. Because the
        // array and the subscriber use raw Observable, the compiler does not check the casts
        // below: swapping two entries here without changing the index checks would compile and
        // then fail with a ClassCastException at runtime.
        Observable combinedObservable =
                Observable.fromArray(new Observable[]{mapObservable, devicesObservable, doorsObservable});
        // counts the received values: 0 is the map, 1 the devices, 2 the doors
        AtomicInteger integer = new AtomicInteger(0);
        // concat emits one source's values only after the previous source completes, so values
        // reach the subscriber in the order map, devices, doors, whatever order the requests would
        // finish in. The counter is correct only if each source emits exactly one value. A source
        // that emits twice shifts every later index by one, and a source that completes empty
        // gives its index to the next source's value. After the first error, concat subscribes to
        // none of the remaining sources.
        Observable.concat(combinedObservable)
                .compose(new SchedulerTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(model -> {
                            // AtomicInteger's toString prints the current count, so a normal load
                            // logs 0, 1 and 2, once before each value is handled.
                            Log.d("debug-armap", "data index = " + integer);
                            // Index 0 is the map. Any one of three conditions counts as empty:
                            // map_data is null, its rooms list is null, or that list has no
                            // entries. The null tests come first, so size() is never called on a
                            // null list. With the embedded literal the list has eight rooms, so
                            // that path always reaches showMap.
                            if (integer.get() == 0) {
                                // The three casts repeat because model is raw; each one is checked
                                // at runtime, and a non-MapModel value at index 0 throws a
                                // ClassCastException here.
                                if (((MapModel) model).getMap_data() == null || ((MapModel) model).getMap_data().getRooms() == null
                                        || ((MapModel) model).getMap_data().getRooms().size() <= 0) {
                                    // The empty state does not stop the stream; indices 1 and 2
                                    // still follow, so the device and door setters are also called
                                    // after showEmpty.
                                    view.showEmpty();
                                } else {
                                    // Receives the parsed object itself; any change the view makes
                                    // to it is a change to the object that saveFloorMap may later
                                    // be given.
                                    view.showMap((MapModel) model);
                                }
                            }
                            // Index 1 is the device-group list; with the literals it holds four
                            // groups of three devices each.
                            if (integer.get() == 1) {
                                // The unchecked generic cast is only checked as far as List, so a
                                // wrong element type would fail later, when the view reads an
                                // element, and not here.
                                view.setSetupDevices((List<DoorDevices>) model);
                            }
                            // Index 2 is the last value. After it concat completes, and because no
                            // completion callback is passed to subscribe, the view receives
                            // nothing more at the end of a successful load.
                            if (integer.get() == 2) {
                                // With the literals this hands over four door records, one of
                                // which matches the map door's bind_id.
                                view.setSetupDoors((List<Door>) model);
                            }
                            // Increments only after the checks, so each check compares the count
                            // against the current value's own position. The three if tests compare
                            // against different numbers, so at most one branch runs per value. If
                            // a view call above throws, this line is skipped and RxJava sends the
                            // exception to the error callback below, which ends the stream.
                            integer.getAndIncrement();
                        }
                        ,
                        error -> {
                            // Receives the first failure from any source, or an exception thrown
                            // while handling a value. Connectivity is read at the moment of
                            // failure, not at the start of the load. Values delivered earlier stay
                            // on the view: a failed door request still leaves the map and the
                            // device groups shown.
                            if (networkChecker.isConnected()) {
                                // A connected device means the failure is reported as a request
                                // error, even if the failure was a local ClassCastException from
                                // the handler.
                                view.showRequestError();
                            } else {
                                // Only reached when isConnected() returns false at the time of the
                                // error.
                                view.showNoNetwork();
                            }
        });
    }

    /**
     * Uploads an edited map for the current floorId and keeps the view in its loading state for
     * the whole request. isRefresh plays no part in the request; it is handed back unchanged to
     * view.onSaved once the repository emits. The upload has no position counter and no
     * embedded-data branch, so it calls the repository even when useTestData is true.
     */
    public void saveFloorMap(MapModel model, boolean isRefresh) {
        // A null model returns before any view change, so setLoading is never set to true and
        // never needs clearing.
        if (model == null) {
            return;
        }

        // Set before subscribing. The two callbacks below are the only places that clear it.
        view.setLoading(true);
        // Sends floorId as it is when saveFloorMap is called. It applies the same two transformers
        // as the load, so the callbacks follow the same scheduler and lifecycle handling as the
        // load's.
        dataManager.putFloorMap(floorId, model)
                .compose(new SchedulerTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ToastErrorSubscriber<MapModel>(context) {

                    // Overridden so that a failed upload also leaves the loading state, in
                    // addition to the base subscriber's own error handling.
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, so whatever ToastErrorSubscriber does with
                        // the error happens before loading is cleared.
                        super.onError(e);
                        // Clears the loading state that was set before the request.
                        view.setLoading(false);
                    }

                    // Reacts to any value from putFloorMap. The returned MapModel is not read;
                    // only its arrival matters.
                    @Override
                    public void onNext(MapModel mapModel) {
                        // The view is told of the save while it is still marked as loading,
                        // because loading is cleared only on the next line.
                        view.onSaved(isRefresh);
                        // Clears the loading state once per emitted value; a repository that
                        // emitted twice would call onSaved and this twice.
                        view.setLoading(false);
                    }
                });
    }

    /**
     * Starts the load as part of creation, so the screen fetches as soon as the presenter is
     * created. If readIntentExtras has not run by then, floorId is still null and the view shows
     * the request-error state immediately.
     */
    @Override
    public void onCreate() {
        // Runs BasePresenter's own creation steps before the load begins.
        super.onCreate();
        // Each onCreate call starts a fresh load with its own counter and subscription.
        loadFloorData();
    }
}
