/*
 * Sends an account-balance query to the bank and turns its XML reply into a single balance record.
 * pack builds the form-style request body from Packer's head text plus the account number.
 * configFactory sends it to the configured base URI plus the action path, with a form-urlencoded
 * header. parse reads the reply root with the request charset. On retCode 000000 it fills the
 * current, available and frozen balances, the currency and the account. Any other code raises a
 * service exception carrying the bank's code and message.
 */
package kd.ebg.aqap.banks.xjnx.dc.service.balance;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.xjnx.dc.service.util.Packer;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class BalanceImpl extends AbstractBalanceImpl implements IBalance {

    @Override
    public String pack(BankBalanceRequest bankBalanceRequest) {
        // The head text is followed directly by "accountNo=<account number>" with no separator, so
        // any joining character has to come from Packer's head.
        return Packer.getHead()
                + "accountNo=" + bankBalanceRequest.getAcnt().getAccNo();
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest rqst, String rspStr) {
        // The same context charset is used to decode the reply XML, so request and reply share one
        // encoding.
        String encoding = RequestContextUtils.getCharset();
        /*根节点：ebank*/
        Element ebank = JDomUtils.string2Root(rspStr, encoding);
        /*银行返回具体错误码：retCode*/
        String retcode = ebank.getChildText("retCode");
        // Only the code 000000 counts as success, with case ignored. Any other code, including a
        // missing retCode (null), falls through to the exception at the end.
        if ("000000".equalsIgnoreCase(retcode)) {
            // Exactly one BalanceInfo is built and wrapped in a one-element list. Its timestamp is
            // the local clock at parse time, not a value from the reply.
            EBBankBalanceResponse balanceRsp = new EBBankBalanceResponse();
            BalanceInfo balanceInfo = new BalanceInfo();
            /*余额：balance*/
            String balance = ebank.getChildText("balance");
            // Current balance is required, so an empty or absent balance aborts. Available and
            // frozen amounts below are optional and are simply left unset when blank.
            if (StringUtils.isEmpty(balance)) {
                throw EBExceiptionUtil.serviceException(ResManager.loadKDString("银行返回余额字段为空", "BalanceImpl_0", "ebg-aqap-banks-xjnx-dc"));
            }
            /*币种: currencyType*/
            String currencyType = ebank.getChildTextTrim("currencyType");
            // The balance text is used untrimmed. Non-numeric text, such as "12.5 " with a
            // trailing space, makes the BigDecimal constructor throw NumberFormatException.
            balanceInfo.setCurrentBalance(new BigDecimal(balance));
            /*有效余额：balanceAvailable*/
            String balanceAvailable = ebank.getChildText("balanceAvailable");
            if (StringUtils.isNotEmpty(balanceAvailable)) {
                // Set only when the bank sends a value, so an absent field stays unset rather than
                // becoming zero.
                balanceInfo.setAvailableBalance(new BigDecimal(balanceAvailable));
            }
            /*冻结金额*/
            String balanceFreeze = ebank.getChildTextTrim("balanceFreeze");
            if (StringUtils.isNotEmpty(balanceFreeze)) {
                balanceInfo.setFreezeBalance(new BigDecimal(balanceFreeze));
            }
            /*当前发布余额时银行的币种*/
            balanceInfo.setBankCurrency(currencyType);
            /*当前发布余额时银行的账号*/
            balanceInfo.setBankAcnt(rqst.getAcnt());
            /*获取当前系统的时间*/
            balanceInfo.setBalanceDateTime(LocalDateTime.now());
            /*存放返回list集合中*/
            balanceRsp.setBalances(Lists.newArrayList(balanceInfo));
            return balanceRsp;
        }
        String retMessage = ebank.getChildText("retMessage");
        // %1$s takes retcode and %2$s takes retMessage; if either is absent it is formatted as
        // "null".
        String resMsg = String.format(ResManager.loadKDString("本次余额查询异常，异常返回码：%1$s，异常信息：%2$s。", "BalanceImpl_1", "ebg-aqap-banks-xjnx-dc"), retcode, retMessage);
        throw EBExceiptionUtil.serviceException(resMsg);
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        // This is the same action name that configFactory appends to the URI path.
        return "YQqryBalancyAction";
    }

    @Override
    public String getBizDesc() {
        return null;
    }
    @Override
    public void configFactory(ConnectionFactory factory){
        /*从参数中获取url地址*/
        String uri = RequestContextUtils.getBankParameterValue("xjnx_uri");
        // The endpoint is the xjnx_uri bank parameter followed by "/YQqryBalancyAction".
        factory.setUri(uri+"/YQqryBalancyAction");
        // Matches the key=value&key=value body that pack produces.
        factory.setHttpHeader("Content-Type","application/x-www-form-urlencoded");
    }
}
