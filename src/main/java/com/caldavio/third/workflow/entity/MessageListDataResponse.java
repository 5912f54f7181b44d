/*
 * Reads the list reply: a ResultMessage whose Count wrapper holds Category elements, each parsed
 * as a MessageFileList. convertToMessage builds MessageData from the files of the first category
 * only.
 */
package com.caldavio.third.workflow.entity;

import com.caldavio.res.message.Message;
import com.caldavio.third.commons.MessageData;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.collections.CollectionUtils;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ResultMessage")
public class MessageListDataResponse extends BaseResultMessage {

    /**
     * Each Category inside the Count wrapper becomes one MessageFileList.
     */
    @XmlElementWrapper(name = "Count")
    @XmlElement(name = "Category")
    private List<MessageFileList> messageFileList;

    /**
     * Returns null when there is no category or the first has no files, and later categories are
     * ignored. Otherwise the total is the number of converted files, null entries from failed date
     * parsing included, so three files give 3 whatever the Value attribute says.
     */
    public MessageData convertToMessage() {
        if (CollectionUtils.isEmpty(messageFileList)) {
            return null;
        }

        MessageFileList listObject = messageFileList.get(0);
        if (listObject != null && !CollectionUtils.isEmpty(listObject.getFiles())) {
            List<Message> messages = new ArrayList<Message>();
            for (MessageFileList.MessageFile messageFile : listObject.getFiles()) {
                messages.add(messageFile.ConvertToMessage());
            }

            MessageData data = new MessageData();
            data.setTotalNumber(messages.size());
            data.setMessages(messages);
            return data;
        }

        return null;
    }

    public void setMessageFileList(List<MessageFileList> messageFileList) {
        this.messageFileList = messageFileList;
    }

    public List<MessageFileList> getMessageFileList() {
        return this.messageFileList;
    }
}
