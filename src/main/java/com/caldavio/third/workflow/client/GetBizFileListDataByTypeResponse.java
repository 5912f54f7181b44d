package com.caldavio.third.workflow.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="GetBizFileListDataByTypeResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getBizFileListDataByTypeResult"
})
@XmlRootElement(name = "GetBizFileListDataByTypeResponse")
public class GetBizFileListDataByTypeResponse {

    // The element name must match the service's capitalised name exactly, or this field stays
    // null.
    @XmlElement(name = "GetBizFileListDataByTypeResult")
    protected String getBizFileListDataByTypeResult;

    /**
     * Gets the value of the getBizFileListDataByTypeResult property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getGetBizFileListDataByTypeResult() {
        // Holds an escaped XML document as text, not a bound object; WorkFlowClient parses it
        // separately.
        return getBizFileListDataByTypeResult;
    }

    /**
     * Sets the value of the getBizFileListDataByTypeResult property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setGetBizFileListDataByTypeResult(String value) {
        // Used by JAXB when unmarshalling the SOAP reply.
        this.getBizFileListDataByTypeResult = value;
    }

}
