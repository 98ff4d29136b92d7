package com.galvetro.social.feature.balance.model;

/**
 * One balance entry: its date, what it was for, and the signed amount as the API sends it.
 */
public class Transaction {
    private String date;
    private String description;
    /**
     * Kept as the API's text; its sign and number format are never parsed or checked here.
     */
    private String amount;

    public Transaction(String date, String description, String amount) {
        this.date = date;
        this.description = description;
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }
}
