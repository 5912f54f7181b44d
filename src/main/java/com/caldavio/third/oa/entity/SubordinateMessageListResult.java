/*
 * Gson target for the subordinate list reply; OaClient returns its data unchanged once the
 * BaseCommon check passes.
 */
package com.caldavio.third.oa.entity;

import com.caldavio.BaseCommon;
import com.caldavio.third.commons.SubordinateMessageData;

public class SubordinateMessageListResult extends BaseCommon {

    private SubordinateMessageData data;

    public SubordinateMessageData getData() {
        return data;
    }

    public void setData(SubordinateMessageData data) {
        this.data = data;
    }

}
