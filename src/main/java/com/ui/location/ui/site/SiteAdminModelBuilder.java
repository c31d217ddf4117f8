/*
 * Each setter returns the builder so calls chain. In SiteAdminItemModel, setHasChangePermission
 * stores its flag in swipeEnabled.
 */
package com.ui.location.ui.site;

import com.privovio.data.models.user.SiteAdmin;

/**
 * Fluent setters of {@link SiteAdminItemModel}.
 */
public interface SiteAdminModelBuilder {
    SiteAdminModelBuilder setHasChangePermission(boolean hasChangePermission);

    SiteAdminModelBuilder setAdmin(SiteAdmin admin);

    SiteAdminModelBuilder setCallBack(SiteAdminModel.SiteAdminListener callBack);

    SiteAdminModelBuilder setIdText(CharSequence idText);
}
