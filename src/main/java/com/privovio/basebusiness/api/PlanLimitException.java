/*
 * Checked IOException subtype built from a code string, usable wherever IOException is declared.
 */
package com.privovio.basebusiness.api;

import java.io.IOException;

public class PlanLimitException extends IOException {

    public PlanLimitException(String code) {
    }
}
