/*
 * Builds the networking pieces that the injection factories hand out: the application Context, the
 * base URL, a Gson tuned for message and log payloads, OkHttp clients, Retrofit, API service
 * interfaces, a ConfigStore and an ErrorToaster. provideGson keeps two auxiliary Gson instances
 * inside it, a plain one and one that post-processes button items. Its custom deserializers parse
 * through those instead of the returned instance, so no deserializer re-enters itself.
 * provideRetrofit combines a Gson, an OkHttpClient and a base URL string, while the API methods
 * obtain services from a RetrofitManager. The module has no fields and keeps no state between
 * calls; provideGson, the client builders and provideRetrofit create new objects each time.
 */
package com.privovio.basebusiness.di;

import android.app.Application;
import android.content.Context;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import app.core.common.config.ConfigStore;
import app.core.common.config.ConfigStoreImpl;
import app.network.TimeoutInterceptor;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.api.CellBasedInterceptor;
import com.privovio.basebusiness.api.CloudFrontCookieInterceptor;
import com.privovio.basebusiness.api.TokenInterceptor;
import com.privovio.basebusiness.api.UumInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import com.privovio.basebusiness.helpers.MessageButtonUtils;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.retrofit.GsonConverterFactory;
import com.privovio.data.models.GsonAdaptersModels;
import com.privovio.data.models.account.GsonAdaptersAccount;
import com.privovio.data.models.building.GsonAdaptersBuilding;
import com.privovio.data.models.da.GsonAdaptersDa;
import com.privovio.data.models.device.GsonAdaptersDevice;
import com.privovio.data.models.facepp.GsonAdaptersFacepp;
import com.privovio.data.models.feedback.GsonAdaptersFeedback;
import com.privovio.data.models.idp.GsonAdaptersIdp;
import com.privovio.data.models.log.GsonAdaptersLog;
import com.privovio.data.models.log.LogData;
import com.privovio.data.models.log.LogHit;
import com.privovio.data.models.log.LogTarget;
import com.privovio.data.models.notification.MessageData;
import com.privovio.data.models.notification.Push;
import com.privovio.data.models.notification.message.ButtonItem;
import com.privovio.data.models.notification.message.Message;
import com.privovio.data.models.notification.message.aws.AwsMessageParam;
import com.privovio.data.models.permission.GsonAdaptersPermission;
import com.privovio.data.models.user.GsonAdaptersUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 具体网络访问相关的提供
 */
public class NetworkModule {

  /**
   * Returns the Application's getApplicationContext(), a Context tied to the process rather than
   * to any Activity.
   */
  Context provideAppContext(Application application) {
    return application.getApplicationContext();
  }

  /**
   * Retrofit rejects a base URL whose path does not end in "/", which is why the slash-terminated
   * form is taken from the endpoint.
   */
  String provideBaseUrl(ApiEndpoints endpoint) {
    return endpoint.getBaseUrlWithSlash();
  }

