/*
 * Holds the Result and ErrorDescription elements common to the workflow result XML, which both the
 * list bean and the count bean inherit.
 */
package com.caldavio.third.workflow.entity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

@XmlAccessorType(XmlAccessType.FIELD)
public class BaseResultMessage {

    /**
     * Compared with Result by isSuccess.
     */
    private final String successCode = "0";

    @XmlElement(name = "Result")
    private String result;      // 0-操作成功

    /**
     * Free text from the service; WorkFlowClient appends it to its error prefix when isSuccess is
     * false.
     */
    @XmlElement(name = "ErrorDescription")
    private String errorDescription;

    public boolean isSuccess() {
        // Only a Result of exactly "0" counts; an empty or missing Result is a failure.
        return StringUtils.equals(successCode, result);
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getResult() {
        return result;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
