/*
 * Keeps the signed-in user's session. The profile is held in memory and as Gson JSON in
 * AccountPreferences; tokens live in preferences and in an account saved through AccountHelper;
 * CloudFront cookies are kept per checked building. Every role and company check reads only the
 * first company of the profile. Login and update methods write the profile, save an account built
 * from it, and then notify the SessionListeners. The two logout paths ask listeners for logout
 * tasks, clear the stored account and session preferences, reset two config values, drop the
 * profile, and then report onSessionChanged. buildingSelection must be injected after construction
 * before any cookie method runs.
 */
package com.privovio.basebusiness.permission3;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.authentication.AccountHelper;
import com.privovio.basebusiness.authentication.UidAccount;
import com.privovio.basebusiness.helpers.RoleChecker;
import com.privovio.basebusiness.preferences.AccountPreferences;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.access.CloudFrontCookie;
import com.privovio.data.models.account.Company;
import com.privovio.data.models.account.Profile;
import com.privovio.data.models.account.SitePrivilegesSettings;
import com.privovio.data.models.account.UserInfo;
import com.privovio.data.models.user.Role;

import app.auth.AuthApi;
import app.util.ConcurrentSet;
import app.core.router.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户会话管理类
 * */
public class SessionManager {

  /**
   * In-memory copy of the profile; null makes loadProfile re-read the JSON from preferences.
   */
  private Profile profile;
  private AccountPreferences preferences;
  private Gson gson;
  private AccountHelper authStore;
  private AppPreferences config;
  /**
   * Package-private so SessionMembersInjector can set it after the constructor; the constructor
   * leaves it null.
   */
  LocationPreferences buildingSelection;
  /**
   * Map keys are the checked building id; cacheCookie fills this map, and cacheRequestCookie fills
   * the next one.
   */
  private Map<String, CloudFrontCookie> cookieByBuilding = new HashMap<>();
  private Map<String, CloudFrontCookie> requestCookieByBuilding = new HashMap<>();
  private CloudFrontCookie currentCookie = null;
  private ConcurrentSet<SessionListener> listeners = new ConcurrentSet<>();
  /**
   * Both revisions start as "" and live only in memory; nothing here persists them.
   */
  private String organizationRevision = "";
  private String departmentRevision = "";

  SessionManager(AccountPreferences preferences,
                        Gson gson,
                        AccountHelper authStore,
                        AppPreferences config) {
    this.preferences = preferences;
    this.gson = gson;
    this.authStore = authStore;
    this.config = config;
  }
  /**用以获取系统中是否存在管理者权限*/
  private boolean hasRoles() {
    Company company = getCurrentCompany();
    if (company == null)
      return false;
    List<Role> roles = company.getRoles();
    return RoleChecker.hasAdminRole(roles);
  }

  /** 是否拥有门禁权限 */
  private boolean hasDoorAccessManagerRole() {
    Company company = getCurrentCompany();
    if (company == null)
      return false;
    List<Role> roles = company.getRoles();
    // An exact match of the system key on any single role is enough.
    for (Role role : roles)
      if (role.getSystemKey().equals("door_access_manager"))
        return true;
    return false;
  }

  /**
   * 获取用户所在公司的site权限
   *  */
  private SitePrivilegesSettings getSitePrivileges() {
    if (getProfile() == null)
      return null;
    return getProfile().getSitePrivilegesSettings();
  }

  /**
   * 当前登录用户是否只有门禁管理权限
   * */
  public boolean isDoorAccessOnlyUser() {
    // True only when the door-access role exists and RoleChecker finds no admin role, so an admin
    // who also holds that role gets false.
    return !hasRoles() && hasDoorAccessManagerRole();
  }
  /**
   * 检测是否为主账户
   * */
  public boolean isCompanyMainAdmin() {
    Company company = getCurrentCompany();
    if (company == null)
      return false;
    // Compares the first company's main admin id with the current worker id; getCompanyMainAdmin
    // must be non-null, because equals is called on it.
    return company.getCompanyMainAdmin().equals(getWorkerId2());
  }
  /**
   * 检测当前账户是否为登录账户
   * */
  public boolean isCurrentWorker(String workerId) {
    // TextUtils.equals counts two nulls as equal, so a null argument with no current company gives
    // true.
    return TextUtils.equals(workerId, getWorkerId2());
  }
  /** 检测是否为子管理者*/
  public boolean isSubAdministrator() {
    Company company = getCurrentCompany();
    if (company == null)
      return false;
    List<Role> roles = company.getRoles();
    for (Role role : roles)
      if (role.getSystemKey().equals("sub_administrator"))
        return true; // 只要有 SubAdmin 这个 Role 就说明是 SubAdmin
    return false;
  }

