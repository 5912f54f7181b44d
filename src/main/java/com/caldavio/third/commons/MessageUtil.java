/*
 * Sorts message lists newest first by publish date and cuts out one page, with a parallel version
 * for SubordinateMessage, plus a helper that stamps a source on every message. Sorting happens in
 * place on the caller's list, so the caller sees the reordered list afterwards.
 */
package com.caldavio.third.commons;

import com.caldavio.res.message.Message;
import com.caldavio.res.message.SubordinateMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  消息分页处理
 */
public class MessageUtil {
	private static Logger logger = LoggerFactory.getLogger(MessageUtil.class);
	/**
	 * Returns null, not an empty list, for null or empty input. pageIndex is 1-based and must be
	 * at least 1. With pageIndex 2 and pageSize 10 on 25 messages, start is 10 and end is 20; on
	 * 15 messages the page holds items 10 to 14.
	 */
	public static List<Message> getFinalMessages(List<Message> messages,int pageIndex,int pageSize){
		if(CollectionUtils.isEmpty(messages)) return null;
		try {
			Collections.sort(messages, new Comparator<Message>() {
				@Override
				public int compare(Message o1, Message o2) {
					// Messages without a publish date sort before all dated ones, and dated ones
					// are ordered latest first by comparing o2 to o1.
					if(o1.getPublishDate() == null && o2.getPublishDate() == null){
						return 0;
					}
					if(o1.getPublishDate() == null){
						return -1;
					}
					if(o2.getPublishDate() == null){
						return 1;
					}
					return o2.getPublishDate().compareTo(o1.getPublishDate());
				}
			});
		} catch (Exception e) {
			// A sort failure is only logged, and paging continues on the list in whatever order it
			// was left.
			logger.error("排序错误 {}",e);
		}
		// start skips the earlier pages. end is capped at the list size, so the last page may be
		// short, and a start past the end gives an empty list.
		int start = (pageIndex-1)*pageSize;
		int end = Math.min(start+pageSize, messages.size());
		List<Message> returnMsg=new ArrayList<Message>(pageSize);
		for (int i = start; i < end; i++) {
			returnMsg.add(messages.get(i));
		}
		return returnMsg;
	}

    /**
     * Applies the same null return, ordering and paging rules as getFinalMessages to
     * SubordinateMessage.
     */
    public static List<SubordinateMessage> getFinalSubordinateMessages(List<SubordinateMessage> messages, int pageIndex, int pageSize) {
        if(CollectionUtils.isEmpty(messages)) return null;

        try {
            Collections.sort(messages, new Comparator<SubordinateMessage>() {
                @Override
                public int compare(SubordinateMessage o1, SubordinateMessage o2) {
                    if(o1.getPublishDate() == null && o2.getPublishDate() == null){
                        return 0;
                    }
                    if(o1.getPublishDate() == null){
                        return -1;
                    }
                    if(o2.getPublishDate() == null){
                        return 1;
                    }
                    return o2.getPublishDate().compareTo(o1.getPublishDate());
                }
            });
        } catch (Exception e) {
            logger.error("排序错误 {}",e);
        }
        int start = (pageIndex-1) * pageSize;
        int end = Math.min(start+pageSize, messages.size());
        List<SubordinateMessage> returnMsg = new ArrayList<SubordinateMessage>(pageSize);
        for (int i = start; i < end; i++) {
            returnMsg.add(messages.get(i));
        }
        return returnMsg;
    }

	/**
	 * Overwrites the source on every message in place and does nothing for a null or empty list.
	 */
	public static void setSource(List<Message> list, String source) {
		if(CollectionUtils.isEmpty(list))return;
		for (Message message : list) {
			message.setSource(source);
		}
	}
}
