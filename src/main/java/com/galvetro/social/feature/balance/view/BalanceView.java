/*
 * Callbacks the balance presenter uses to drive the loading indicator, the empty or error status,
 * and the contents of the transaction list.
 */
package com.galvetro.social.feature.balance.view;

import com.galvetro.social.feature.balance.model.Transaction;

import java.util.List;

public interface BalanceView {
    void showLoading(boolean loading);

    /**
     * The first flag selects the empty state, and the second selects its error variant.
     */
    void showStatus(boolean isStatusEmpty, boolean isStatusError);

    void clearTransactions();

    void addTransactions(List<Transaction> transactions);
}
