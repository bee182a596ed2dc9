/*
 * Interface exposing store product ids and bundle ids as string lists.
 */
package com.telrilin.projectx.api.payment;

import java.util.List;

public interface PaymentCatalog {
    List<String> getProductIds();

    List<String> getBundleIds();
}
