/*
 * Holds nothing; only an empty public no-argument constructor exists.
 */
package com.privovio.basebusiness.model;

public class Settings2 {

    public Settings2() {
    }

}
