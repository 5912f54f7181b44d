/*
 * Stores messages in a local MySQL table through MessageMapper and merges message lists and counts
 * from that table with those of an OA system and a workflow system. sendMessage validates a
 * request and inserts one row per receiver, filling sender and receiver details from cached user
 * lookups. The list and count queries first rewrite AD-account ids in the request into account
 * names on the thread pool. They then submit one CallerTask per source to an HttpAsynCaller and
 * read the combined result back through getFinalValue. Subordinate queries and the old-OA save
 * call OaClient directly.
 */
package com.caldavio.impl;

import com.caldavio.CommonRes;
import com.caldavio.entity.mysqlentity.Message;
import com.caldavio.enums.ErrorCodeEnum;
import com.caldavio.mapper.mysqlmapper.MessageMapper;
import com.caldavio.req.message.AccountTypeInterf;
import com.caldavio.req.message.DeleteMessageReq;
import com.caldavio.req.message.GetMessageCountReq;
import com.caldavio.req.message.GetMessageListReq;
import com.caldavio.req.message.SaveMessageInOldOaReq;
import com.caldavio.req.message.SendMessageReq;
import com.caldavio.req.message.SetMessageStateReq;
import com.caldavio.req.message.SubordinateMessageReq;
import com.caldavio.req.message.UpdateMessageReq;
import com.caldavio.req.message.UpdateMessageTypeReq;
import com.caldavio.req.message.UpdateReceiverMessageReq;
import com.caldavio.req.users.GetByAccountNameReq;
import com.caldavio.req.users.GetByAd;
import com.caldavio.res.message.SubordinateMessage;
import com.caldavio.res.users.UserInfo;
import com.caldavio.service.MessageService;
import com.caldavio.service.UserOrgService;
import com.caldavio.third.InterfaceUrl;
import com.caldavio.third.commons.CallerTask;
import com.caldavio.third.commons.HttpAsynCaller;
import com.caldavio.third.commons.InterfaceResult;
import com.caldavio.third.commons.MessageCallerImpl;
import com.caldavio.third.commons.MessageCountCallerImpl;
import com.caldavio.third.commons.MessageCountData;
import com.caldavio.third.commons.MessageData;
import com.caldavio.third.commons.MessageUtil;
import com.caldavio.third.commons.SubordinateMessageData;
import com.caldavio.third.oa.OaClient;
import com.caldavio.third.oa.entity.CreateOaMessageRequest;
import com.caldavio.third.oa.entity.QueryOaMessageRequest;
import com.caldavio.third.oa.entity.QuerySubordinateRequest;
import com.caldavio.third.workflow.WorkFlowClient;
import com.caldavio.third.workflow.client.GetBizFileListDataByType;
import com.caldavio.util.DaoUtil;
import com.caldavio.util.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class MessageServiceImpl implements MessageService {

	private Logger logger = LoggerFactory.getLogger(MessageServiceImpl.class);

	@Autowired
	private MessageMapper messageMapper;

	@Autowired
	private WorkFlowClient workFlowClient;

	@Autowired
	private OaClient oaClient;
	@Autowired
	private UserOrgService userOrgService;
	@Autowired
	private InterfaceUrl interfaceUrl;

	/**
	 * Runs the ConvertToAccountName lookups in setSenderId and setReceiverId; each caller blocks
	 * on its Future at once, so conversions run one after another.
	 */
	@Autowired
	private ThreadPoolTaskExecutor threadPoolTaskExecutor;


	@Override
	@Transactional
	public CommonRes sendMessage(SendMessageReq req) {
		// A true isMajorCirculated is accepted only for CIRCULATED messages; any other type with
		// the flag set is rejected before anything is written.
		if (!"CIRCULATED".equals(req.getMessageType()) && req.getIsMajorCirculated()) {
			return CommonRes.buildResp(ErrorCodeEnum.INPUT_ERROR, "MessageType!=CIRCULATED时，isMajorCirculated应等于false");
		}
		// The check is a substring test on the literal "DRAFT|APPLY", so "DRAFT" and "APPLY" both
		// match, and messageType must not be null here. isRead is a string, so only the exact text
		// "true" is rejected.
		if ("DRAFT|APPLY".contains(req.getMessageType()) && "true".equals(req.getIsRead())) {
			return CommonRes.buildResp(ErrorCodeEnum.INPUT_ERROR, "MessageType==DRAFT|APPLY时，isRead应等于false");
		}
		if (req.getPublishDate() == null) {
			return CommonRes.buildResp(ErrorCodeEnum.INPUT_ERROR, "publishDate不能为空");
		}
		try {
			// The receiver id is split on a literal pipe, so "u1|u2" yields two rows built from
			// the same request.
			String[] receiverIds = req.getReceiverId().split("\\|");
			for (String receiverId : receiverIds) {
				Message message = new Message();
				// Same-named properties are copied from the request first; the setters below then
				// overwrite the sender, receiver and date fields.
				BeanUtils.copyProperties(req, message);
				// In the adAccount branch both ids in the request are AD accounts. The stored
				// senderId and receiverId become the looked-up account names, and the AD accounts
				// go into their own columns.
				if ("adAccount".equals(req.getAccountType())) {
					message.setReceiverAdAccount(receiverId);

					CommonRes receiverRes = userOrgService.getUserInfoByAdAccountFromCache(receiverId);
					UserInfo receiver = (UserInfo) receiverRes.getData().get("userInfo");
					// A lookup without userInfo is replaced by an empty UserInfo so the getters
					// below do not fail on null; the stored fields then take whatever that empty
					// object returns.
					receiver = receiver == null ? new UserInfo() : receiver;
					CommonRes senderRes = userOrgService.getUserInfoByAdAccountFromCache(req.getSenderId());
					UserInfo sender = (UserInfo) senderRes.getData().get("userInfo");
					sender = sender == null ? new UserInfo() : sender;

					message.setSenderId(sender.getAccountName());
					message.setSenderEmail(sender.getEmail());
					message.setSenderAdAccount(req.getSenderId());
					message.setReceiverId(receiver.getAccountName());
					message.setReceiverEmail(receiver.getEmail());
					message.setReceiverName(receiver.getChsName());
					message.setReceiverAdAccount(receiverId);
				} else {
					// Otherwise the request ids are account names, stored as given, and the AD
					// accounts and contact details are filled from the lookups.
					CommonRes receiverRes = userOrgService.getUserInfoByAccountNameFromCache(receiverId);
					UserInfo receiver = (UserInfo) receiverRes.getData().get("userInfo");
					receiver = receiver == null ? new UserInfo() : receiver;
					CommonRes senderRes = userOrgService.getUserInfoByAccountNameFromCache(req.getSenderId());
					UserInfo sender = (UserInfo) senderRes.getData().get("userInfo");
					sender = sender == null ? new UserInfo() : sender;

					message.setSenderId(req.getSenderId());
					message.setSenderEmail(sender.getEmail());
					message.setSenderAdAccount(sender.getAdAccount());

					message.setReceiverId(receiverId);
					message.setReceiverEmail(receiver.getEmail());
					message.setReceiverName(receiver.getChsName());
					message.setReceiverAdAccount(receiver.getAdAccount());
				}
				message.setDueDate(req.getDueDate());
				message.setFinishDate(req.getFinishDate());
				message.setModifiedDate(req.getModifiedDate());

				messageMapper.insert(message);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// The exception is caught here, so the @Transactional proxy would see a normal return
			// and commit. Marking the status rollback-only undoes every row already inserted by
			// this call, e.g. the first receiver's row when the second fails.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return CommonRes.buildErrorResp();
		}

		return CommonRes.buildSuccessResp();
	}

	@Override
	@Transactional
	public CommonRes deleteMessage(DeleteMessageReq req) {
		logger.info("删除消息");
		// Removes every local row with this processId and source; DaoUtil.validate turns the
		// mapper's result into the response, using DELETE_ERROR on failure.
		return DaoUtil.validate(messageMapper.deleteByProcessIdSource(req.getProcessId(), req.getSource()), ErrorCodeEnum.DELETE_ERROR);
	}

	@Override
	public CommonRes getMessageCount(GetMessageCountReq req) {
		logger.info("消息总数");
		if ("DRAFT|APPLY".contains(req.getMessageType()) && "true".equals(req.getIsRead())) {
			return CommonRes.buildResp(ErrorCodeEnum.INPUT_ERROR, "MessageType==DRAFT|APPLY时，isRead应等于false");
		}
		try {
			// With multi set to false, both calls overwrite the request's ids in place when
			// accountType is adAccount. The local, OA and workflow queries built from req
			// therefore all see account names.
			setReceiverId(req, false);
			setSenderId(req, false);
			InterfaceResult<Integer> interfaceResult = getMessageCountAsy(req);
			String msg = interfaceResult.getMsg();
			// A failed merge still returns the count it carries, under OTHER_SYSTEM_ERROR with the
			// caller's message.
			CommonRes res = interfaceResult.isResult() ?
					CommonRes.buildSuccessResp().addNewData("msgCount", interfaceResult.getData()) :
					CommonRes.buildResp(ErrorCodeEnum.OTHER_SYSTEM_ERROR, msg).addNewData("msgCount", interfaceResult.getData());
			// A successful merge that still carries a message keeps its data but takes the
			// OTHER_SYSTEM_ERROR code and that message.
			if (res.isResult() && StringUtils.isNotBlank(msg)) {
				res.setErrorcode(ErrorCodeEnum.OTHER_SYSTEM_ERROR.getCode());
				res.setMessage(msg);
			}
			return res;
		} catch (Exception e) {
			logger.error("getMessageCount error,{}", e);
			return CommonRes.buildErrorResp();
		}
	}

	@Override
	public CommonRes getMessageList(GetMessageListReq req) {

		logger.info("消息列表");
		if ("DRAFT|APPLY".contains(req.getMessageType()) && "true".equals(req.getIsRead())) {
			return CommonRes.buildResp(ErrorCodeEnum.INPUT_ERROR, "MessageType==DRAFT|APPLY时，isRead应等于false");
		}
		try {
			setReceiverId(req, false);
			setSenderId(req, false);
			//中台消息
			Message mess = new Message();
			BeanUtils.copyProperties(req, mess);
			// The keyword is matched against the title, so it is moved into the title field of the
			// local filter.
			mess.setTitle(req.getKeyword());
			// An empty isRead is cleared to null instead of staying an empty string, so the filter
			// passed to the mapper carries no read-state value.
			if (StringUtils.isEmpty(req.getIsRead())) {
				mess.setIsRead(null);
			}
			// top is the row count up to the end of the requested page; for example pageIndex 2
			// and pageSize 10 give 20. Each source gets this limit, and the page itself is cut
			// later from the merged list.
			int top = req.getPageIndex() * req.getPageSize();
			InterfaceResult<MessageData> interfaceResult = getMessagesAsy(mess, req, top);
			String msg = interfaceResult.getMsg();
			CommonRes res = interfaceResult.isResult() ? CommonRes.buildSuccessResp() : CommonRes.buildResp(ErrorCodeEnum.OTHER_SYSTEM_ERROR, msg);
			if (res.isResult() && StringUtils.isNotBlank(msg)) {
				res.setErrorcode(ErrorCodeEnum.OTHER_SYSTEM_ERROR.getCode());
				res.setMessage(msg);
			}
			MessageData messageData = interfaceResult.getData();
			String taskType = null;
			if (StringUtils.isBlank(req.getTaskType()) && "DONE|TODO".contains(req.getMessageType())) {
				taskType = "WORKFLOW";
			}
			List<com.caldavio.res.message.Message> messages = messageData.getMessages();
			if (!CollectionUtils.isEmpty(messages)) {
				for (com.caldavio.res.message.Message message : messages) {
					if (StringUtils.isNotBlank(taskType)) {
						message.setTaskType(taskType);
					}
				}
			}
			// messages is the same list that was just tagged, so the tags reach the response.
			return res.addNewData("totalNumber", messageData.getTotalNumber()).addNewData("pageIndex", req.getPageIndex()).addNewData("messages", messageData.getMessages());
		} catch (Exception e) {
			logger.error("getMessageList error,{}", e);
			return CommonRes.buildErrorResp();
		}
	}


	@Override
	@Transactional
	public CommonRes setMessageState(SetMessageStateReq req) {
		logger.info("更改消息状态");
		Message message = new Message();
		message.setProcessId(req.getProcessId());
		message.setIsRead(req.isRead());
		// Only processId and isRead are set; the mapper updates every row of the processId and
		// leaves the null fields as they are.
		return DaoUtil.validate(messageMapper.updateByPrimaryKey(message), ErrorCodeEnum.UPDATE_ERROR);
	}

	@Override
	public CommonRes saveMessageInOldOa(SaveMessageInOldOaReq req) {
		// publishDate is required; the remaining fields are copied into a CreateOaMessageRequest
		// and sent to OA's createTransfer. OA's message is passed back when it fails.
		if (req.getPublishDate() == null) {
			return CommonRes.buildResp(ErrorCodeEnum.INPUT_ERROR, "publishDate不能为空");
		}
		CreateOaMessageRequest request = new CreateOaMessageRequest();
		BeanUtils.copyProperties(req, request);
		InterfaceResult result = oaClient.createTransfer(request);
		if (result.isResult()) {
			return CommonRes.buildSuccessResp();
		}
		return CommonRes.buildErrorResp(result.getMsg());
	}

	@Override
	public CommonRes getSubordinateMessageList(SubordinateMessageReq req) {
		try {

			// Subordinate messages come only from OA; the local table and the workflow system are
			// not queried.
			QuerySubordinateRequest mess = new QuerySubordinateRequest();
			BeanUtils.copyProperties(req, mess);
			if (StringUtils.isEmpty(req.getIsRead())) {
				mess.setIsRead(null);
			}
			int top = req.getPageIndex() * req.getPageSize();
			mess.setTop(top);

			//接口查询消息
			InterfaceResult<SubordinateMessageData> interfaceResult = oaClient.querySubordinateList(mess);
			CommonRes res = CommonRes.buildSuccessResp();
			// An OA failure changes the code and message, but any data OA still returned is added
			// below.
			if (!interfaceResult.isResult()) {
				res = CommonRes.buildResp(ErrorCodeEnum.OTHER_SYSTEM_ERROR, interfaceResult.getMsg());
			}
			SubordinateMessageData messageData = interfaceResult.getData();
			if (messageData != null) {
				// OA is asked for up to top rows, and getFinalSubordinateMessages then cuts out
				// the page given by pageIndex and pageSize.
				List<SubordinateMessage> subordinateMessages = MessageUtil.getFinalSubordinateMessages(messageData.getMessages(), req.getPageIndex(), req.getPageSize());
				return res.addNewData("totalNumber", messageData.getTotalNumber()).addNewData("pageIndex", req.getPageIndex()).addNewData("messages", subordinateMessages);
			} else {
				// With no data from OA, the response carries only pageIndex, with no totalNumber
				// or messages.
				return res.addNewData("pageIndex", req.getPageIndex());
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("getMessageList error,{}", e);
			return CommonRes.buildErrorResp();
		}
	}

	@Override
	public CommonRes getSubordinateMessageCount(SubordinateMessageReq req) {
		try {

			QuerySubordinateRequest mess = new QuerySubordinateRequest();
			BeanUtils.copyProperties(req, mess);
			if (StringUtils.isEmpty(req.getIsRead())) {
				mess.setIsRead(null);
			}
			//接口查询消息
			InterfaceResult<MessageCountData> interfaceResult = oaClient.querySubordinateCount(mess);
			CommonRes res = CommonRes.buildSuccessResp();
			if (!interfaceResult.isResult()) {
				res = CommonRes.buildResp(ErrorCodeEnum.OTHER_SYSTEM_ERROR, interfaceResult.getMsg());
			}
			MessageCountData data = interfaceResult.getData();
			if (data != null) {
				return res.addNewData("msgCount", data.getMsgCount());
			} else {
				// A missing count is reported as 0, so callers always receive a msgCount.
				return res.addNewData("msgCount", 0);

			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("getMessageList error,{}", e);
			return CommonRes.buildErrorResp();
		}
	}

	@Override
	@Transactional
	public CommonRes updateMessage(UpdateMessageReq req) {
		// Sets the read flag on rows matching processId and source and reports success whatever
		// number of rows changed.
		messageMapper.updateRead(req.getProcessId(), req.getSource(), req.getIsRead());
		return CommonRes.buildSuccessResp();
	}

	@Override
	@Transactional
	public CommonRes updateMessage(UpdateReceiverMessageReq req) {
		try {
			// Converts an AD-account receiver to an account name first, so the update matches the
			// account name on the rows.
			setReceiverId(req, false);
			messageMapper.updateReceiver(req.getProcessId(), req.getSource(), req.getIsRead(), req.getReceiverId());
		} catch (Exception e) {
			logger.error("更新接收人消息状态出现异常{}", e);
			return CommonRes.buildErrorResp();
		}
		return CommonRes.buildSuccessResp();
	}


	/**
	 * Always submits the local query. The OA task is submitted when source is blank or "oa", and
	 * the workflow task when source is blank or "workflow". Each of those two gets a third
	 * argument computed from the request's type fields.
	 */
	private InterfaceResult<MessageData> getMessagesAsy(Message mess, GetMessageListReq req, int top) throws InterruptedException, ExecutionException {
		HttpAsynCaller<MessageData> caller = new MessageCallerImpl();
		String source = req.getSource();
		//中台系统
		caller.submitTask(new CallerTask<MessageData>() {
			@Override
			public InterfaceResult<MessageData> Action() throws ParseException {
				Date startPublish = req.getStartPublishDate();
				Date endPublish = req.getEndPublishDate();
				Date startDue = req.getStartDueDate();
				Date endDue = req.getEndDueDate();
				// The local total counts all matching rows, while the list is limited by top. Each
				// row is copied into the response Message type.
				int localMsgCount = messageMapper.getMessageListTotal(mess, startPublish, endPublish, startDue, endDue);
				List<Message> messages = messageMapper.getMessageList(mess, startPublish, endPublish, startDue, endDue, top);
				List<com.caldavio.res.message.Message> list = new ArrayList<>();
				for (Message message : messages) {
					com.caldavio.res.message.Message m = new com.caldavio.res.message.Message();
					BeanUtils.copyProperties(message, m);
					list.add(m);
				}
				return InterfaceResult.buildSuccessResult(new MessageData(localMsgCount, list));
			}
		}, "中台系统");
		if (StringUtils.isBlank(source) || StringUtils.isNotBlank(source) && source.equals("oa")) {
			//oa系统
			caller.submitTask(new CallerTask<MessageData>() {
				@Override
				public InterfaceResult<MessageData> Action() {


					QueryOaMessageRequest request = new QueryOaMessageRequest();
					BeanUtils.copyProperties(req, request);
					request.setTop(top);
					return oaClient.queryMessages(request);
				}
			}, "oa系统", isQueryFromOa(req.getMessageType(), req.getTaskType()));
		}
		if (StringUtils.isBlank(source) || StringUtils.isNotBlank(source) && source.equals("workflow")) {
			//workflow系统
			caller.submitTask(new CallerTask<MessageData>() {
				@Override
				public InterfaceResult<MessageData> Action() {


					GetBizFileListDataByType request = new GetBizFileListDataByType();
					BeanUtils.copyProperties(req, request);
					Date startPublish = req.getStartPublishDate();
					Date endPublish = req.getEndPublishDate();
					Date startDue = req.getStartDueDate();
					Date endDue = req.getEndDueDate();
					// Each date bound is formatted to a string only when present, so absent bounds
					// stay unset in the workflow request.
					if (startPublish != null) {
						request.setStartPublishDate(DateUtils.formatDate2String(startPublish));
					}
					if (endPublish != null) {
						request.setEndPublishDate(DateUtils.formatDate2String(endPublish));
					}
					if (startDue != null) {
						request.setStartDueDate(DateUtils.formatDate2String(startDue));
					}
					if (endDue != null) {
						request.setEndDueDate(DateUtils.formatDate2String(endDue));
					}
					request.setTop(top + "");
					InterfaceResult<MessageData> messageDataInterfaceResult = workFlowClient.queryList(request);
					MessageData data = messageDataInterfaceResult.getData();
					// Every message from the workflow system is tagged with source "workflow"
					// before the results are merged.
					if (data != null) {
						List<com.caldavio.res.message.Message> messages = data.getMessages();
						MessageUtil.setSource(messages, "workflow");
						messageDataInterfaceResult.getData().setMessages(messages);
					}
					return messageDataInterfaceResult;
				}
			}, "workflow系统", isQueryFromWorkflow(req.getMessageType(), req.getReceiverId()));
		}
		InterfaceResult<MessageData> finalValue = caller.getFinalValue();
		// A merged result with no data or no messages is returned as it is, with no paging
		// applied.
		if (finalValue.getData() == null || CollectionUtils.isEmpty(finalValue.getData().getMessages())) {
			return finalValue;
		}
		// The merged list holds up to top rows from each source; getFinalMessages reduces it to
		// the one requested page.
		List<com.caldavio.res.message.Message> finalMsgs = MessageUtil.getFinalMessages(finalValue.getData().getMessages(), req.getPageIndex(), req.getPageSize());
		finalValue.getData().setMessages(finalMsgs);
		return finalValue;
	}

	private boolean isQueryFromWorkflow(String messageType, String receiverId) {
		if (interfaceUrl.isWorkflowIsExec() && !StringUtils.isBlank(receiverId) && !StringUtils.isBlank(messageType) && "DONE|TODO|DRAFT|READITEMS".contains(messageType)) {
			return true;
		}
		return false;
	}

	/**
	 * Counts are gathered the same way as in getMessagesAsy, one task per source, and the
	 * combination is left to MessageCountCallerImpl. The local count takes the keyword as a title
	 * filter like the list query, but its isRead value is copied as sent.
	 */
	private InterfaceResult<Integer> getMessageCountAsy(GetMessageCountReq req) throws InterruptedException, ExecutionException {
		HttpAsynCaller<Integer> caller = new MessageCountCallerImpl();
		String source = req.getSource();
		//中台系统
		caller.submitTask(new CallerTask<Integer>() {
			@Override
			public InterfaceResult<Integer> Action() throws ParseException {
				Message message = new Message();
				BeanUtils.copyProperties(req, message);
				message.setTitle(req.getKeyword());
				Date startPublish = req.getStartPublishDate();
				Date endPublish = req.getEndPublishDate();
				Date startDue = req.getStartDueDate();
				Date endDue = req.getEndDueDate();
				int count = messageMapper.getMessageListTotal(message, startPublish, endPublish, startDue, endDue);
				return InterfaceResult.buildSuccessResult(count);
			}
		}, "中台系统");
		if (StringUtils.isBlank(source) || StringUtils.isNotBlank(source) && source.equals("oa")) {
			//oa系统
			caller.submitTask(new CallerTask<Integer>() {
				@Override
				public InterfaceResult<Integer> Action() {


					QueryOaMessageRequest request = new QueryOaMessageRequest();
					BeanUtils.copyProperties(req, request);
					return oaClient.queryMessageCount(request);
				}
			}, "oa平台", isQueryFromOa(req.getMessageType(), req.getTaskType()));
		}
		if (StringUtils.isBlank(source) || StringUtils.isNotBlank(source) && source.equals("workflow")) {
			//workflow系统
			caller.submitTask(new CallerTask<Integer>() {
				@Override
				public InterfaceResult<Integer> Action() {
					GetBizFileListDataByType request = new GetBizFileListDataByType();
					BeanUtils.copyProperties(req, request);
					Date startPublish = req.getStartPublishDate();
					Date endPublish = req.getEndPublishDate();
					Date startDue = req.getStartDueDate();
					Date endDue = req.getEndDueDate();
					if (startPublish != null) {
						request.setStartPublishDate(DateUtils.formatDate2String(startPublish));
					}
					if (endPublish != null) {
						request.setEndPublishDate(DateUtils.formatDate2String(endPublish));
					}
					if (startDue != null) {
						request.setStartDueDate(DateUtils.formatDate2String(startDue));
					}
					if (endDue != null) {
						request.setEndDueDate(DateUtils.formatDate2String(endDue));
					}
					return workFlowClient.queryCount(request);
				}
			}, "workflow平台", isQueryFromWorkflow(req.getMessageType(), req.getReceiverId()));
		}
		return caller.getFinalValue();
	}


	private boolean isQueryFromOa(String messageType, String taskType) {
		if (interfaceUrl.isOaIsExec() && !StringUtils.isBlank(messageType)) {
			if (!"DONE|TODO|CIRCULATED|READITEMS|APPLY".contains(messageType)) {
				return false;
			}
			if (!StringUtils.isBlank(taskType)) {
				return !"DONE|TODO".contains(messageType) || !StringUtils.equals("TASK", taskType);
			}
			return true;
		}
		return false;
	}

	/**
	 * Resolves an AD account to an account name through userOrgService, passing the thread value
	 * as serinum. It returns the accountName entry of the response data, or null when the call
	 * reports failure.
	 */
	class ConvertToAccountName implements Callable<String> {
		private String adAccount;
		private String thread;

		public ConvertToAccountName(String adAccount, String thread) {
			this.adAccount = adAccount;
			this.thread = thread;
		}

		@Override
		public String call() throws Exception {
			GetByAd getByAd = new GetByAd();
			getByAd.setSerinum(thread);
			getByAd.setAdAccount(adAccount);
			CommonRes resp = userOrgService.getAccountName(getByAd);
			if (resp.isResult()) {
				return (String) resp.getData().get("accountName");
			}
			return null;
		}
	}

	/**
	 * The mirror of ConvertToAccountName: it resolves an account name to an AD account through
	 * getAdAccount and returns null when the call reports failure.
	 */
	class ConvertToAdAccount implements Callable<String> {
		private String accountName;
		private String thread;

		public ConvertToAdAccount(String accountName, String thread) {
			this.accountName = accountName;
			this.thread = thread;
		}

		public String getAccountName() {
			return accountName;
		}

		public void setAccountName(String accountName) {
			this.accountName = accountName;
		}

		@Override
		public String call() throws Exception {
			GetByAccountNameReq req = new GetByAccountNameReq();
			req.setSerinum(thread);
			req.setAccountName(accountName);
			CommonRes resp = userOrgService.getAdAccount(req);
			if (resp.isResult()) {
				return (String) resp.getData().get("adAccount");
			}
			return null;
		}
	}

	/**
	 * Acts only when accountType is adAccount and senderId is non-empty, and blocks until the
	 * conversion finishes. With multi false, a non-empty result replaces senderId in the request;
	 * a null or empty result leaves the original id. The converted name, or null, is returned
	 * either way, and a failing lookup surfaces as ExecutionException.
	 */
	public String setSenderId(AccountTypeInterf req, boolean multi) throws ExecutionException, InterruptedException {
		String senderAccountName = null;
		if ("adAccount".equals(req.getAccountType()) && !StringUtils.isEmpty(req.getSenderId())) {
			Future<String> senderResp = threadPoolTaskExecutor.submit(new ConvertToAccountName(req.getSenderId(), req.getSerinum()));
			senderAccountName = senderResp.get();
			if (!StringUtils.isEmpty(senderAccountName) && !multi) {
				req.setSenderId(senderAccountName);
			}
		}
		return senderAccountName;
	}

	/**
	 * Works like setSenderId but on receiverId; the whole id, pipes included, is sent to one
	 * lookup.
	 */
	public String setReceiverId(AccountTypeInterf req, boolean multi) throws ExecutionException, InterruptedException {
		String receiverAccountName = null;
		if ("adAccount".equals(req.getAccountType()) && !StringUtils.isEmpty(req.getReceiverId())) {
			Future<String> receiverResp = threadPoolTaskExecutor.submit(new ConvertToAccountName(req.getReceiverId(), req.getSerinum()));
			receiverAccountName = receiverResp.get();
			if (!StringUtils.isEmpty(receiverAccountName) && !multi) {
				req.setReceiverId(receiverAccountName);
			}
		}
		return receiverAccountName;
	}

	@Override
	public CommonRes updateMessageTypeByProcessIdAndSource(UpdateMessageTypeReq req) {
		String messageType = req.getMessageType();
		String processId = req.getProcessId();
		String source = req.getSource();
		Date modifiedDate = new Date();
		// The modified date is always set to the current time; a count of 0 is reported as
		// NO_DATA, so a missing processId and source pair is not treated as success.
		int status = messageMapper.updateMessageType(processId, source, messageType, modifiedDate);
		if (status == 0) {
			return CommonRes.buildResp(ErrorCodeEnum.NO_DATA, "记录不存在");
		}
		return CommonRes.buildSuccessResp();
	}

}
