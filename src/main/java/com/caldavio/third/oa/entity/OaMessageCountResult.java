/*
 * Gson target for the subordinate count reply: BaseCommon fields plus a MessageCountData payload.
 */
package com.caldavio.third.oa.entity;

import com.caldavio.BaseCommon;
import com.caldavio.third.commons.MessageCountData;

public class OaMessageCountResult extends BaseCommon{
    private MessageCountData data;

    public MessageCountData getData() {
        return data;
    }

    public void setData(MessageCountData data) {
        this.data = data;
    }
}
