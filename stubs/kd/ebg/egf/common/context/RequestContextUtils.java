/*
 * Stands in for the host platform's RequestContextUtils: the current request's charset and bank
 * parameters, which the platform (here the example or a test) sets before it calls an impl.
 */
package kd.ebg.egf.common.context;

import java.util.HashMap;
import java.util.Map;

public class RequestContextUtils {
    private static String charset = "UTF-8";
    private static final Map<String, String> bankParameters = new HashMap<>();

    public static String getCharset() {
        return charset;
    }

    public static void setCharset(String value) {
        charset = value;
    }

    public static String getBankParameterValue(String name) {
        return bankParameters.get(name);
    }

    public static void setBankParameterValue(String name, String value) {
        bankParameters.put(name, value);
    }
}
