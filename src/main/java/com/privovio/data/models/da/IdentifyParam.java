/*
 * Identification token, its type and a note; TOKEN_TYPE_FACEID here is "faceid", while
 * DATokenParam uses "face".
 */
package com.privovio.data.models.da;

import org.immutables.value.Value;

@Value.Immutable
public interface IdentifyParam {
    String TOKEN_TYPE_NFC = "nfc";
    String TOKEN_TYPE_BT = "bt";
    String TOKEN_TYPE_FACEID = "faceid";

    String identify_token();

    String identify_type();

    String note();
}
