/*
 * Builds the head of a form-style request body. The head is name=value pairs, each followed by "&",
 * so the callers append their own fields directly after it. It carries the enterprise's customer
 * number from the xjnx_custNo bank parameter.
 */
package kd.ebg.aqap.banks.xjnx.dc.service.util;

import kd.ebg.egf.common.context.RequestContextUtils;

public class Packer {
    public static String getHead() {
        return "custNo=" + RequestContextUtils.getBankParameterValue("xjnx_custNo") + "&";
    }
}
