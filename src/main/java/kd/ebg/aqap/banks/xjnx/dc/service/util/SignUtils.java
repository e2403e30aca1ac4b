/*
 * Holds one SignUtil created when the class loads and hands the same instance to every caller
 * through getInstance.
 */
package kd.ebg.aqap.banks.xjnx.dc.service.util;

import kd.ebg.aqap.banks.gxnx.cmp.services.utils.SignUtil;
import kd.ebg.egf.common.framework.bank.impl.AbstractImpl;

public class SignUtils  extends AbstractImpl {
    private static SignUtil instance=new SignUtil();
    public  static  SignUtil getInstance(){
        return instance;
    }
}
