/*
 * The balance job as the platform runs it: context set, configFactory, pack, then parse of the
 * bank's reply, and the reply's error paths.
 */
package kd.ebg.aqap.banks.xjnx.dc.service.balance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;

import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.model.acnt.BankAcnt;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the balance job through its steps on one impl. It checks the endpoint, the body, each field
 * parse takes from a reply, and the two error replies.
 */
class BalanceImplTest {
    private final BalanceImpl impl = new BalanceImpl();
    private final BankBalanceRequest request = new BankBalanceRequest(new BankAcnt("6228001", "A"));

    /**
     * The request context is static and shared across the run, so both parameters are set again
     * before every test.
     */
    @BeforeEach
    void setContext() {
        RequestContextUtils.setBankParameterValue("xjnx_uri", "http://localhost:8080/ebank");
        RequestContextUtils.setBankParameterValue("xjnx_custNo", "C001");
    }

    @Test
    void queriesBalance() {
        ConnectionFactory factory = new ConnectionFactory();
        impl.configFactory(factory);
        // The URI is xjnx_uri with a slash and the balance action appended.
        assertEquals("http://localhost:8080/ebank/YQqryBalancyAction", factory.getUri());
        assertEquals("application/x-www-form-urlencoded", factory.getHttpHeaders().get("Content-Type"));
        // The body is the Packer head followed directly by accountNo, with no trailing ampersand.
        // The account name A does not appear in it.
        assertEquals("custNo=C001&accountNo=6228001", impl.pack(request));

        // Amounts keep the scale they were written with: 100.50 equals only a BigDecimal of
        // 100.50, not one of 100.5. The currency comes back trimmed of the spaces around CNY.
        BalanceInfo info = impl.parse(request, "<ebank><retCode>000000</retCode><balance>100.50</balance>"
                + "<balanceAvailable>90.50</balanceAvailable><balanceFreeze>10</balanceFreeze>"
                + "<currencyType> CNY </currencyType></ebank>").getBalances().get(0);
        assertEquals(new BigDecimal("100.50"), info.getCurrentBalance());
        assertEquals(new BigDecimal("90.50"), info.getAvailableBalance());
        assertEquals(new BigDecimal("10"), info.getFreezeBalance());
        assertEquals("CNY", info.getBankCurrency());
        assertEquals("6228001", info.getBankAcnt().getAccNo());
    }

    @Test
    void leavesMissingOptionalAmountsUnset() {
        // A missing balanceAvailable and an empty balanceFreeze both leave their amounts null
        // rather than zero.
        BalanceInfo info = impl.parse(request, "<ebank><retCode>000000</retCode><balance>5</balance>"
                + "<balanceFreeze/></ebank>").getBalances().get(0);
        assertNull(info.getAvailableBalance());
        assertNull(info.getFreezeBalance());
    }

    @Test
    void rejectsOtherCodeAndEmptyBalance() {
        // A code other than 000000 throws, and the message carries both the code and the bank's
        // retMessage.
        RuntimeException e = assertThrows(RuntimeException.class, () -> impl.parse(request,
                "<ebank><retCode>E001</retCode><retMessage>账号不存在</retMessage></ebank>"));
        assertEquals("本次余额查询异常，异常返回码：E001，异常信息：账号不存在。", e.getMessage());
        // A success code with an empty balance still throws, with a message of its own.
        e = assertThrows(RuntimeException.class, () -> impl.parse(request,
                "<ebank><retCode>000000</retCode><balance></balance></ebank>"));
        assertEquals("银行返回余额字段为空", e.getMessage());
    }
}
