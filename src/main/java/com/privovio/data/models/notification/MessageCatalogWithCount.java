/*
 * Pairs a list of message catalogs with a total count. The total is stored as given and is not
 * computed from the list size.
 */
package com.privovio.data.models.notification;

import java.util.List;

public class MessageCatalogWithCount {
    public List<MessageCatalog> catalog;
    public int total;

    public MessageCatalogWithCount(List<MessageCatalog> catalog, int total) {
        this.catalog = catalog;
        this.total = total;
    }
}
