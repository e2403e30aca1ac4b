/*
 * Stands in for the host platform's StringUtils, handing isEmpty and isNotEmpty on to
 * commons-lang3.
 */
package kd.ebg.egf.common.utils.string;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