  Gson provideGson() {
    // Plain Gson with no custom adapters. The deserializers below parse with it so that handling a
    // Push, for instance, does not call back into the Push deserializer and recurse forever.
    final Gson gson = new GsonBuilder().create();

    GsonBuilder gsonBuilder = new GsonBuilder();
    // gsonButtonBuilder is the same object as gsonBuilder, since registerTypeAdapter returns the
    // builder it was called on.
    GsonBuilder gsonButtonBuilder = gsonBuilder
        .registerTypeAdapter(ButtonItem.class, (JsonDeserializer<ButtonItem>) (json, typeOfT, context) -> {
          // Parse with the plain gson first so the standard fields are filled; parsing with
          // buttonGson here would re-enter this deserializer.
          ButtonItem item = gson.fromJson(json, ButtonItem.class);
          if (item != null && item.getOnClick() != null && item.getOnClick().getParams() != null) {
            // The body is parsed again from the raw "on_click"."params"."body" element, together
            // with the on-click name, and overwrites what plain parsing produced. Buttons without
            // on-click params keep the plain result.
            item.getOnClick().getParams().setBody(com.privovio.basebusiness.repo.MessagePayloadParser
                .parseUrlPayload(MessageButtonUtils.getOnClickName(item), json.getAsJsonObject().getAsJsonObject("on_click")
                    .getAsJsonObject("params").get("body"), gson));
          }
          return item;
        });

    // Used only by the Message deserializer, so that button items inside a message get the
    // on-click body handling above. It has none of the model adapter factories.
    final Gson buttonGson = gsonButtonBuilder.create();

    // Builder for the Gson that is returned. Its model adapter factories and deserializers are
    // absent from the plain and button Gson, so anything the custom deserializers parse through
    // those instances is read without them.
    GsonBuilder gsonBuilderPush = new GsonBuilder();
    gsonBuilderPush.registerTypeAdapterFactory(new GsonAdaptersModels());
    gsonBuilderPush.registerTypeAdapterFactory(new GsonAdaptersAccount());
    gsonBuilderPush.registerTypeAdapterFactory(new GsonAdaptersFacepp());
    gsonBuilderPush.registerTypeAdapterFactory(new GsonAdaptersDa());
    gsonBuilderPush.registerTypeAdapterFactory(new GsonAdaptersDevice());
    gsonBuilderPush.registerTypeAdapterFactory(new GsonAdaptersUser());
    gsonBuilderPush.registerTypeAdapterFactory(new GsonAdaptersPermission());
    gsonBuilderPush.registerTypeAdapterFactory(new GsonAdaptersBuilding());
    gsonBuilderPush.registerTypeAdapterFactory(new GsonAdaptersFeedback());
    gsonBuilderPush.registerTypeAdapterFactory(new GsonAdaptersLog());
    gsonBuilderPush.registerTypeAdapterFactory(new GsonAdaptersIdp());

    gsonBuilderPush.registerTypeAdapter(Push.class, new JsonDeserializer<Push>() {
      @Override
      public Push deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // Requires a string "url" key. It goes with the raw "payload" element to parsePayloads,
        // whose result replaces the payloads field filled by plain parsing.
        String pushUrl = jsonObject.get("url").getAsString();
        Push push = gson.fromJson(json, Push.class);
        push.payloads = com.privovio.basebusiness.repo.MessagePayloadParser.parsePayloads(jsonObject.get("payload"), pushUrl, gson);
        return push;
      }
    });

    gsonBuilderPush.registerTypeAdapter(MessageData.class, new JsonDeserializer<MessageData>() {
      @Override
      public MessageData deserialize(JsonElement json, Type typeOfT,
          JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // Same handling as Push: the "url" string and the raw "payload" element are passed to
        // parsePayloads to rebuild payloads.
        String pushUrl = jsonObject.get("url").getAsString();
        MessageData messageData = gson.fromJson(json, MessageData.class);
        messageData.payloads = com.privovio.basebusiness.repo.MessagePayloadParser.parsePayloads(jsonObject.get("payload"), pushUrl, gson);
        return messageData;
      }
    });

    gsonBuilderPush.registerTypeAdapter(Message.class, (JsonDeserializer<Message>) (json, typeOfT, context) -> {
      // Parsed with buttonGson, not gson, so button items nested in the message go through the
      // ButtonItem deserializer.
      Message message = buttonGson.fromJson(json, Message.class);
      if (message != null && message.getCustom() != null) {
        // Only for messages with a custom section, the payload is rebuilt from the raw
        // "custom"."payload" element, with the already parsed message passed along.
        message.getCustom().setPayload(com.privovio.basebusiness.repo.MessagePayloadParser
            .parseClickPayload(message, json.getAsJsonObject().getAsJsonObject("custom").get("payload"), buttonGson));
      }
      return message;
    });

    gsonBuilderPush.registerTypeAdapter(AwsMessageParam.class, (JsonDeserializer<AwsMessageParam>) (json, typeOfT, context) -> {
      AwsMessageParam awsMessageParam = gson.fromJson(json, AwsMessageParam.class);
      if (awsMessageParam != null && awsMessageParam.getData() != null) {
        // The data payload is rebuilt from the raw "data"."payload" element, together with the
        // parsed click action. Objects without data keep the plain result.
        awsMessageParam.getData().setPayload(com.privovio.basebusiness.repo.MessagePayloadParser
            .parsePayload(json.getAsJsonObject().getAsJsonObject("data").get("payload"), awsMessageParam.getClickAction(), gson));
      }
      return awsMessageParam;
    });

