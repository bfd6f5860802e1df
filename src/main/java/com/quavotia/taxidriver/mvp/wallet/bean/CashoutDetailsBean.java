/*
 * Carries one withdrawal's detail as plain getters and setters. The two outcome flags are separate
 * booleans, so a caller must check both, and a bean with both flags false sits in neither outcome.
 */
package com.quavotia.taxidriver.mvp.wallet.bean;

/**
 * Detail of a withdrawal: status flags, failure message, card and amounts.
 */
public class CashoutDetailsBean {

    /**
     * Both flags start false, and nothing here keeps them exclusive; setting one does not clear
     * the other.
     */
    private boolean statusSuccess;
    private boolean statusFailed;
    private String message;
    private String card_no;
    private String apply_time;
    /**
     * withdrawal, amount and charge are three independent money strings; no arithmetic in this
     * class ties them together, so any relation between them comes from the sender.
     */
    private String withdrawal;
    private String amount;
    private String charge;

    public boolean isStatusSuccess() {
        return statusSuccess;
    }

    public void setStatusSuccess(boolean statusSuccess) {
        this.statusSuccess = statusSuccess;
    }

    public boolean isStatusFailed() {
        return statusFailed;
    }

    public void setStatusFailed(boolean statusFailed) {
        this.statusFailed = statusFailed;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
