/*
 * Account-side data access: loads the user profile through a NetworkBoundResource that reads the
 * session store first, and calls the network only when nothing is stored. It also refreshes a
 * domain setting in the background, passes avatar-upload-link and account-update requests to the
 * remote source, and builds a sorted time-zone list from a DAO or a bundled JSON asset. Every
 * dependency is field-injected after the no-argument constructor has run, through
 * AppRepositoryInjector, so no field may be used during construction. Time zones are ordered by
 * TimeZoneComparator, which calls back into getUtcOffsetHours on this instance.
 */
package com.privovio.basebusiness.repo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.api.ResourceDomainRepository;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocaleHolder;
import com.privovio.basebusiness.rxjava.SuccessCheckTransformer;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.Profile;
import com.privovio.data.models.account.UpdateAccountInfoParams;
import com.privovio.data.models.account.UserAvatarUploadLinkRequest;
import com.privovio.data.models.account.UserAvatarUploadLinkResponse;
import com.privovio.data.models.space.TimeZoneBean;

import app.data.dao.BuildingDao;
import app.data.dao.DoorDao;
import app.data.dao.FloorDao;
import app.data.dao.TimeZoneDao;
import app.data.resource.NetworkBoundResource;
import app.data.resource.Resource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;

public class AppRepository {

    @Inject
    AccountRemoteSource api;

    @Inject
    BuildingDao cache;

    @Inject
    SessionManager profileStore;

    @Inject
    FloorDao preferences;

    @Inject
    DoorDao dataCache;

    @Inject
    BaseContext sessionManager;

    @Inject
    TimeZoneDao timeZoneCache;

    @Inject
    Gson gson;

    @Inject
    ResourceDomainRepository retrofit;

    @Inject
    LocaleHolder settingsManager;

    @Inject
    public AppRepository() {
        super();
        app.core.log.AnalyticsTracker.getInstance().getLogger("ui", "AppRepository");
    }

    /**
     * Opens the named asset, reads it as UTF-8 text and lets Gson map it to a list of
     * TimeZoneBean. An IOException from a missing asset propagates; inside getTimeZones it is
     * thrown within Observable.create, so the subscriber gets it as onError.
     */
    private List<TimeZoneBean> loadTimeZones(Context context, String file) throws IOException {
        InputStream inputStream = context.getAssets().open(file);
        String jsonString = "" + readStream(inputStream);
        return gson.fromJson(jsonString, new TypeToken<List<TimeZoneBean>>() {
        }.getType());
    }

    // Whole hours of the zone's current UTC offset, truncated toward zero.
    final int getUtcOffsetHours(String zoneId) {
        if (!TextUtils.isEmpty(zoneId)) {
            TimeZone timeZone = TimeZone.getTimeZone(zoneId);
            // TimeZone.getTimeZone returns GMT for an unknown ID, so unrecognised names produce
            // offset 0 rather than failing.
            if (timeZone != null) {
                // The truncation comes from toHours: an offset of 19,800,000 ms (+5:30) gives 5,
                // and -12,600,000 ms (-3:30) gives -3. The offset is taken at the current instant,
                // so daylight saving changes the result.
                long hours = TimeUnit.MILLISECONDS.toHours(
                        timeZone.getOffset(System.currentTimeMillis()));
                return (int) (hours > 0 ? Math.floor((double) hours) : Math.ceil((double) hours));
            }
        }
        // Null or empty zone IDs are treated as UTC.
        return 0;
    }

    /**
     * Rebuilds the text line by line and appends a newline after each line, including the last.
     */
    private String readStream(InputStream is) throws IOException {
        InputStreamReader isr = new InputStreamReader(is, "UTF-8");
        BufferedReader reader = new BufferedReader(isr);
        StringBuffer sb = new StringBuffer("");
        String read;
        while ((read = reader.readLine()) != null) {
            sb.append(read).append("\n");
        }
        return sb.toString();
    }

    /**
     * The network call happens only when loadFromDb returns null, so a stored profile is returned
     * as-is and is not refreshed by this call. The flag is passed to NetworkBoundResource through
     * isLoadingSuppressed.
     */
    public Observable<Resource<Profile>> fetchProfile(final boolean shouldSuppressLoading) {
        return new NetworkBoundResource<Profile, JsonResult<Profile>>() {
            @Override
            public boolean isLoadingSuppressed() {
                return shouldSuppressLoading;
            }

            @Override
            public boolean shouldFetch(Profile data) {
                return data == null;
            }

            @Override
            public Observable<JsonResult<Profile>> createCall() {
                // The call result goes through SuccessCheckTransformer before processResponse
                // unwraps result.data.
                return api.fetchProfile().compose(new SuccessCheckTransformer<>());
            }

            @Override
            public Profile processResponse(JsonResult<Profile> result) {
                return result.data;
            }

            @Override
            public Profile loadFromDb() {
                return profileStore.getProfile();
            }

            @Override
            public void saveCallResult(Profile item) {
                // The store must be updated before refreshPrivileges so listeners read the new
                // profile.
                profileStore.setProfile(item);
                sessionManager.refreshPrivileges();
            }
        }.asObservable();
    }

    /**
     * Fire-and-forget: the Disposable is dropped, which is why the lint check is suppressed. The
     * error consumer is empty, so a failed request leaves the previously stored domain in place.
     */
    @SuppressLint("CheckResult")
    public void syncSettings() {
        retrofit.getDomain()
                .compose(new app.core.base.rx.SchedulerTransformer<>())
                .subscribe(result -> settingsManager.setDomain(result.data), ignored -> {
                });
    }

    /**
     * Same request shape as requestAvatarUpload, but it is sent to the admin endpoint.
     */
    public Observable<JsonResult<UserAvatarUploadLinkResponse>> requestAvatarUploadLink(File file) {
        UserAvatarUploadLinkRequest request = new UserAvatarUploadLinkRequest(file);
        return api.getAvatarUploadUrlByAdmin(request);
    }

    /**
     * Cached rows come first, and the bundled asset is used only when the DAO returns an empty
     * list. The list is sorted in place and emitted once before completion. The work runs on
     * whichever scheduler the caller subscribes on.
     */
    public Observable<List<TimeZoneBean>> getTimeZones(Context context) {
        return Observable.create(emitter -> {
            List<TimeZoneBean> list = timeZoneCache.queryAll();
            if (list.isEmpty()) {
                list = loadTimeZones(context, "timezones.json");
            }
            // Sorts by whole-hour offset, then by name. For example, zones at -3 and +1 sort in
            // that order, and two +5 zones are ordered by getName.
            Collections.sort(list, new TimeZoneComparator(AppRepository.this));
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    /**
     * Uses the non-admin avatar endpoint with the same request built from the file.
     */
    public Observable<JsonResult<UserAvatarUploadLinkResponse>> requestAvatarUpload(File file) {
        UserAvatarUploadLinkRequest request = new UserAvatarUploadLinkRequest(file);
        return api.getAvatarUploadUrl(request);
    }

    /**
     * Sends the params to manageAccount, while updateAccountDetails sends the same type to
     * updateAccount.
     */
    public Observable<JsonResult<Void>> updateAccountInfo(UpdateAccountInfoParams params) {
        return api.manageAccount(params);
    }

    public Observable<JsonResult<Void>> updateAccountDetails(UpdateAccountInfoParams params) {
        return api.updateAccount(params);
    }
}
