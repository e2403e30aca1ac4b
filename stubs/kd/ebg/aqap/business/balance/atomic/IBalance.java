/*
 * Stands in for the host platform's IBalance: what the platform calls on a bank's balance query.
 */
package kd.ebg.aqap.business.balance.atomic;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public interface IBalance {
    String pack(BankBalanceRequest request);
    EBBankBalanceResponse parse(BankBalanceRequest request, String response);
    String getDeveloper();
    String getBizCode();
    String getBizDesc();
    void configFactory(ConnectionFactory factory);
}
