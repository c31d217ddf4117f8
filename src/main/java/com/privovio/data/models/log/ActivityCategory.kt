/*
 * Lists activity-log categories, each paired with a string value. ActivityLogFilter compares a
 * FilterItem's value against ALL's string to treat the category as unset.
 */
package com.privovio.data.models.log

enum class ActivityCategory(val value: String) {
    ALL("All"),
    APP("APP"),
    DEVICE("Device"),
    workspace("Workspace"),
    USER("User"),
    LCM("LCM"),
    GROUP("Group"),
    LDAP("LDAP"),
    AD("AD"),
    MFA("MFA"),
    POLICY("Policy"),
    IDP("IDP"),
    ACCESS("Access"),
    SDWAN("SDWAN"),
    NETWORK("Network")
    ;

}
