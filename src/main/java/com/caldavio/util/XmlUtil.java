/*
 * Converts between XML text and objects. dom4j parses text for XPath lookups, and JAXB marshals
 * annotated beans, such as the OA requests, to text and back. Each call parses the text or builds
 * a new JAXBContext, so calls share no state. JAXB failures are rethrown unchecked as
 * IllegalStateException, while dom4j parse errors stay checked for the caller.
 */
package com.caldavio.util;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class XmlUtil {

    /**
     * selectNodes gives a raw list of nodes; the unchecked cast assumes the xpath selects elements
     * only.
     */
    @SuppressWarnings("unchecked")
    public static List<Element> getXpath(String xml, String xpath) throws DocumentException {
        return DocumentHelper.parseText(xml).selectNodes(xpath);
    }

    /**
     * The text of the first node at xpath, or null when there is none.
     */
    public static String getSingleNodeValue(String xml, String xpath) throws DocumentException {
        Node node = DocumentHelper.parseText(xml).selectSingleNode(xpath);
        // For example, /output/data in the OAManager reply gives the JSON text held there.
        return node == null ? null : node.getText();
    }

    /**
     * Marshals a JAXB root element to XML text.
     */
    public static String convertToXml(Object object) {
        try {
            Marshaller marshaller = JAXBContext.newInstance(object.getClass()).createMarshaller();
            // Sets the encoding named in the XML header and used for the output.
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
            StringWriter writer = new StringWriter();
            marshaller.marshal(object, writer);
            return writer.toString();
        } catch (JAXBException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The caller casts the result. The XML root must be one that JAXB maps to clazz, such as
     * OAManagerResponse.
     */
    public static Object convertToJavaBean(String xml, Class<?> clazz) {
        try {
            return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(new StringReader(xml));
        } catch (JAXBException e) {
            throw new IllegalStateException(e);
        }
    }
}
