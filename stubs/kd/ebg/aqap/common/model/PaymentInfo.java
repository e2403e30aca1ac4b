/*
 * Stands in for the host platform's PaymentInfo: one payment of a transfer batch and the state the
 * bank's reply gave it.
 */
package kd.ebg.aqap.common.model;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;

public class PaymentInfo {
    private PaymentState state;
    private String stateMessage;
    private String bankStatus;
    private String bankMessage;

    public PaymentState getState() { return state; }
    public void setState(PaymentState state) { this.state = state; }
    public String getStateMessage() { return stateMessage; }
    public void setStateMessage(String stateMessage) { this.stateMessage = stateMessage; }
    public String getBankStatus() { return bankStatus; }
    public void setBankStatus(String bankStatus) { this.bankStatus = bankStatus; }
    public String getBankMessage() { return bankMessage; }
    public void setBankMessage(String bankMessage) { this.bankMessage = bankMessage; }
}