  /**
   * 全量登录更新用户信息
   * */
  public void handleLogin(UserInfo info) {
    // The info is stored first, so listeners already see the new profile and account when
    // onLoginSuccess fires.
    storeUserInfo(info);
    preferences.setLoggedIn(true);
    listeners.forEach(listener -> listener.onLoginSuccess());
  }
  /**
   * 用户信息更新
   * @param isWithLoginEvent 是否和登录同时
   * */
  public void handleUserInfo(UserInfo info, boolean isWithLoginEvent) {
    if (isWithLoginEvent) {
      handleLogin(info);
    } else {
      // This branch does the same storage and sets the flag, but notifies no listener.
      storeUserInfo(info);
      preferences.setLoggedIn(true);
    }
  }

  public void logout() {
    clearSession(false);
  }
  /**
   * 清除本地会话信息
   * */
  public void clearSession(boolean isSwitchAccount) {
    // Listeners run first, while the profile can still be read. Their returned Completables are
    // ignored on this synchronous path (isClearAccount true).
    listeners.forEach(listener -> listener.createLogoutTask(isSwitchAccount, true));

    // getProfile() may reload from preferences into the field, so profile is non-null on the next
    // call.
    if (getProfile() != null)
      authStore.clearAccount(profile.getEmail(), profile.getDomain());
    preferences.logoutSession();
    // Resets the cell URL and the error-code update time to 0 along with the session.
    config.setCellBasedUrl("https://default");
    config.setErrorCodeUpdateTime(0);
    profile = null;
    listeners.forEach(listener -> listener.onSessionChanged(isSwitchAccount));
  }

  /**
   * 异步请求清除账户信息
   */
  @SuppressWarnings("unchecked")
  public io.reactivex.Completable logoutAsync(boolean isSwitchAccount) {
    // Only non-null listener tasks are collected (isClearAccount false), and merge runs them
    // together.
    List<io.reactivex.Completable> workers = new ArrayList<>();
    listeners.forEach(listener -> {
      io.reactivex.Completable clearWorker = listener.createLogoutTask(isSwitchAccount, false);
      if (clearWorker != null)
        workers.add(clearWorker);
    });
    AuthApi api = Router.getService(AuthApi.class, "/singleton", App.getAppContext());
    // The server logout is deferred until every listener task completes. Local cleanup runs only
    // if the whole chain completes, so an error leaves the local session in place.
    return io.reactivex.Completable.merge(workers)
        .andThen(io.reactivex.Completable.defer(api::logout))
        .doOnComplete(() -> {
          // This reads the field directly and does not reload from preferences.
          if (profile != null)
            authStore.clearAccount(profile.getEmail(), profile.getDomain());
          preferences.logoutSession();
          config.setCellBasedUrl("https://default");
          config.setErrorCodeUpdateTime(0);
          profile = null;
          listeners.forEach(listener -> listener.onSessionChanged(isSwitchAccount));
        });
  }
  /**
   * 设置Profile
   * 只缓存 不做事件处理
   * */
  public void setProfile(Profile profile) {
      updateProfile(profile, false);
  }
  /**
   * 设置Profile
   * 可以选择是否携带登录事件
   * */
  public synchronized void updateProfile(Profile profile, boolean withLoginEvent) {
    this.profile = profile;
    preferences.setUserProfile(gson.toJson(profile));
    if (withLoginEvent){
      preferences.setLoggedIn(true);
      listeners.forEach(listener -> listener.onLoginSuccess());
    }
  }
  /**
   * 存储用户信息
   * profile 和 account 的本地缓存
   *
   * */
  public void storeUserInfo(UserInfo info) {
    // A missing profile in info keeps the current one. The account fields below need a profile
    // with at least one company; otherwise getCurrentCompany() returns null and the call throws.
    if (info.getProfile() != null)
      setProfile(info.getProfile());
    UidAccount account = new UidAccount(
        getCurrentCompany().getDomain(),
        getShowFirstName2(),
        getShowLastName2(),
        getShowName2(),
        getEmail2(),
        getProfile().getAvatar(),
        getCompanyId(),
        info.getToken(),
        info.getRefreshToken(),
        info.getTokenExpires());
    authStore.saveAccount(account);
  }

