/*
 * Starts the whole app in three steps: attachBaseContext builds one ModuleDelegate from a fixed
 * list of module registrars and passes it the base context, onCreate registers every route init,
 * runs App's start-up and then starts the modules, and onTerminate stops the modules before App.
 * The delegate field is the only state these steps share, and getModules hands it to other code.
 * The order of calls inside each step matters, as the comments below explain.
 */
package com.ui.uid.manager;

import android.content.Context;

import com.privovio.basebusiness.App;
import com.privovio.application.ApplicationApplication;
import com.privovio.choosedepartment.ChooseDepartmentApplication;
import com.privovio.garmebex.GarmeBexApplication;
import com.privovio.identification.IdentificationApplication;
import com.privovio.login.LoginApplication;
import com.privovio.network.NetworkApplication;
import com.privovio.policy.AccessPolicyApplication;
import com.privovio.rolemanage.RoleManageApplication;
import com.privovio.user.UserApplication;
import com.privovio.visitor.VisitorApplication;
import com.ui.android.AppApplication;
import com.ui.access.AccessApplication;
import com.ui.armap.ARMapApplication;
import com.ui.bridgeimpl.MapApplication;
import com.ui.chooseuser.ChooseUserApplication;
import com.ui.location.LocationApplication;
import com.ui.systemlog.SystemLogApplication;
import com.raldero.watchdog.WatchDogApplication;

import java.util.Arrays;

import app.lifecycle.delegate.ModuleDelegate;
import app.lifecycle.delegate.ModuleRegistrar;
import app.route.init.AccessRouteInit;
import app.route.init.AccessUriRouteInit;
import app.route.init.ApplicationRouteInit;
import app.route.init.ApplicationUriRouteInit;
import app.route.init.ArmapUriRouteInit;
import app.route.init.BridgeRouteInit;
import app.route.init.BrowserUriRouteInit;
import app.route.init.ChooseUserRouteInit;
import app.route.init.ChooseDepartmentRouteInit;
import app.route.init.DepartmentUriRouteInit;
import app.route.init.FloorListUriRouteInit;
import app.route.init.GarmeBexRouteInit;
import app.route.init.GarmeBexUriRouteInit;
import app.route.init.IdentificationRouteInit;
import app.route.init.LoginRouteInit;
import app.route.init.LocationRouteInit;
import app.route.init.LocationUriRouteInit;
import app.route.init.LoginUriRouteInit;
import app.route.init.MainUriRouteInit;
import app.route.init.NetworkRouteInit;
import app.route.init.NetworkUriRouteInit;
import app.route.init.NfcFaceUriRouteInit;
import app.route.init.NotificationRouteInit;
import app.route.init.NotificationUriRouteInit;
import app.route.init.PolicyRouteInit;
import app.route.init.PolicyUriRouteInit;
import app.route.init.RegexRouteInit;
import app.route.init.RoleManageRouteInit;
import app.route.init.RoleManageUriRouteInit;
import app.route.init.SystemLogRouteInit;
import app.route.init.SystemLogUriRouteInit;
import app.route.init.UserRouteInit;
import app.route.init.UserUriRouteInit;
import app.route.init.VisitorRouteInit;
import app.route.init.VisitorUriRouteInit;
import app.route.init.WatchDogUriRouteInit;
import app.route.init.WatchdogRouteInit;

/**
 * The program's start: the base application (App, whose component the parts read) with the module
 * registrars of the parts in the build on top. It lets the router know every path of those parts
 * before App's start-up loads the route table, then drives the modules' lifecycle (ModuleDelegate
 * also registers RxActivityLifecycleCallbacks).
 */
public class ManagerApplication extends App {

    /**
     * Created in attachBaseContext and never replaced; it is null until then, so onCreate,
     * onTerminate and getModules depend on Android calling attachBaseContext first, which it does
     * for an Application.
     */
    private ModuleDelegate modules;

    @Override
    protected void attachBaseContext(Context base) {
        // The Application's own base context is attached before any module code sees the context.
        super.attachBaseContext(base);
        // Each registrar is created once per process; a part whose registrar is absent from this
        // list gets no attach, create or terminate calls from this delegate.
        modules = new ModuleDelegate(base, Arrays.<ModuleRegistrar>asList(
                new LoginApplication(),
                new WatchDogApplication(),
                new AppApplication(),
                new NetworkApplication(),
                new AccessPolicyApplication(),
                new IdentificationApplication(),
                new VisitorApplication(),
                new ChooseDepartmentApplication(),
                new RoleManageApplication(),
                new LocationApplication(),
                new UserApplication(),
                new GarmeBexApplication(),
                new ApplicationApplication(),
                new SystemLogApplication(),
                new ChooseUserApplication(),
                new ARMapApplication(),
                new MapApplication(),
                new AccessApplication()));
        // Forwards the attach step only after the delegate exists, with the same base context the
        // list was built for.
        modules.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // Must stay ahead of super.onCreate; after it, the route table would be loaded without
        // these paths.
        registerRoutes();
        super.onCreate();
        // Modules start only once App's own onCreate has returned, so whatever App set up is ready
        // for them.
        modules.onCreate(this);
    }

    @Override
    public void onTerminate() {
        // Teardown mirrors start-up in reverse: modules first, then App. Android does not call
        // onTerminate on production devices, so nothing here runs when a real process is killed.
        modules.onTerminate(this);
        super.onTerminate();
    }

    /** Runs the route inits of app/route/init of the parts in the build. */
    private static void registerRoutes() {
        // Static calls with no arguments, run once from onCreate per process start; the router
        // receives the paths in the order of these calls.
        BrowserUriRouteInit.register();
        LoginRouteInit.register();
        LoginUriRouteInit.register();
        RegexRouteInit.register();
        WatchdogRouteInit.register();
        WatchDogUriRouteInit.register();
        MainUriRouteInit.register();
        NetworkRouteInit.register();
        NetworkUriRouteInit.register();
        PolicyRouteInit.register();
        PolicyUriRouteInit.register();
        IdentificationRouteInit.register();
        NfcFaceUriRouteInit.register();
        VisitorRouteInit.register();
        VisitorUriRouteInit.register();
        ChooseDepartmentRouteInit.register();
        DepartmentUriRouteInit.register();
        RoleManageRouteInit.register();
        RoleManageUriRouteInit.register();
        LocationRouteInit.register();
        LocationUriRouteInit.register();
        UserRouteInit.register();
        UserUriRouteInit.register();
        GarmeBexRouteInit.register();
        GarmeBexUriRouteInit.register();
        ApplicationRouteInit.register();
        ApplicationUriRouteInit.register();
        NotificationRouteInit.register();
        NotificationUriRouteInit.register();
        SystemLogRouteInit.register();
        SystemLogUriRouteInit.register();
        ChooseUserRouteInit.register();
        ArmapUriRouteInit.register();
        FloorListUriRouteInit.register();
        BridgeRouteInit.register();
        AccessRouteInit.register();
        AccessUriRouteInit.register();
    }

    /**
     * Returns the delegate built in attachBaseContext, or null if asked before that.
     */
    public ModuleDelegate getModules() {
        return modules;
    }
}
