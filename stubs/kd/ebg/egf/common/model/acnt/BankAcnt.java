/*
 * Stands in for the host platform's bank account: the account number and name a request is for.
 */
package kd.ebg.egf.common.model.acnt;

public class BankAcnt {
    private final String accNo;
    private final String accName;

    public BankAcnt(String accNo, String accName) {
        this.accNo = accNo;
        this.accName = accName;
    }

    public String getAccNo() { return accNo; }
    public String getAccName() { return accName; }
}
