/*
 * Declares MyBatis primary-key insert, select, update and delete operations for Token records; the
 * int results of the write methods are affected row counts.
 */
package com.caldavio.mapper.mysqlmapper;

import com.caldavio.entity.mysqlentity.Token;

public interface TokenMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(Token record);

    int insertSelective(Token record);

    Token selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(Token record);

    int updateByPrimaryKey(Token record);
}
