/*
 * Paging details: whether this is the last page, page size and total.
 */
package com.privovio.data.models;

public class LastPage {

    public boolean last;
    public int page_size;
    public int total;
}
