package com.caldavio.third.workflow.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="top" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="keyword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="senderId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="receiverId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="messageType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="isRead" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="taskType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="startPublishDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="endPublishDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="startDueDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="endDueDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "top",
        "keyword",
        "senderId",
        "receiverId",
        "messageType",
        "isRead",
        "taskType",
        "startPublishDate",
        "endPublishDate",
        "startDueDate",
        "endDueDate"
})
@XmlRootElement(name = "GetBizFileListDataByType")
public class GetBizFileListDataByType {

    // Every field is optional in the schema, so a null field is left out of the request XML.
    protected String top;
    protected String keyword;
    protected String senderId;
    protected String receiverId;
    protected String messageType;
    protected String isRead;
    protected String taskType;
    protected String startPublishDate;
    protected String endPublishDate;
    protected String startDueDate;
    protected String endDueDate;

    /**
     * Gets the value of the top property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTop() {
        // Returns null unless the caller or queryCount has set it.
        return top;
    }

    /**
     * Sets the value of the top property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTop(String value) {
        // queryCount overwrites this with "1" on the same object.
        this.top = value;
    }

    /**
     * Gets the value of the keyword property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getKeyword() {
        // Search keyword sent as-is; null omits it from the request.
        return keyword;
    }

    /**
     * Sets the value of the keyword property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setKeyword(String value) {
        // Stored without trimming or validation.
        this.keyword = value;
    }

    /**
     * Gets the value of the senderId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSenderId() {
        // Returns the sender filter, or null when unset.
        return senderId;
    }

    /**
     * Sets the value of the senderId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSenderId(String value) {
        // Sender filter, passed through unchanged.
        this.senderId = value;
    }

    /**
     * Gets the value of the receiverId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReceiverId() {
        // Returns the receiver filter, or null when unset.
        return receiverId;
    }

    /**
     * Sets the value of the receiverId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReceiverId(String value) {
        // Receiver filter, passed through unchanged.
        this.receiverId = value;
    }

    /**
     * Gets the value of the messageType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMessageType() {
        // Returns the message type filter as given.
        return messageType;
    }

    /**
     * Sets the value of the messageType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMessageType(String value) {
        // Sent as a string; no type values are checked here.
        this.messageType = value;
    }

    /**
     * Gets the value of the isRead property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIsRead() {
        // Kept as a string, not a boolean; the service decides what values it accepts.
        return isRead;
    }

    /**
     * Sets the value of the isRead property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIsRead(String value) {
        // Passed through without conversion.
        this.isRead = value;
    }

    /**
     * Gets the value of the taskType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTaskType() {
        // Returns the task type filter, or null.
        return taskType;
    }

    /**
     * Sets the value of the taskType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTaskType(String value) {
        // Task type filter, passed through unchanged.
        this.taskType = value;
    }

    /**
     * Gets the value of the startPublishDate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getStartPublishDate() {
        // Dates travel as plain strings; no format is enforced on this side.
        return startPublishDate;
    }

    /**
     * Sets the value of the startPublishDate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStartPublishDate(String value) {
        // The caller must supply the format the service expects.
        this.startPublishDate = value;
    }

    /**
     * Gets the value of the endPublishDate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEndPublishDate() {
        // Upper bound of the publish-date range, as a string.
        return endPublishDate;
    }

    /**
     * Sets the value of the endPublishDate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEndPublishDate(String value) {
        // Not checked against startPublishDate.
        this.endPublishDate = value;
    }

    /**
     * Gets the value of the startDueDate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getStartDueDate() {
        // Lower bound of the due-date range, as a string.
        return startDueDate;
    }

    /**
     * Sets the value of the startDueDate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStartDueDate(String value) {
        // Any format check is left to the service.
        this.startDueDate = value;
    }

    /**
     * Gets the value of the endDueDate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEndDueDate() {
        // Upper bound of the due-date range, as a string.
        return endDueDate;
    }

    /**
     * Sets the value of the endDueDate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEndDueDate(String value) {
        // Not checked against startDueDate.
        this.endDueDate = value;
    }

}
