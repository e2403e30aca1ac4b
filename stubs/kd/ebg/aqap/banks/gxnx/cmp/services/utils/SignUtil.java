/*
 * Stands in for the sibling connector's SignUtil; SignUtils only creates it.
 */
package kd.ebg.aqap.banks.gxnx.cmp.services.utils;

public class SignUtil {
}
