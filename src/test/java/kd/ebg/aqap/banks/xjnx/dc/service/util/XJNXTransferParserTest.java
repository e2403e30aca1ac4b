/*
 * The transfer reply read into payment states: the header code first, then tranFlowState.
 */
package kd.ebg.aqap.banks.xjnx.dc.service.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

import org.junit.jupiter.api.Test;

class XJNXTransferParserTest {
    /**
     * Wraps the given elements in an ebank root and parses them over a batch of two payments. It
     * returns that batch so each test can check what was written.
     */
    private static List<PaymentInfo> parse(String reply) {
        List<PaymentInfo> payments = Arrays.asList(new PaymentInfo(), new PaymentInfo());
        XJNXTransferParser.parseTransfer(payments, "<ebank>" + reply + "</ebank>");
        return payments;
    }

    private static void assertState(PaymentInfo payment, PaymentState state, String bankStatus, String bankMessage) {
        assertEquals(state, payment.getState());
        assertEquals(bankStatus, payment.getBankStatus());
        assertEquals(bankMessage, payment.getBankMessage());
    }

    @Test
    void marksWholeBatchUnknownOnFailedHeader() {
        // A failed header decides the whole batch: every payment becomes UNKNOWN with the trimmed
        // code and the message, and tranFlowState 21 is never consulted.
        for (PaymentInfo payment : parse("<retCode> E009 </retCode><retMessage>系统忙</retMessage>"
                + "<tranFlowState>21</tranFlowState>")) {
            assertState(payment, PaymentState.UNKNOWN, "E009", "系统忙");
        }
    }

    @Test
    void mapsTranFlowState() {
        // After a success header, tranFlowState alone picks the state, shown here on the second
        // payment.
        String ok = "<retCode>000000</retCode><chargeFee>5.50</chargeFee><tranFlowState>";
        // 20 gives SUBMITED with the fee in the message, 21 gives FAIL, 99 gives UNKNOWN, and 10,
        // which is none of these, gives SUBMITED with a message of its own.
        assertState(parse(ok + "20</tranFlowState>").get(1), PaymentState.SUBMITED, "20", "交易成功，手续费：5.50。");
        assertState(parse(ok + "21</tranFlowState>").get(1), PaymentState.FAIL, "21", "交易失败");
        assertState(parse(ok + "99</tranFlowState>").get(1), PaymentState.UNKNOWN, "99", "交易未确认");
        assertState(parse(ok + "10</tranFlowState>").get(1), PaymentState.SUBMITED, "10",
                "新疆农信接收了转账请求，请稍后查询状态。");
    }
}
