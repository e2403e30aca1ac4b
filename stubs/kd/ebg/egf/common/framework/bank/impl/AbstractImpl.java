/*
 * Stands in for the host platform's AbstractImpl, the base of every bank-service impl.
 */
package kd.ebg.egf.common.framework.bank.impl;

public abstract class AbstractImpl {
}
