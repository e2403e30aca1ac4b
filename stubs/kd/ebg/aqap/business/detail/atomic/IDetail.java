/*
 * Stands in for the host platform's IDetail: what the platform calls on a bank's transaction query.
 */
package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public interface IDetail {
    String pack(BankDetailRequest request);
    EBBankDetailResponse parse(BankDetailRequest request, String response);
    String getDeveloper();
    String getBizCode();
    String getBizDesc();
    void configFactory(ConnectionFactory factory);
}