  /**
   * Same account build as storeUserInfo, but with explicit tokens; needLoginSuccess adds the flag
   * and the listener event.
   */
  public synchronized void saveUser(String token, String refreshToken, long tokenExpires, boolean needLoginSuccess) {
    timber.log.Timber.d("saveUser");
    UidAccount account = new UidAccount(
        getCurrentCompany().getDomain(),
        getShowFirstName2(),
        getShowLastName2(),
        getShowName2(),
        getEmail2(),
        getProfile().getAvatar(),
        getCompanyId(),
        token,
        refreshToken,
        tokenExpires);
    authStore.saveAccount(account);

    if (needLoginSuccess) {
      preferences.setLoggedIn(true);
      listeners.forEach(listener -> listener.onLoginSuccess());
    }
  }
  /**缓存当前request cookie*/
  public void setCurrentCookie(CloudFrontCookie currentCookie) {
    this.currentCookie = currentCookie;
  }
  /**缓存accesstoken*/
  public void setAccessToken(String token) {
    // Pairs with getAccessToken, which reads back getDepartmentVersion.
    preferences.setDepartmentVersion(token);
  }

  /**
   * 缓存发起请求时选用的CloudFrontCookie
   * 按当前选择的Building存放
   */
  public void cacheRequestCookie(CloudFrontCookie cookie) {
    // With no checked building the cookie is dropped. Otherwise it replaces any earlier cookie for
    // that building after its request time is checked or set.
    if(TextUtils.isEmpty(buildingSelection.getCheckedBuildingId())){
      timber.log.Timber.d("building not select,abort!!!");
      return;
    }
    cookie.checkAndSetRequestTime();
    requestCookieByBuilding.put(buildingSelection.getCheckedBuildingId(),cookie);
  }
  /**
   *当前选择的Building的CloudFrontCookie
   */
  public void cacheCookie(CloudFrontCookie cookie) {
    if(TextUtils.isEmpty(buildingSelection.getCheckedBuildingId())){
      timber.log.Timber.d("building not select,abort!!!");
      return;
    }
    cookie.checkAndSetRequestTime();
    cookieByBuilding.put(buildingSelection.getCheckedBuildingId(),cookie);
  }

  public void setRefreshToken(String token) {
    // Pairs with getRefreshToken, which reads getNotDepartmentVersion.
    preferences.setNotDepartmentVersion(token);
  }

  public void addListener(SessionListener listener) {
    listeners.add(listener);
  }

  public boolean hasFullAccess() {
    // Short-circuit order matters: getAllowSeeAllUsers is reached only when the site privileges
    // are non-null. For example, a sub-administrator gets true, and so does a user with no site
    // settings. A user without the door role gets false even when all users are allowed.
    return isCompanyMainAdmin() || isSubAdministrator() || getSitePrivileges() == null || (hasDoorAccessManagerRole() && getSitePrivileges().getAllowSeeAllUsers());
  }

  /**
   * 对外通知用户已登录
   *
   */
  public void notifyLoggedIn() {
    listeners.forEach(listener -> listener.onLoginSuccess());
  }

  public String getCompanyMainAdminId() {
    if (getCurrentCompany() == null)
      return null;
    return getCurrentCompany().getCompanyMainAdmin();
  }

  public CloudFrontCookie getCurrentCookie() {
    return currentCookie;
  }

  public Company getCurrentCompany() {
    Profile profile = getProfile();
    if (profile == null)
      return null;
    List<Company> companies = profile.getCompanies();
    if (companies == null || companies.size() == 0)
      return null;
    // The current company is the first entry in the list.
    return companies.get(0);
  }

  public String getCompanyId() {
    // Returns "" when there is no company, while getCompanyMainAdminId returns null.
    if (getCurrentCompany() == null)
      return "";
    return getCurrentCompany().getId();
  }

  public String getCompanyName() {
    // No null check, so this needs a profile with a company.
    return getCurrentCompany().getName();
  }

  public String getAccessToken() {
    return preferences.getDepartmentVersion();
  }

  /**
   * 获取发起请求时缓存的cookie
   */
  public CloudFrontCookie getRequestCookie() {
    // Returns null when no building is checked or no cookie is cached for it.
    if(TextUtils.isEmpty(buildingSelection.getCheckedBuildingId()))
      return null;
    return requestCookieByBuilding.get(buildingSelection.getCheckedBuildingId());
  }
  /**
   * 获取最近获得的cookie
   */
  public CloudFrontCookie getCachedCookie() {
    if(TextUtils.isEmpty(buildingSelection.getCheckedBuildingId()))
      return null;
    return cookieByBuilding.get(buildingSelection.getCheckedBuildingId());
  }

