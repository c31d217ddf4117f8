/*
 * Declares the application-wide Dagger graph. Its methods with no arguments expose shared objects
 * (network clients, Gson, preferences, session and permission checkers, the Room database and its
 * DAOs) to the feature components that depend on it. ComponentProvider compares this component by
 * identity and rebuilds a feature's component when a different instance appears, so building a
 * second AppComponent gives the features fresh graphs. inject(App) fills the application object's
 * own fields.
 */
package com.privovio.basebusiness.injection.component;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import com.privovio.basebusiness.ActivityTracker;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.authentication.AccountHelper;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.data.local.AppDatabase;
import app.data.dao.BuildingDao;
import app.data.dao.DepartmentDao;
import app.data.dao.DeviceDao;
import app.data.dao.DeviceLiveHistoryDao;
import app.data.dao.DoorDao;
import app.data.dao.FilterItemDao;
import app.data.dao.FloorDao;
import app.data.dao.JoinDepartmentWithStaffDao;
import app.data.dao.JoinRoleWithStaffDao;
import app.data.dao.RoleDao;
import app.data.dao.SimpleWorkerInfoDao;
import app.data.dao.StaffInfoDao;
import app.data.dao.WifiInfoDao;
import app.core.common.config.ConfigStore;
import app.core.inject.component.DaggerComponent;
import okhttp3.OkHttpClient;

/**
 * The application-wide graph: shared network, database, preferences and session objects.
 * Built by {@link AppComponentImpl#builder()}.
 */
public interface AppComponent extends DaggerComponent {

    void inject(App app);

    ErrorMessageManager errorMessageManager();

    ErrorToaster errorToaster();

    AppRepository appRepository();

    BaseContext userRepository();

    RetrofitManager retrofitManager();

    /**
     * Exposing a type here is what lets a dependent component inject it; a DAO left off this list
     * cannot be injected in feature code.
     */
    DeviceDao deviceDao();

    AppDatabase appDatabase();

    Context context();

    AppPreferences appPreferences();

    ConfigStore getNetworkManager();

    ActivityTracker activityTracker();

    /**
     * Both the OkHttp builder and a built client are exposed, so features can either start from
     * the builder or use the ready client.
     */
    OkHttpClient.Builder okHttpBuilder();

    OkHttpClient retrofitClient();

    Gson gson();

    SessionManager sessionManager();

    BuildingDao buildingDao();

    ApiEndpoints apiEndpoints();

    WifiInfoDao wifiInfoDao();

    /**
     * Method names here need not match the returned type; for example, callers get a StaffInfoDao
     * from authDao(), so look up providers by type.
     */
    StaffInfoDao authDao();

    DoorDao settingsDao();

    FilterItemDao filterItemDao();

    DeviceLiveHistoryDao staffDao();

    SimpleWorkerInfoDao simpleWorkerInfoDao();

    JoinDepartmentWithStaffDao joinDepartmentWithStaffDao();

    RoleDao roleDao();

    FloorDao floorDao();

    JoinRoleWithStaffDao joinRoleWithStaffDao();

    DepartmentDao departmentDao();

    AccountRemoteSource accountRemoteSource();

    LocationPreferences locationPreferences();

    AccountHelper accountHelper();

    PrivilegeChecker privilegeChecker();

    PermissionChecker permissionChecker();

    /**
     * Takes the Application the graph is built for, after which build() returns the component.
     */
    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }
}
