/*
 * Gson target for the message list reply; its data may be null, which OaClient checks.
 */
package com.caldavio.third.oa.entity;

import com.caldavio.BaseCommon;
import com.caldavio.third.commons.MessageData;

public class OaMessageListResult extends BaseCommon {

    private MessageData data;

    public MessageData getData() {
        return data;
    }

    public void setData(MessageData data) {
        this.data = data;
    }

}
