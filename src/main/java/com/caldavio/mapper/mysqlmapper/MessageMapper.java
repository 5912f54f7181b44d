/*
 * Declares MyBatis data-access operations on Message records. It covers primary-key insert,
 * select, update and delete, deletes and updates keyed by a process id with or without a source,
 * and a filtered list query paired with a matching count query. Statements are bound by method
 * name. Methods with several arguments use @Param, so each argument is reachable by that name
 * inside the statement, for example message.someField for the example entity.
 */
package com.caldavio.mapper.mysqlmapper;

import com.caldavio.entity.mysqlentity.Message;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MessageMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(Message record);

    int insertSelective(Message record);

    Message selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(Message record);

    int updateByPrimaryKey(Message record);

    int deleteByProcessId(String processId);
    /**
     * Takes the same filter arguments as getMessageListTotal plus top, so a caller can fetch a
     * list and its total match count with one set of criteria. The two publish-time and two
     * expire-time dates give range bounds alongside the fields of the message example.
     */
    List<Message> getMessageList(@Param("message") Message message,
                                 @Param("startPublishTime") Date startPublishTime,
                                 @Param("endPublishTime") Date endPublishTime,
                                 @Param("startExpireTime") Date startExpireTime,
                                 @Param("endExpireTime") Date endExpireTime,
                                 @Param("top") int top);
    int getMessageListTotal(@Param("message") Message message,
                                  @Param("startPublishTime") Date startPublishTime,
                                  @Param("endPublishTime") Date endPublishTime,
                                  @Param("startExpireTime") Date startExpireTime,
                                  @Param("endExpireTime") Date endExpireTime);
    List<Message> getAll();

    int deleteByProcessIdSource(@Param("processId") String processId, @Param("source") String source);

    /**
     * Like the other write methods here, returns the number of affected rows as MyBatis reports
     * it, so 0 means nothing matched the process id and source.
     */
    int updateRead(@Param("processId") String processId, @Param("source") String source, @Param("isRead") String isRead);

    int updateReceiver(@Param("processId") String processId, @Param("source") String source, @Param("isRead") String isRead, @Param("receiverId") String receiverId);

    int updateMessageType(@Param("processId") String processId,@Param("source") String source,@Param("messageType") String messageType, @Param("modifiedDate") Date modifiedDate);
}
