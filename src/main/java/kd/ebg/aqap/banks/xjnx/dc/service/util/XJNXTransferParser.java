/*
 * Applies the outcome of a transfer reply to every PaymentInfo in the batch as a payment state.
 * Parser.parseHeader first reads the response code. Any code other than 000000 marks the whole
 * batch UNKNOWN with the bank's code and message and stops. Otherwise tranFlowState decides the
 * state: 20 gives SUBMITED with the fee, 21 gives FAIL, 99 gives UNKNOWN, and anything else gives
 * SUBMITED as still processing.
 */
package kd.ebg.aqap.banks.xjnx.dc.service.util;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class XJNXTransferParser {
    /*解析转账结果*/
    public static void parseTransfer(List<PaymentInfo> paymentInfos, String rspStr) {
        Element ebank_root = JDomUtils.string2Root(rspStr, RequestContextUtils.getCharset());
        BankResponse headRsp = Parser.parseHeader(ebank_root);
        String bankStatus = headRsp.getResponseCode();
        // A failed header code gives UNKNOWN, never FAIL, and tranFlowState is not read at all in
        // that case.
        if (!"000000".equals(bankStatus)) {
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN,
                    ResManager.loadKDString("交易未确认", "XJNXTransferParser_0", "ebg-aqap-banks-xjnx-dc"), bankStatus, headRsp.getResponseMessage());
            return;
        }
        /*处理状态*/
        String orderState = ebank_root.getChildTextTrim("tranFlowState");
        /*交易手续费*/
        String chargeFee = ebank_root.getChildTextTrim("chargeFee");
        /*交易成功*/
        if ("20".equals(orderState)) {
            // A state of 20 maps to SUBMITED, not a separate success state. chargeFee is placed in
            // the message and appears as "null" when absent.
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.SUBMITED,
                    ResManager.loadKDString("交易成功", "XJNXTransferParser_1", "ebg-aqap-banks-xjnx-dc"), orderState, String.format(ResManager.loadKDString("交易成功，手续费：%s。", "XJNXTransferParser_2", "ebg-aqap-banks-xjnx-dc"), chargeFee));
        }
        /*交易失败*/
        else if ("21".equals(orderState)) {
            // A state of 21 is the only one that marks the batch FAIL, with the state code kept as
            // the bank status.
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.FAIL,
                    ResManager.loadKDString("交易失败", "XJNXTransferParser_3", "ebg-aqap-banks-xjnx-dc"), orderState, ResManager.loadKDString("交易失败", "XJNXTransferParser_3", "ebg-aqap-banks-xjnx-dc"));
        }
        /*交易未确认*/
        else if ("99".equals(orderState)) {
            // A state of 99 marks the batch UNKNOWN, just like a failed header, but records the
            // state code instead of the response code.
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN,
                    ResManager.loadKDString("交易未确认", "XJNXTransferParser_0", "ebg-aqap-banks-xjnx-dc"), orderState, ResManager.loadKDString("交易未确认", "XJNXTransferParser_0", "ebg-aqap-banks-xjnx-dc"));
        } else {
            //交易处理中
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.SUBMITED,
                    ResManager.loadKDString("银行处理中", "XJNXTransferParser_4", "ebg-aqap-banks-xjnx-dc"), orderState,
                    ResManager.loadKDString("新疆农信接收了转账请求，请稍后查询状态。", "XJNXTransferParser_5", "ebg-aqap-banks-xjnx-dc"));
        }
    }
}
