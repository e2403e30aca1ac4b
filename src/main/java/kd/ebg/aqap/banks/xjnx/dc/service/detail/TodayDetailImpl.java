/*
 * Queries an account's transactions between two dates one page at a time and maps each returned
 * row to a DetailInfo. pack sends the account, the formatted begin and end dates and the current
 * page number. parse first updates the paging state from turnPageTotalNum, then checks retCode and
 * converts the rows. The page number and last-page flag are held by the base class through
 * getCurrentPage, setCurrentPage and setLastPage. Because parse advances the page that the next
 * pack sends, each pack must be followed by the parse of its reply. isSupportPage reports paging
 * as supported, and configFactory targets YQqryHostDetailAction with form encoding.
 */
package kd.ebg.aqap.banks.xjnx.dc.service.detail;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.xjnx.dc.service.util.Packer;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.atomic.IHisDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.framework.match.MatchRule;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.LocalDateUtil;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class TodayDetailImpl extends AbstractDetailImpl implements IDetail, IHisDetail {
    /*每次查询显示的信息条数*/
    private static final int turnPageShowNum = 10;

    @Override
    public String pack(BankDetailRequest rqst) {
        String currentPage = getCurrentPage();
        // A page of "0" is treated as unset and replaced with "1". The body below reads the page
        // again, so the first request always asks for page 1.
        if ("0".equals(currentPage)) {
            setCurrentPage("1");
        }
        return Packer.getHead()
                + "accountNo=" + rqst.getAcnt().getAccNo()
                + "&beginDate=" + LocalDateUtil.formatDate(rqst.getStartDate())
                + "&endDate=" + LocalDateUtil.formatDate(rqst.getEndDate())
                + "&pageNo=" + getCurrentPage();
    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest rqst, String rspStr) {
        // Paging starts as last page, and a missing total keeps it that way. The branch below
        // otherwise sets the flag explicitly.
        setLastPage(true);
        List<DetailInfo> detailList = new ArrayList<>(16);
        /*根节点：ebank*/
        Element ebank = JDomUtils.string2Root(rspStr, RequestContextUtils.getCharset());
        /*总条数*/
        String total = ebank.getChildTextTrim("turnPageTotalNum");
        if (StringUtils.isEmpty(total)) {
            setLastPage(true);
        } else {
            // A non-numeric total makes parseInt throw NumberFormatException.
            int turnPageTotalNum = Integer.parseInt(total);
            int pageNo = Integer.parseInt(getCurrentPage());
            // For example, with a total of 25, page 2 gives 20 < 25, so it is not last and page 3
            // is next. Page 3 gives 30 >= 25, so it is last. With a total of 20, page 2 gives 20
            // >= 20 and paging stops.
            if (pageNo * turnPageShowNum >= turnPageTotalNum) {
                setLastPage(true);
            } else {
                setLastPage(false);
                // The next pack call sends this incremented page number.
                setCurrentPage(pageNo + 1);
            }
        }
        //解析输出参数：retcode
        String retCode = ebank.getChildTextTrim("retCode");
        // Paging has already been updated at this point. The code DPS942 returns an empty result
        // instead of an error, while any code other than 000000 throws with the bank's retMessage.
        if ("DPS942".equals(retCode)) {
            return new EBBankDetailResponse(detailList);
        } else if (!"000000".equals(retCode)) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("明细查询异常 :%s", "TodayDetailImpl_0", "ebg-aqap-banks-xjnx-dc"), ebank.getChildText("retMessage")));
        }
        /*交易list列表*/
        Element listElement = ebank.getChild("list");
        // Transactions are the row children of the list element; an empty list yields an empty
        // response.
        List<Element> list = listElement.getChildren("row");
        if (list.size() == 0) {
            return new EBBankDetailResponse(detailList);
        }
        // Account number and name come from the request rather than the row, so every detail
        // carries the queried account.
        for (Element row : list) {
            //创建DetailInfo实体,封装实体类
            DetailInfo detail = new DetailInfo();
            /*记账账号(表头的账号)*/
            detail.setAccNo(rqst.getAcnt().getAccNo());
            /*账户名称(同上为表头的)*/
            detail.setAccName(rqst.getAcnt().getAccName());
            /*币种 currencyType*/
            detail.setCurrency(row.getChildTextTrim("currencyType"));
            /*对方账号 opponencyAccount*/
            detail.setOppAccNo(row.getChildTextTrim("opponencyAccount"));
            /*对方户名 opponencyacctName*/
            detail.setOppAccName(row.getChildTextTrim("opponencyacctName"));
            /*交易时间transferDate*/
            String transferDate = row.getChildTextTrim("transferDate");
            // The full date-time is parsed from transferDate, and the transaction date is then
            // derived from it on the next lines.
            LocalDateTime transTime = LocalDateUtil.parseDateTime(transferDate);
            detail.setTransTime(transTime);
            detail.setTransDate(detail.getTransTime().toLocalDate());
            /*交易金额*/
            String tranAmt = row.getChildTextTrim("tranAmt");
            /*交易借贷标志：debitCreditCode   C：贷 D：借*/
            String debitCreditCode = row.getChildTextTrim("debitCreditCode");
            /*贷方为收款为借方为付款*/
            if ("C".equals(debitCreditCode)) {
                // Flag C puts tranAmt in credit and zero in debit, and D does the reverse. Any
                // other flag leaves both amounts unset.
                detail.setCreditAmount(new BigDecimal(tranAmt));
                detail.setDebitAmount(BigDecimal.ZERO);
            } else if ("D".equals(debitCreditCode)) {
                detail.setCreditAmount(BigDecimal.ZERO);
                detail.setDebitAmount(new BigDecimal(tranAmt));
            }
            /*交易完成余额：balance*/
            String balance = row.getChildTextTrim("balance");
            // The running balance is optional and is left unset when blank.
            if (StringUtils.isNotEmpty(balance)) {
                detail.setBalance(new BigDecimal(balance));
            }
            /*交易流水号*/
            String transferFlowNo = row.getChildTextTrim("transferFlowNo");
            detail.setBankDetailNo(transferFlowNo);
            /*备注：remark*/
            String remark = row.getChildTextTrim("remark");
            detail.setExplanation(remark);
            // The whole row element is also kept as structured JSON through MatchRule, alongside
            // the mapped fields.
            String jsonStr = MatchRule.getInstance().getDetailJsonWithStructuredData(row);
            detail.setJsonMap(jsonStr);
            detailList.add(detail);
        }
        return new EBBankDetailResponse(detailList);
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        // This is the same action name that configFactory appends to the URI.
        return "YQqryHostDetailAction";
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    @Override
    public boolean isSupportPage() {
        // Declaring paging as supported is what gives the page handling in pack and parse its
        // purpose.
        return true;
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        /*从参数中获取url地址*/
        String uri = RequestContextUtils.getBankParameterValue("xjnx_uri");
        factory.setUri(uri + "/YQqryHostDetailAction");
        factory.setHttpHeader("Content-Type", "application/x-www-form-urlencoded");
    }
}
