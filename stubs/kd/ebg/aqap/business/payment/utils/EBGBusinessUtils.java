/*
 * Stands in for the host platform's EBGBusinessUtils: setPaymentState gives every payment of a
 * batch the same state, state message, bank status and bank message.
 */
package kd.ebg.aqap.business.payment.utils;

import java.util.List;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

public class EBGBusinessUtils {
    public static void setPaymentState(List<PaymentInfo> payments, PaymentState state, String stateMessage,
                                       String bankStatus, String bankMessage) {
        for (PaymentInfo payment : payments) {
            payment.setState(state);
            payment.setStateMessage(stateMessage);
            payment.setBankStatus(bankStatus);
            payment.setBankMessage(bankMessage);
        }
    }
}