  public String getRefreshToken() {
    return preferences.getNotDepartmentVersion();
  }

  public synchronized Profile getProfile() {
    return loadProfile(false);
  }

  /**
   * 获取Profile
   * 获取顺序 内存 -> preferences
   * */
  public synchronized Profile loadProfile(boolean force) {
    // force re-reads the JSON even when a profile is cached. Empty JSON leaves the field
    // unchanged, so a forced load then returns the old profile.
    if (this.profile == null || force) {
      String profileJson = preferences.getUserProfile();
      if (!TextUtils.isEmpty(profileJson))
        this.profile = gson.fromJson(profileJson, Profile.class);
    }

    return this.profile;
  }

  public String getShowFirstName2() {
    return getProfile().getShowFirstName();
  }

  public String getShowLastName2() {
    return getProfile().getShowLastName();
  }

  public String getShowName2() {
    return getProfile().getShowName();
  }

  /** Revision of the organization's user data the cached lists were fetched at; "" until fetched (the next fetch then saves its answer). */
  public String getOrganizationRevision() {
    return organizationRevision;
  }

  public void setOrganizationRevision(String revision) {
    organizationRevision = revision;
  }

  /** Revision of the department tree the cached tree was fetched at; "" until fetched (the next fetch then saves its answer). */
  public String getDepartmentRevisionValue() {
    return departmentRevision;
  }

  public void setDepartmentRevision(String revision) {
    departmentRevision = revision;
  }

  public long getTokenExpireTime() {
    if (getProfile() == null)
      return 0;

    // Looks up by email and the first company's domain; a missing value becomes 0.
    Long expires = authStore.getTokenExpires(getProfile().getEmail(), getCurrentCompany().getDomain());

    return expires != null ? expires : 0;
  }

  /**
   * Checks the stored token before a request uses it: the account's token (stored at sign-in) is
   * the one that getAccessToken() hands on. An expired one is only noted here: the server's answer
   * to it (token expired) is what ends the session.
   */
  public void checkToken() {
    // The account store's token wins. If it differs from the value getAccessToken() returns, it is
    // copied there.
    String token = getStoredCredential();
    if (token != null && !token.equals(getAccessToken()))
      setAccessToken(token);
    long expires = getTokenExpireTime();
    // expires is in seconds and is compared in milliseconds. For example, expires 100 means 100000
    // ms since the epoch. A value of 0 (unknown) is never treated as expired.
    if (expires > 0 && expires * 1000 < System.currentTimeMillis()) {
      timber.log.Timber.d("access token expired at %d", expires);
    }
  }

  public String getEmail2() {
    return getProfile().getEmail();
  }

  public String getUserId() {
    return getProfile().getId();
  }

  public String getUsername2() {
    return getProfile().getUsername();
  }

  public String getStoredCredential() {
    if (getProfile() != null)
      return authStore.getToken(getProfile().getEmail(), getCurrentCompany().getDomain());
    return null;
  }

  public String getWorkerId2() {
    if (getCurrentCompany() == null)
      return null;
    return getCurrentCompany().getWorkerId();
  }

  public boolean isLoggedIn() {
    // Both parts are needed: a non-empty stored token and the preference flag.
    return !TextUtils.isEmpty(getStoredCredential()) && preferences.isLoggedIn();
  }

  /**
   * 是否开启了Mock功能
   * */
  public boolean isMockEnabled() {
    // Always false.
    return false;
  }


  public interface SessionListener {
    void onSessionChanged(boolean isSwitchAccount);
    void onLoginSuccess();
    /**
     * A null return is allowed. The result is ignored when isClearAccount is true (clearSession)
     * and merged when it is false (logoutAsync).
     */
    @Nullable io.reactivex.Completable createLogoutTask(boolean isSwitchAccount, boolean isClearAccount);
  }

  /**
   * Returns null from createLogoutTask, so logoutAsync adds no task for it.
   */
  public static class NoOpSessionListener implements SessionListener {
    @Override
    public void onSessionChanged(boolean isSwitchAccount) {
    }

    @Override
    public void onLoginSuccess() {
    }

    @Nullable
    @Override
    public io.reactivex.Completable createLogoutTask(boolean isSwitchAccount, boolean isClearAccount) {
      return null;
    }
  }
}
