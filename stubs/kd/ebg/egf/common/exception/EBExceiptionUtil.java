/*
 * Stands in for the host platform's EBExceiptionUtil: serviceException gives an unchecked
 * exception carrying the message, which the caller throws.
 */
package kd.ebg.egf.common.exception;

public class EBExceiptionUtil {
    public static RuntimeException serviceException(String message) {
        return new RuntimeException(message);
    }
}
