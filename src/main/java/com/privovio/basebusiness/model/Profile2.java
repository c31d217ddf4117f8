/*
 * Stateless class with a single empty public constructor and nothing else.
 */
package com.privovio.basebusiness.model;

public class Profile2 {

    public Profile2() {
    }

}
