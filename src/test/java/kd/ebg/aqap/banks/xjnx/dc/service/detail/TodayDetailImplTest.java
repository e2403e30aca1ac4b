/*
 * The paged transaction job as the platform runs it: pack and parse alternate until the last page,
 * then the reply's empty and error paths.
 */
package kd.ebg.aqap.banks.xjnx.dc.service.detail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.model.acnt.BankAcnt;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TodayDetailImplTest {
    private final TodayDetailImpl impl = new TodayDetailImpl();
    private final BankDetailRequest request = new BankDetailRequest(new BankAcnt("6228001", "某公司"),
            LocalDate.of(2026, 12, 1), LocalDate.of(2026, 12, 2));

    @BeforeEach
    void setContext() {
        RequestContextUtils.setBankParameterValue("xjnx_uri", "http://localhost:8080/ebank");
        RequestContextUtils.setBankParameterValue("xjnx_custNo", "C001");
    }

    /**
     * Builds one reply row holding every field parse reads. Only the debit/credit code, the amount
     * and the flow number vary; the balance is always 500.
     */
    private static String row(String code, String amount, String flowNo) {
        return "<row><currencyType>CNY</currencyType><opponencyAccount>6228002</opponencyAccount>"
                + "<opponencyacctName>对方</opponencyacctName><transferDate>2026-12-01 09:30:15</transferDate>"
                + "<tranAmt>" + amount + "</tranAmt><debitCreditCode>" + code + "</debitCreditCode>"
                + "<balance>500</balance><transferFlowNo>" + flowNo + "</transferFlowNo><remark>货款</remark></row>";
    }

    @Test
    void pagesThroughTransactions() {
        ConnectionFactory factory = new ConnectionFactory();
        impl.configFactory(factory);
        assertEquals("http://localhost:8080/ebank/YQqryHostDetailAction", factory.getUri());
        // The fields follow the head in this order: account, begin date, end date, page. Both
        // dates are written as yyyy-MM-dd.
        assertEquals("custNo=C001&accountNo=6228001&beginDate=2026-12-01&endDate=2026-12-02&pageNo=1",
                impl.pack(request));
        // Two rows under this turnPageTotalNum leave isLastPage false after the first page.
        List<DetailInfo> rows = impl.parse(request, "<ebank><retCode>000000</retCode><turnPageTotalNum>15"
                + "</turnPageTotalNum><list>" + row("C", "30.00", "F1") + row("D", "20.00", "F2") + "</list></ebank>")
                .getDetails();
        assertFalse(impl.isLastPage());

        // Code C puts the amount in credit and sets debit to exactly BigDecimal.ZERO; code D does
        // the reverse. transferDate supplies both the date-time and the date.
        DetailInfo credit = rows.get(0);
        assertEquals(new BigDecimal("30.00"), credit.getCreditAmount());
        assertEquals(BigDecimal.ZERO, credit.getDebitAmount());
        assertEquals(new BigDecimal("500"), credit.getBalance());
        assertEquals(LocalDateTime.of(2026, 12, 1, 9, 30, 15), credit.getTransTime());
        assertEquals(LocalDate.of(2026, 12, 1), credit.getTransDate());
        assertEquals("F1", credit.getBankDetailNo());
        assertEquals("货款", credit.getExplanation());
        // The raw row is kept as JSON, mapping each element name to its text.
        assertTrue(credit.getJsonMap().contains("\"transferFlowNo\":\"F1\""));
        assertEquals(BigDecimal.ZERO, rows.get(1).getCreditAmount());
        assertEquals(new BigDecimal("20.00"), rows.get(1).getDebitAmount());

        // The second pack comes after a parse that was not the last page, and it asks for
        // pageNo=2.
        assertTrue(impl.pack(request).endsWith("&pageNo=2"));
        // Same turnPageTotalNum with one more row; after this reply isLastPage is true.
        impl.parse(request, "<ebank><retCode>000000</retCode><turnPageTotalNum>15</turnPageTotalNum>"
                + "<list>" + row("C", "1", "F3") + "</list></ebank>");
        assertTrue(impl.isLastPage());
    }

    @Test
    void answersNoDataEmptyAndRejectsOtherCodes() {
        // Code DPS942 yields an empty list rather than an exception.
        assertTrue(impl.parse(request, "<ebank><retCode>DPS942</retCode></ebank>").getDetails().isEmpty());
        // Any other code throws with a fixed prefix and the bank's message. Unlike the balance
        // job, the code itself is not in the text.
        RuntimeException e = assertThrows(RuntimeException.class, () -> impl.parse(request,
                "<ebank><retCode>E001</retCode><retMessage>查询失败</retMessage></ebank>"));
        assertEquals("明细查询异常 :查询失败", e.getMessage());
    }
}
