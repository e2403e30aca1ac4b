/*
 * Reads the common header of a bank reply: the response code from retCode (trimmed) and the
 * message from retMessage.
 */
package kd.ebg.aqap.banks.xjnx.dc.service.util;

import kd.ebg.egf.common.framework.bank.info.BankResponse;

import org.jdom2.Element;

public class Parser {
    public static BankResponse parseHeader(Element root) {
        BankResponse response = new BankResponse();
        response.setResponseCode(root.getChildTextTrim("retCode"));
        response.setResponseMessage(root.getChildText("retMessage"));
        return response;
    }
}
