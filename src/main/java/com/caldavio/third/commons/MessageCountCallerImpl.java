/*
 * Specializes HttpAsynCaller for counts by summing each source's Integer into the accumulated one;
 * for example 4 then 7 yields 11.
 */
package com.caldavio.third.commons;

public class MessageCountCallerImpl extends HttpAsynCaller<Integer> {

    public MessageCountCallerImpl() {
        super();
    }

    @Override
    public void mergeValue(InterfaceResult<Integer> cell, InterfaceResult<Integer> result) {
        /*
     * 消息计数聚合：累加各来源的数量
     */
        result.setData(cell.getData() + result.getData());
    }
}
