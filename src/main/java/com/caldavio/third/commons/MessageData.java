/*
 * Payload for message-list results: a list of Message objects plus totalNumber, the count reported
 * with them, which MessageCallerImpl sums across sources.
 */
package com.caldavio.third.commons;

import com.caldavio.res.message.Message;

import java.io.Serializable;
import java.util.List;

public class MessageData implements Serializable{
	private int totalNumber ;
	/**
	 * The field is package-private, and the two-argument constructor stores the caller's list
	 * itself, so later changes to that list show through here.
	 */
	List<Message> messages ;
	public MessageData() {
		super();
	}

	public MessageData(int totalNumber, List<Message> messages) {
		super();
		this.totalNumber = totalNumber;
		this.messages = messages;
	}
	public List<Message> getMessages() {
		return messages;
	}
	public int getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}

}