    gsonBuilderPush.registerTypeAdapter(LogData.class, (JsonDeserializer<LogData>) (json, typeOfT, context) -> {
      // Plain parsing fills actor, event and target as typed objects. The code below also attaches
      // to each of them a map of its flat key/value pairs, read straight from the raw JSON.
      LogData logData = gson.fromJson(json, LogData.class);
      try {
        JsonArray array = json.getAsJsonObject().getAsJsonArray("hits");
        // One map per raw hit, in hit order, so index i here matches hits.get(i) in the second
        // pass.
        List<Map<String, String>> actorObjList = new ArrayList<>();
        List<Map<String, String>> eventObjList = new ArrayList<>();
        // 每条hit下标对应的target列表
        androidx.collection.SimpleArrayMap targetObjList = new androidx.collection.ArrayMap<>();
        ArrayList<Map<String, String>> targetIterateObjList = null;
        // A response without "hits" skips the first pass and leaves all three collections empty.
        if (array != null) {
          for (int i = 0; i < array.size(); i++) {
            Set<Map.Entry<String, JsonElement>> actorEntrySet = array.get(i).getAsJsonObject().getAsJsonObject("_source").getAsJsonObject("actor").entrySet();
            Map<String, String> actorObj = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> s : actorEntrySet) {
              // Only primitive values are kept, converted with getAsString. For example, actor
              // {"id":7,"name":"a","roles":["x"]} becomes {id=7, name=a}. Arrays, objects and JSON
              // nulls are dropped, since JsonNull is not a JsonPrimitive.
              if (s.getValue() instanceof JsonPrimitive) {
                actorObj.put(s.getKey(), s.getValue().getAsString());
              }
            }
            actorObjList.add(actorObj);

            Set<Map.Entry<String, JsonElement>> eventEntrySet = array.get(i).getAsJsonObject().getAsJsonObject("_source").getAsJsonObject("event").entrySet();
            Map<String, String> eventObj = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> s : eventEntrySet) {
              if (s.getValue() instanceof JsonPrimitive) {
                eventObj.put(s.getKey(), s.getValue().getAsString());
              }
            }
            eventObjList.add(eventObj);

            JsonArray targets = array.get(i).getAsJsonObject().getAsJsonObject("_source").getAsJsonArray("target");
            // A new list per hit, so each index owns its targets; a hit without a "target" array
            // still stores an empty list.
            targetIterateObjList = new ArrayList<>();
            if (targets != null) {
              for (int j = 0; j < targets.size(); j++) {
                Set<Map.Entry<String, JsonElement>> targetEntrySet = targets.get(j).getAsJsonObject().entrySet();
                Map<String, String> targetObj = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> s : targetEntrySet) {
                  if (s.getValue() instanceof JsonPrimitive) {
                    targetObj.put(s.getKey(), s.getValue().getAsString());
                  }
                }
                targetIterateObjList.add(targetObj);
              }
            }
            // Keyed by the boxed hit index i, which is the lookup used in the second pass.
            targetObjList.put(i, targetIterateObjList);
          }
        }
        List<LogHit> hits = logData.hits;
        if (hits != null) {
          for (int i = 0; i < hits.size(); i++) {

            // The size checks keep a parsed hit that has no matching raw entry from indexing past
            // the actor and event lists.
            if (hits.get(i).getSource() != null && hits.get(i).getSource().getActor() != null && i < actorObjList.size()) {
              hits.get(i).getSource().getActor().setMap((LinkedHashMap<String, String>) actorObjList.get(i));
            }
            if (hits.get(i).getSource() != null && hits.get(i).getSource().getEvent() != null && i < eventObjList.size()) {
              hits.get(i).getSource().getEvent().setMap((LinkedHashMap<String, String>) eventObjList.get(i));
            }

            if (hits.get(i).getSource() != null && hits.get(i).getSource().getTarget() != null) {
              List<LogTarget> logTargets = hits.get(i).getSource().getTarget();
              ArrayList<Map<String, String>> arrayList = (ArrayList<Map<String, String>>) targetObjList.get(i);
              int size = arrayList.size();

              for (int j = 0; j < logTargets.size(); j++) {
                // Targets are paired by position, and the loop stops at the shorter list. With 3
                // parsed targets and 2 raw maps, only targets 0 and 1 get a map.
                if (j >= size) {
                  break;
                }
                // The casts hold because every map built above is a LinkedHashMap, which also
                // keeps the JSON key order.
                logTargets.get(j).setMap((LinkedHashMap<String, String>) arrayList.get(j));
              }
            }
          }
        }
      } catch (Exception e) {
        // Any failure, such as a hit missing "_source", is printed and swallowed, and the LogData
        // from plain parsing is still returned. If the failure happens in the first pass, no maps
        // are attached at all.
        e.printStackTrace();
      }
      return logData;
    });
    return gsonBuilderPush.create();
  }

  /**
   * A builder holding only the TimeoutInterceptor and OkHttp's default timeouts, left for the
   * caller to extend, for example through buildOkHttpClient.
   */
  OkHttpClient.Builder newOkHttpBuilder() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(new TimeoutInterceptor());
    return builder;
  }

  OkHttpClient provideOkHttpClient(AppPreferences cache, TokenInterceptor interceptor,
                         UumInterceptor authInterceptor, CellBasedInterceptor configInterceptor) {
    // Application interceptors run in the order added. An outgoing request passes the timeout,
    // cell-based, Uum, token and logging interceptors in turn, and the response comes back through
    // them in reverse.
    OkHttpClient.Builder builder = new OkHttpClient.Builder();

    builder.addInterceptor(new TimeoutInterceptor());

      // Added as a network interceptor, Stetho runs after all application interceptors and sees
      // the request as sent on the wire. It is added only when the preference flag is set.
      if (cache.isInterceptHttp()) {
        builder.addNetworkInterceptor(new StethoInterceptor());
      }

      // HTTP log lines from the logging interceptor are forwarded to this analytics logger.
      Logger logger = AnalyticsTracker.getInstance().getLogger("http", "OKHttp");
    // 配置打印http请求
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    logger.log(message);
                }
            });
      //修改日志等级
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

      builder.addInterceptor(configInterceptor);
      builder.addInterceptor(authInterceptor);
      builder.addInterceptor(interceptor);
      // With the level set to NONE, the logging interceptor passes requests through without
      // writing anything. A higher level would route HTTP logs to the logger above.
      builder.addInterceptor(loggingInterceptor);

      // Connect, read and write timeouts are each 60 seconds instead of OkHttp's 10-second
      // defaults.
      builder.connectTimeout(60, TimeUnit.SECONDS);
      builder.readTimeout(60, TimeUnit.SECONDS);
      builder.writeTimeout(60, TimeUnit.SECONDS);

      return builder.build();

  }

  /**
   * Changes the caller's builder in place: it sets 60-second timeouts, appends the CloudFront
   * cookie interceptor after any interceptors already present, then builds. Building again from
   * the same builder through this method would add the cookie interceptor a second time.
   */
  OkHttpClient buildOkHttpClient(OkHttpClient.Builder builder, CloudFrontCookieInterceptor interceptor){
    builder.connectTimeout(60, TimeUnit.SECONDS);
    builder.readTimeout(60, TimeUnit.SECONDS);
    builder.writeTimeout(60, TimeUnit.SECONDS);
    builder.addInterceptor(interceptor);
    return builder.build();

  }

  Retrofit provideRetrofit(Gson gson, OkHttpClient client, String baseUrl) {
    // Service methods exchange Gson-mapped models and RxJava 2 types.
    // RxJava2CallAdapterFactory.create() runs each call synchronously on the subscribing thread.
    // With validateEagerly(false), service methods are checked on first use rather than when the
    // service is created.
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .validateEagerly(false)
        .build();
  }

  /**
   * Each API method gets its service from RetrofitManager.getService rather than from a Retrofit
   * instance taken here.
   */
  com.privovio.basebusiness.api.ResourceDomainApi provideResourceDomainApi(com.privovio.basebusiness.repo.RetrofitManager serviceCreator) {
    return serviceCreator.getService(com.privovio.basebusiness.api.ResourceDomainApi.class);
  }

  com.privovio.basebusiness.api.UumApiService provideApiService(com.privovio.basebusiness.repo.RetrofitManager serviceCreator) {
    return serviceCreator.getService(com.privovio.basebusiness.api.UumApiService.class);
  }

  com.privovio.basebusiness.api.EsmApi provideEsmApi(com.privovio.basebusiness.repo.RetrofitManager serviceCreator) {
    return serviceCreator.getService(com.privovio.basebusiness.api.EsmApi.class);
  }

  /**
   * Each call creates another ConfigStoreImpl over the given Context.
   */
  ConfigStore provideCache(Context context) {
    return new ConfigStoreImpl(context);
  }

  /**
   * Each call likewise returns a new ErrorToaster.
   */
  com.privovio.basebusiness.helpers.ErrorToaster provideStore(Context context) {
    return new com.privovio.basebusiness.helpers.ErrorToaster(context);
  }

}
