/*
 * Mutable holder with one public string field, id, set directly.
 */
package com.privovio.data.models;

public class Id {
    public String id;
}
