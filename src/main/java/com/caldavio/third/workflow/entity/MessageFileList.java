/*
 * Binds one category of the list reply: its Name and Value attributes and its nested File
 * elements. Each MessageFile reads its details from attributes and from its text content, and
 * ConvertToMessage turns it into a Message with parsed dates. MessageListDataResponse reads these
 * as the Category children of its Count wrapper and converts the files of the first one.
 */
package com.caldavio.third.workflow.entity;

import com.caldavio.res.message.Message;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "File")
public class MessageFileList {
    @XmlAttribute(name = "Name")
    private String name;            //消息类型如：工作区任务

    /**
     * Kept as the raw attribute text; MessageListDataResponse counts the converted files instead
     * of reading it.
     */
    @XmlAttribute(name = "Value")
    private String count;           //消息数量

    /**
     * Each nested File element becomes one MessageFile; null when the category has none.
     */
    @XmlElement(name = "File")
    private List<MessageFile> files;

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFiles(List<MessageFile> files) {
        this.files = files;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public List<MessageFile> getFiles() {
        return files;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class MessageFile {
        @XmlAttribute(name = "SortName")
        private String sortName;

        @XmlAttribute(name = "Title")
        private String title;

        @XmlAttribute(name = "StartTime")
        private String startTime;

        @XmlAttribute(name = "FinishedTime")
        private String finishedTime;

        @XmlAttribute(name = "ModelAlias")
        private String modelAlias;

        @XmlAttribute(name = "InstanceID")
        private String instanceID;

        @XmlAttribute(name = "Org")
        private String org;

        @XmlAttribute(name = "Encrypt")
        private String encrypt;

        //任务名
        @XmlAttribute(name = "ActiveActName")
        private String activeActName;

        /**
         * The element's text content, which ConvertToMessage uses as the message URL.
         */
        @XmlValue
        private String value;

        /**
         * Copies value to the URL, the title, InstanceID to the process id and ActiveActName to
         * the process state. Times are parsed only when not blank, so a blank time leaves that
         * date unset on the Message.
         */
        public Message ConvertToMessage() {
            try {
                Message message = new Message();
                message.setUrl(this.value);
                message.setTitle(this.title);

                if (StringUtils.isNotBlank(this.startTime)) {
                    // The pattern needs slashes between the date parts and a 24-hour time with
                    // seconds; text that doesn't match throws ParseException.
                    Date date = DateUtils.parseDate(this.startTime, "yyyy/MM/dd HH:mm:ss");
                    message.setPublishDate(date);
                }

                if (StringUtils.isNotBlank(this.finishedTime)) {
                    Date date = DateUtils.parseDate(this.finishedTime, "yyyy/MM/dd HH:mm:ss");
                    message.setFinishDate(date);
                }

                message.setProcessId(this.instanceID);
                message.setProcessState(this.activeActName);

                return message;
            } catch (ParseException e) {
                // The exception is not rethrown, so a time that fails to parse reaches the caller
                // only as a null Message, which is added to its list as it is.
                e.printStackTrace();
            }
            return null;
        }

        public String getSortName() {
            return sortName;
        }

        public String getTitle() {
            return title;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getFinishedTime() {
            return finishedTime;
        }

        public String getModelAlias() {
            return modelAlias;
        }

        public String getInstanceID() {
            return instanceID;
        }

        public String getOrg() {
            return org;
        }

        public String getEncrypt() {
            return encrypt;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setFinishedTime(String finishedTime) {
            this.finishedTime = finishedTime;
        }

        public void setModelAlias(String modelAlias) {
            this.modelAlias = modelAlias;
        }

        public void setInstanceID(String instanceID) {
            this.instanceID = instanceID;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public void setEncrypt(String encrypt) {
            this.encrypt = encrypt;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getActiveActName() {
            return activeActName;
        }

        public void setActiveActName(String activeActName) {
            this.activeActName = activeActName;
        }
    }
}
