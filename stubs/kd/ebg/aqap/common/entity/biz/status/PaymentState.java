/*
 * Stands in for the host platform's PaymentState: the states a transfer reply can give a payment.
 */
package kd.ebg.aqap.common.entity.biz.status;

public enum PaymentState {
    SUBMITED, FAIL, UNKNOWN
}
