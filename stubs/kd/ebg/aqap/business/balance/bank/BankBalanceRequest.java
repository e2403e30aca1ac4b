/*
 * Stands in for the host platform's BankBalanceRequest: the account whose balance is asked for.
 */
package kd.ebg.aqap.business.balance.bank;

import kd.ebg.egf.common.model.acnt.BankAcnt;

public class BankBalanceRequest {
    private final BankAcnt acnt;

    public BankBalanceRequest(BankAcnt acnt) {
        this.acnt = acnt;
    }

    public BankAcnt getAcnt() { return acnt; }
}
