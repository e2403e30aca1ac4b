/*
 * Does the host platform's part for each job of the plug-in: fills the request context from the
 * -Dxjnx_uri, -Dxjnx_custNo and -Dcharset options, creates the real impls and calls them in the
 * platform's order. The bank's replies are read from the files given, in place of the bank.
 */
package kd.ebg.aqap.banks.xjnx.dc.example;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import kd.ebg.aqap.banks.xjnx.dc.service.balance.BalanceImpl;
import kd.ebg.aqap.banks.xjnx.dc.service.detail.TodayDetailImpl;
import kd.ebg.aqap.banks.xjnx.dc.service.util.XJNXTransferParser;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.model.acnt.BankAcnt;

/**
 * Each job method builds its own impl and request, so nothing carries over from one job to
 * another. Only the static request context set in main is shared, and read() and the impls read it
 * when they run.
 */
public class PlatformExample {
    public static void main(String[] args) {
        // The charset is set first because read() decodes every reply file with it. With no
        // -Dcharset the files are read as UTF-8.
        RequestContextUtils.setCharset(System.getProperty("charset", "UTF-8"));
        // A missing -D option gives null from System.getProperty, and that null is stored as the
        // parameter's value without any check here.
        RequestContextUtils.setBankParameterValue("xjnx_uri", System.getProperty("xjnx_uri"));
        RequestContextUtils.setBankParameterValue("xjnx_custNo", System.getProperty("xjnx_custNo"));
        try {
            // The job name and the argument count are checked together. For example, "balance
            // ACCNO" with no reply file falls through to the usage message.
            if (args.length == 3 && "balance".equals(args[0])) {
                balance(args[1], args[2]);
            } else if (args.length >= 6 && "detail".equals(args[0])) {
                // Arguments from the sixth on are the reply files, one per page. LocalDate.parse
                // needs ISO dates in yyyy-MM-dd form, and a DateTimeParseException from a bad date
                // lands in the catch below.
                detail(new BankAcnt(args[1], args[2]), LocalDate.parse(args[3]), LocalDate.parse(args[4]),
                        Arrays.copyOfRange(args, 5, args.length));
            } else if (args.length == 2 && "transfer".equals(args[0])) {
                transfer(args[1]);
            } else {
                System.err.println("usage: balance ACCNO REPLY | detail ACCNO ACCNAME START END REPLY... | transfer REPLY");
                // Exit code 2 marks a usage error, kept apart from 1, which marks a job that
                // threw.
                System.exit(2);
            }
        } catch (Exception e) {
            // Only the exception's message is printed, with no stack trace. An exception without a
            // message prints the word null.
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    /**
     * Follows the platform's order for one query: configure the endpoint, pack and print the body,
     * then parse the reply file as the answer to that body. The account is built with no name.
     */
    private static void balance(String accNo, String reply) throws Exception {
        BalanceImpl impl = new BalanceImpl();
        BankBalanceRequest request = new BankBalanceRequest(new BankAcnt(accNo, null));
        printEndpoint(impl::configFactory);
        System.out.println("body: " + impl.pack(request));
        // parse gets the same request that was packed, and each balance printed takes its account
        // from the parsed result.
        for (BalanceInfo info : impl.parse(request, read(reply)).getBalances()) {
            System.out.println("account " + info.getBankAcnt().getAccNo() + " " + info.getBankCurrency()
                    + " current " + info.getCurrentBalance() + " available " + info.getAvailableBalance()
                    + " frozen " + info.getFreezeBalance());
        }
    }

    /**
     * Pack and parse alternate on one impl, which keeps the paging state between calls. Each pass
     * uses one reply file in order, so a query that spans three pages needs at least three files.
     */
    private static void detail(BankAcnt acnt, LocalDate start, LocalDate end, String[] replies) throws Exception {
        TodayDetailImpl impl = new TodayDetailImpl();
        BankDetailRequest request = new BankDetailRequest(acnt, start, end);
        printEndpoint(impl::configFactory);
        int next = 0;
        // The flag is checked before each request. The loop ends only once a parse has set the
        // last page, or when the files run out.
        while (!impl.isLastPage()) {
            // Running out of files ends the job with exit code 0 rather than an exception. The
            // rows already parsed have been printed by then.
            if (next == replies.length) {
                System.out.println("the reply files ran out before the last page");
                return;
            }
            // The body names the page the impl is on: pageNo=1 at first, then pageNo=2 after a
            // parse that did not reach the last page.
            System.out.println("body: " + impl.pack(request));
            // The index is checked against the array length just above, so the post-increment
            // never reads past the last file.
            for (DetailInfo row : impl.parse(request, read(replies[next++])).getDetails()) {
                System.out.println(row.getTransTime() + " debit " + row.getDebitAmount() + " credit "
                        + row.getCreditAmount() + " balance " + row.getBalance() + " with " + row.getOppAccNo()
                        + " " + row.getOppAccName() + " flow " + row.getBankDetailNo() + " " + row.getExplanation());
            }
        }
    }

    private static void transfer(String reply) throws Exception {
        // Arrays.asList gives a fixed-size list, so parseTransfer can change the two payments in
        // place but cannot add or remove any. The loop then prints four fields of each payment.
        List<PaymentInfo> payments = Arrays.asList(new PaymentInfo(), new PaymentInfo());
        XJNXTransferParser.parseTransfer(payments, read(reply));
        for (int i = 0; i < payments.size(); i++) {
            PaymentInfo payment = payments.get(i);
            System.out.println("payment " + (i + 1) + ": " + payment.getState() + " " + payment.getStateMessage()
                    + ", bank " + payment.getBankStatus() + " " + payment.getBankMessage());
        }
    }

    /**
     * Gives configFactory a fresh factory and prints the URI and headers it set. This shows the
     * endpoint without sending anything.
     */
    private static void printEndpoint(Consumer<ConnectionFactory> configFactory) {
        ConnectionFactory factory = new ConnectionFactory();
        configFactory.accept(factory);
        System.out.println("endpoint: " + factory.getUri() + " " + factory.getHttpHeaders());
    }

    /**
     * Reads the whole file as bytes and decodes them with the charset set in main. A missing file
     * or an unknown charset name throws, and main reports it.
     */
    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(file)), RequestContextUtils.getCharset());
    }
}
