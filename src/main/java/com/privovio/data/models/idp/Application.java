/*
 * Carries one application record whose fields Gson maps from snake_case JSON keys through the
 * SerializedName annotations. Gson can fill it through the no-arg constructor, while other code
 * can build it with the all-fields constructor or the setters. The only derived value is
 * isIndividual, which reads assignType.
 */
package com.privovio.data.models.idp;

import com.google.gson.annotations.SerializedName;

public class Application {
    /**
     * Each annotation string is the JSON key; renaming the Java field leaves the wire format
     * unchanged, but editing the string changes which key is read and written.
     */
    @SerializedName("app_id")
    private String appId;
    /**
     * Settings fields are kept as raw strings; nothing in this class parses them.
     */
    @SerializedName("app_setting")
    private String appSetting;
    @SerializedName("app_type_id")
    private String appTypeId;
    @SerializedName("company_id")
    private String companyId;
    /**
     * Times stay as the strings received; no date parsing or format check happens here.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("creator_id")
    private String creatorId;
    /**
     * Boxed Long, so a record without an id stays null, unlike the int fields below, which default
     * to 0.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("logo")
    private String logo;
    @SerializedName("name")
    private String name;
    @SerializedName("provision_setting")
    private String provisionSetting;
    @SerializedName("resource_name")
    private String resourceName;
    @SerializedName("saml_setting")
    private String samlSetting;
    /**
     * An absent status, visibility or assign_type key leaves the primitive at 0, which cannot be
     * told apart from an explicit 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("sub_app")
    private String subApp;
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("visibility")
    private int visibility;
    @SerializedName("assign_type")
    private int assignType;

    /**
     * Parameters follow the field declaration order; most are Strings, so swapping two arguments
     * still compiles and stores values in the wrong fields.
     */
    public Application(String appId, String appSetting, String appTypeId, String companyId, String createTime, String creatorId, Long id, String logo, String name, String provisionSetting, String resourceName, String samlSetting, int status, String subApp, String updateTime, int visibility, int assignType) {
        this.appId = appId;
        this.appSetting = appSetting;
        this.appTypeId = appTypeId;
        this.companyId = companyId;
        this.createTime = createTime;
        this.creatorId = creatorId;
        this.id = id;
        this.logo = logo;
        this.name = name;
        this.provisionSetting = provisionSetting;
        this.resourceName = resourceName;
        this.samlSetting = samlSetting;
        this.status = status;
        this.subApp = subApp;
        this.updateTime = updateTime;
        this.visibility = visibility;
        this.assignType = assignType;
    }

    /**
     * Lets Gson and setter-based code create an empty instance; every reference field starts null
     * and every int field starts at 0.
     */
    public Application(){}

    public String getAppId() {
        return appId;
    }

    public String getAppSetting() {
        return appSetting;
    }

    public String getAppTypeId() {
        return appTypeId;
    }

    public int getAssignType(){
        return assignType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    /**
     * May return null; auto-unboxing the result into a long then throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getProvisionSetting() {
        return provisionSetting;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getSamlSetting() {
        return samlSetting;
    }

    public int getStatus() {
        return status;
    }

    public String getSubApp() {
        return subApp;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getVisibility() {
        return visibility;
    }

    /**
     * True only when assignType is exactly 1; 0 from a missing key, or any other value, gives
     * false.
     */
    public boolean isIndividual(){
        return assignType == 1;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSetting(String appSetting) {
        this.appSetting = appSetting;
    }

    public void setAppTypeId(String appTypeId) {
        this.appTypeId = appTypeId;
    }

    public void setAssignType(int assignType){
        this.assignType = assignType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvisionSetting(String provisionSetting) {
        this.provisionSetting = provisionSetting;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setSamlSetting(String samlSetting) {
        this.samlSetting = samlSetting;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubApp(String subApp) {
        this.subApp = subApp;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
