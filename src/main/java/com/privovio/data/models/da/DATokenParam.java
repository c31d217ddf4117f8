/*
 * Token, site, note and NFC id for a token call; ImmutableDATokenParam lets every attribute be
 * null.
 */
package com.privovio.data.models.da;

import org.immutables.value.Value;

@Value.Immutable
public interface DATokenParam {
    String TOKEN_TYPE_NFC = "nfc";
    String TOKEN_TYPE_BT = "bt";
    String TOKEN_TYPE_FACEID = "face";

    String token();

    String site_id();

    String note();

    String nfc_id();
}
