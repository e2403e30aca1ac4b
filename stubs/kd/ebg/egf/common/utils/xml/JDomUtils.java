/*
 * Stands in for the host platform's JDomUtils: string2Root parses an XML text in the given charset
 * with jdom2 and returns its root element.
 */
package kd.ebg.egf.common.utils.xml;

import java.io.ByteArrayInputStream;

import kd.ebg.egf.common.exception.EBExceiptionUtil;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.InputSource;

public class JDomUtils {
    public static Element string2Root(String xml, String charset) {
        try {
            InputSource source = new InputSource(new ByteArrayInputStream(xml.getBytes(charset)));
            source.setEncoding(charset);
            return new SAXBuilder().build(source).getRootElement();
        } catch (Exception e) {
            throw EBExceiptionUtil.serviceException(e.getMessage());
        }
    }
}
