/*
 * No state is stored; the single public constructor is empty.
 */
package com.privovio.basebusiness.model;

public class Version {

    public Version() {
    }

}
