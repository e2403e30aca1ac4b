/*
 * Stands in for the host platform's ResManager: loadKDString gives the text in the default
 * language, which is the text itself.
 */
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String key, String project) {
        return text;
    }
}
