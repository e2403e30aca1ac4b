/*
 * Stands in for the host platform's AbstractBalanceImpl, the base of a bank's balance query.
 */
package kd.ebg.aqap.business.balance.atomic;

import kd.ebg.egf.common.framework.bank.impl.AbstractImpl;

public abstract class AbstractBalanceImpl extends AbstractImpl {
}
