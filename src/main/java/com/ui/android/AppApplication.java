/*
 * Sets up application-wide push registration, a one-time background migration and session
 * handling, and reacts to logout events. onCreate registers this object with EventBus, starts push
 * registration, runs the migration and installs a session listener; onTerminate undoes the
 * EventBus registration. The listener sends its clearing work and the post-login sync through one
 * single-thread executor, so they run in the order they were submitted. A Flag event finishes
 * every tracked activity and reopens the "/main" route.
 */
package com.ui.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import bolts.Task;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ui.android.cmpts.push.PushManager;
import com.ui.android.component.AppComponentFactory;
import com.privovio.basebusiness.ActivityTracker;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.model.Flag;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.data.local.AppDatabase;

import core.channel.flavor.reader.FlavorReader;
import app.core.log.AnalyticsTracker;
import app.core.router.RouteRequest;
import app.core.router.Router;
import app.core.base.rx.Observers;
import app.core.base.rx.RetryWithDelay;
import app.core.base.rx.SchedulerTransformer;
import com.zchu.rxcache.RxCache;
import app.lifecycle.delegate.BaseModule;
import app.lifecycle.delegate.Module;
import app.lifecycle.delegate.ModuleRegistrar;
import io.reactivex.Completable;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AppApplication extends BaseModule implements ModuleRegistrar {

    /**
     * These fields are package-private so AppApplicationInjector can assign them; onCreate uses
     * pushManager, session and preferences directly, so they must be set before it runs.
     */
    AppPreferences preferences;

    SessionManager session;

    PushManager pushManager;

    LocationPreferences syncManager;

    AppRepository dataLoader;

    ErrorMessageManager appInitializer;

    AppDatabase database;

    ActivityTracker sessionCleaner;

    /**
     * One worker thread runs session tasks one at a time, so a clear that was queued before a
     * login sync finishes before that sync starts.
     */
    private final ExecutorService sessionExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void initDelegates(Context base, List<Module> modules) {
        modules.add(this);
    }

    @Override
    public void initCallbacks(Context base, List<Application.ActivityLifecycleCallbacks> callbacks) {
    }

    public AppApplication() {
        AnalyticsTracker.getInstance().getLogger("ui", "App");
    }

    /**
     * Returns at once when no user is logged in. Otherwise it starts a settings sync and a profile
     * fetch; retryWhen resubscribes a failed fetch through RetryWithDelay before the error reaches
     * the observer.
     */
    private void syncData(){

        if (!session.isLoggedIn()) {
            return;
        }
        dataLoader.syncSettings();

        dataLoader.fetchProfile(false)
                .compose(new SchedulerTransformer<>())
                .retryWhen(new RetryWithDelay(5, 1000))
                .subscribe(Observers.empty());
    }

    private void initPush(){
        pushManager.registerClient();
    }

    @Override
    public void onTerminate(Application app) {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Application app) {
        super.setApplication(app);
        // Registered first so onLogoutEvent can receive Flag events posted during the rest of
        // startup.
        EventBus.getDefault().register(this);
        AppComponentFactory.INSTANCE.init(this);

        initPush();
        runMigrations();

        // Session callbacks may arrive off the main thread. Clearing work is moved to a single
        // background thread, shared with the login sync so it runs in order, so storage I/O does
        // not block the caller.
        session.addListener(new SessionManager.SessionListener() {
            @Override
            public void onSessionChanged(final boolean isLogged) {

                sessionExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on every session change, for both login and logout: preferences,
                        // every database table and location preferences are wiped, and the tracker
                        // is reset only for a logged-in state. An RxCache failure is printed and
                        // swallowed so the task still ends normally.
                        preferences.clear();
                        database.clearAllTables();
                        syncManager.clear();
                        if(isLogged){
                            sessionCleaner.reset();
                        }
                        try {
                            RxCache.getDefault().clear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onLoginSuccess() {
                // The building selection is reset at once on the callback thread, while push
                // registration and the sync wait behind any clear already queued.
                syncManager.setCheckedBuilding(null, null, null, 0);
                sessionExecutor.execute(() -> {
                    initPush();
                    syncData();
                });
            }

            @Override
            public Completable createLogoutTask(boolean isPreAuth, boolean isForceLogout) {
                return pushManager.unregisterClientFirebase(isForceLogout);
            }
        });

        FirebaseAnalytics.getInstance(app).setUserProperty("flavor", FlavorReader.getFlavor(app));
        appInitializer.refreshIfStale();
    }

    private void runMigrations(){
        Task.callInBackground(() -> {
            // Runs only while the stored last version code is below this value. Example: a stored
            // 0 gives 1884 > 0, so 1884 is saved, the logs are cleared and the file is created; on
            // the next launch 1884 > 1884 is false. Because the value is saved first, a later
            // failure does not make the migration run again.
            int migrationVersion = 1884;
            if(migrationVersion > preferences.getLastVersionCode()){
                preferences.setLastVersionCode(migrationVersion);

                AppUtils.clearLogFiles(getApplicationContext());

                try {
                    File mMigrationFile = new File(AppUtils.getUidLogPath(getApplicationContext()));
                    mMigrationFile.createNewFile();
                } catch (Exception e) {
                }
            }
            return null;
        });

    }

    @Subscribe
    public void onLogoutEvent(Flag event) {

        // Logs out only when the flag is disabled. In either case the activities are finished and
        // "/main" opens with FLAG_ACTIVITY_NEW_TASK, so it can start without a current activity.
        if (!event.enabled) {
            session.logout();
        }

        sessionCleaner.finishAllActivities();

        RouteRequest request = Router.build("/main");
        request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.navigate(appContext);
    }

}
