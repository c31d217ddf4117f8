/*
 * Keeps a map from error code to ErrorMessage and returns its English text for a code, filling
 * that map from a local DAO or from a downloaded JSON language pack. A lookup that finds no map,
 * or no entry for the code, starts a refresh but still returns an empty string, because the
 * refresh completes asynchronously and only later lookups see its result. A download first fetches
 * resource domains through AccountRemoteSource, then requests "/language-packs.json" under the
 * returned web file domain with OkHttp. On success it replaces the in-memory map, writes the DAO
 * and records the update time. gson, apiService and appConfig are assigned after construction by
 * ErrorMessageManagerFactory and must be set before any refresh.
 */
package com.privovio.basebusiness.helpers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.app.ErrorMessage;
import com.privovio.data.models.app.ResourceDomains;

import app.data.dao.ErrorMessageDao;
import app.core.base.rx.Observers;
import app.core.base.rx.SchedulerTransformer;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ErrorMessageManager {

    Gson gson;

    AccountRemoteSource apiService;

    AppPreferences appConfig;

    /**
     * Null until the first successful cache load or download; each load replaces the whole map
     * rather than merging into it.
     */
    private HashMap<String, ErrorMessage> errorMessages;

    private Logger logger = AnalyticsTracker.getInstance().getLogger("stat", "ApiErrorCodeUtils");

    private ErrorMessageDao cache;

    public ErrorMessageManager(ErrorMessageDao cache) {
        this.cache = cache;
    }

    private void refreshErrors(boolean forceDownload) {
        // Example: with forceDownload false and 3 cached rows, the DAO is used; when forced, or
        // when the DAO is empty, a download starts.
        boolean omitDownload = forceDownload == false && cache.queryAll().isEmpty() == false;
        if (omitDownload) {
            loadFromCache();
            return;
        }

        io.reactivex.Observable<JsonResult<ResourceDomains>> channel = getResourceDomainsObservable();
        // The language-pack request starts inside doOnNext once the resource domains result
        // arrives; nothing is returned to the caller.
        channel.compose(new SchedulerTransformer<JsonResult<ResourceDomains>>()).doOnNext(jsonResult -> {
            downloadLanguagePack(jsonResult);
        }).subscribe(Observers.empty());
    }

    private void downloadLanguagePack(JsonResult<ResourceDomains> resourceDomainsJsonResult) {
        logger.info("getErrorJson");
        // A missing result or missing data leaves both the map and the DAO unchanged.
        if (resourceDomainsJsonResult == null || resourceDomainsJsonResult.data == null) return;

        String domain = resourceDomainsJsonResult.data.getWeb_file();
        String errorUrl = domain + "/language-packs.json";

        logger.info("getErrorJson=" + errorUrl);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A new client is built for each download, with one-minute connect and read timeouts.
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        OkHttpClient client = builder.build();

        Request.Builder builder1 = new Request.Builder();
        builder1.url(errorUrl);
        builder1.get();
        Call call = client.newCall(builder1.build());

        // enqueue returns at once and OkHttp runs the callback on its own thread, so errorMessages
        // is written from that thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                logger.error("getErrorJson", e);
                // On a network failure the DAO rows, if there are any, become the in-memory map.
                loadFromCache();
            }

            @Override
            public void onResponse(Call call, Response response) {
                logger.info("onResponse " + response);
                // A non-2xx response changes nothing; unlike onFailure, it does not fall back to
                // the cache.
                if (response.isSuccessful()) {
                    try {
                        String content = response.body().string();
                        Type type = (new TypeToken<HashMap<String, ErrorMessage>>() {}).getType();
                        // The body must be a JSON object keyed by error code; any parse or save
                        // exception is printed and swallowed.
                        HashMap<String, ErrorMessage> _errorMessages = gson.fromJson(content, type);
                        saveErrorMessages(_errorMessages);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    private io.reactivex.Observable<JsonResult<ResourceDomains>> getResourceDomainsObservable() {
        io.reactivex.Observable<JsonResult<ResourceDomains>> channel;
        if (appConfig.getCellBasedUrl().equals("https://default")) {
            channel = apiService.getSimpleResourceDomains();
        } else {
            channel = apiService.getCellBasedResourceDomains();
        }
        return channel;
    }

    /**
     * Rebuilds the map from DAO rows keyed by each row's id; with duplicate ids the last row wins,
     * and a null list gives an empty map.
     */
    private HashMap<String, ErrorMessage> toMessageMap(ArrayList<ErrorMessage> messageList) {
        HashMap<String, ErrorMessage> hashMap = new HashMap<>();
        if (messageList != null) {
            for (ErrorMessage message : messageList) {
                hashMap.put(message.getId(), message);
            }
        }
        return hashMap;
    }

    /**
     * Copies each map key into its message's id so that toMessageMap can restore the same keys
     * from DAO rows later.
     */
    private ArrayList<ErrorMessage> toMessageList(HashMap<String, ErrorMessage> messageMap) {
        ArrayList<ErrorMessage> arrayList = new ArrayList<>();
        if (messageMap != null) {
            for (Map.Entry<String, ErrorMessage> entry : messageMap.entrySet()) {
                String key = entry.getKey();
                ErrorMessage errorMessage = entry.getValue();
                //skip corrupted data without message
                if (TextUtils.isEmpty(errorMessage.getEnName()) == false) {
                    errorMessage.setId(key);
                    arrayList.add(errorMessage);
                }
            }
        }

        return arrayList;
    }

    private void loadFromCache() {
        //fetch error definitions from cache. If cache is populated replace the cache in memory.
        ArrayList<ErrorMessage> arrayList = (ArrayList<ErrorMessage>) cache.queryAll();
        HashMap<String, ErrorMessage> errorHashMap = toMessageMap(arrayList);
        if (arrayList.isEmpty() == false) {
            errorMessages = errorHashMap;
        }
    }

    private void saveErrorMessages(HashMap<String, ErrorMessage> errors) {
        //replace error definitions in memory and save in cache db
        errorMessages = errors;
        // Only the filtered list reaches the DAO; the map kept in memory still holds entries with
        // an empty English name. If Gson yields null for an empty body, the map becomes null and
        // an empty list is inserted.
        ArrayList<ErrorMessage> arrayList = toMessageList(errors);
        cache.insertAll(arrayList);

        // refreshIfStale measures age against this timestamp.
        appConfig.setErrorCodeUpdateTime(System.currentTimeMillis());
    }

    public String getMessage(String errorCode) {
        return lookupMessage(errorCode, null);
    }

    /**
     * Example: with the map loaded and "E1" absent, the call returns "" and forces a new download,
     * and every later lookup of "E1" does the same until a pack contains it.
     */
    public String lookupMessage(String errorCode, Map<String, String> args) {
        String message = "";

        if (errorMessages != null) {
            ErrorMessage errorMessage = errorMessages.get(errorCode);
            if (errorMessage != null) {
                message = errorMessage.getEnName();
            } else {
                refreshErrors(true);
            }
        } else {
            refreshErrors(false);
        }
        return message;
    }

    public void refreshIfStale() {
        long t = System.currentTimeMillis();
        long ageMs = t - appConfig.getErrorCodeUpdateTime();
        // One day is 86,400,000 ms. An age of 25 hours forces a download, while an age of 2 hours
        // lets refreshErrors use the DAO when it has rows.
        boolean forceDownload = ageMs > TimeUnit.DAYS.toMillis(1);
        refreshErrors(forceDownload);
    }

    public void forceRefresh() {
        // Downloads even when the DAO already has rows.
        refreshErrors(true);
    }
}
