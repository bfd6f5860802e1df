/*
 * Models one page of income orders as a total string plus a list of result rows; each row holds an
 * order number, a finish time, a nested charge and a selection flag.
 */
package com.quavotia.taxidriver.mvp.wallet.bean;

import java.util.List;

/**
 * A page of income orders with the total amount of all of them.
 */
public class WalletIncomeOrderBean {

    private String totalAmount;
    /**
     * Null when never set, not an empty list, so callers that iterate it need a null check.
     */
    private List<ResultDTO> result;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<ResultDTO> getResult() {
        return result;
    }

    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    /**
     * One income order; check is the row's selection on screen.
     */
    public static class ResultDTO {

        /**
         * Starts false on each new object; flipping it changes only this instance.
         */
        private boolean check;
        private OrderChargeDTO orderCharge;
        private String orderNo;
        private String finishTime;

        /**
         * orderNo and finishTime have getters only, so they can be filled from outside solely by
         * field access.
         */
        public String getOrderNo() {
            return orderNo;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public OrderChargeDTO getOrderCharge() {
            return orderCharge;
        }

        public void setOrderCharge(OrderChargeDTO orderCharge) {
            this.orderCharge = orderCharge;
        }

        /**
         * Charge of the order.
         */
        public static class OrderChargeDTO {

            private String amount;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
