/*
 * Every five minutes, starting at startup, builds a new WeChat Work client from the configured
 * corp id, secret and AES key, and publishes it and an access token through static volatile
 * fields. The token is cached in the database row with primary key 1: a missing row triggers a
 * fetch and insert, an unexpired row is reused, and an expired row triggers a fetch and update.
 */
package com.caldavio.weixin;

import com.caldavio.config.WeixinProperties;
import com.caldavio.entity.mysqlentity.Token;
import com.caldavio.mapper.mysqlmapper.TokenMapper;

import java.io.File;

import me.chanjar.weixin.common.exception.WxErrorException;
import me.chanjar.weixin.cp.api.WxCpInMemoryConfigStorage;
import me.chanjar.weixin.cp.api.WxCpService;
import me.chanjar.weixin.cp.api.WxCpServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class WeiXinConfig {

	/**
	 * The expiry saved to the database is computed locally as fetch time plus this constant.
	 */
	private static final int EXPIRE_MILLIS = 60 * 1000 * 120; // token有效期，两小时（毫秒）
	/**
	 * Stays null until a run reaches one of the token assignments below.
	 */
	private static volatile String token;
	@Autowired
	private TokenMapper tokenMapper;
	@Autowired
	private WeixinProperties wxProperties;

	@Scheduled(initialDelay = 0, fixedRate = 300000) // 创建一个定时任务，每隔5分钟执行一次
	public void init() {
		// Locks this bean instance; the static fields it writes are volatile, so the getters,
		// which read them without the lock, see the latest values.
		synchronized (this) {
			logger.info("初始化weixin config");
			String wxCorpID = wxProperties.getCorpId(); // 企业id
			String wxSecret = wxProperties.getSecret(); // 应用凭证密钥
			String wxEncodingAESKey = wxProperties.getEncodingAesKey(); // 微信回调解密所需 key
			WxCpInMemoryConfigStorage wxCpConfigStorage = new WxCpInMemoryConfigStorage();
			wxCpConfigStorage.setCorpId(wxCorpID);
			wxCpConfigStorage.setCorpSecret(wxSecret);
			wxCpConfigStorage.setAesKey(wxEncodingAESKey);
			File tmpDir = new File("/tmp/weixin/"); // 设置临时文件存储目录
			try {
				logger.info("微信临时目录是否存在:" + tmpDir.exists());
				if (!tmpDir.exists()) {
					logger.info("创建微信临时目录");
					tmpDir.mkdirs();
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			wxCpConfigStorage.setTmpDirFile(tmpDir);
			// Each run replaces the published client, so callers that kept the previous reference
			// go on using the old instance.
			wxCpService = new WxCpServiceImpl();
			wxCpService.setWxCpConfigStorage(wxCpConfigStorage);
			try {
				Token storedToken = tokenMapper.selectByPrimaryKey(1); // 数据库中存有主键为1的token数据
				logger.info("数据库中是否存在微信token:" + (storedToken != null));
				if (storedToken == null) {
					// Passing true forces a fresh token from the server instead of the client's
					// own cache.
					token = wxCpService.getAccessToken(true);
					storedToken = new Token();
					storedToken.setId(1);
					storedToken.setExpireTime(System.currentTimeMillis() + EXPIRE_MILLIS);
					storedToken.setToken(token);
					tokenMapper.insert(storedToken);
				} else if (storedToken.getExpireTime() > System.currentTimeMillis()) { // 判断token有效期
					token = storedToken.getToken();
				} else {
					logger.info(" weixin TOKEN过期");
					token = wxCpService.getAccessToken(true);
					storedToken = new Token();
					storedToken.setId(1);
					storedToken.setExpireTime(System.currentTimeMillis() + EXPIRE_MILLIS);
					storedToken.setToken(token);
					tokenMapper.updateByPrimaryKey(storedToken);
				}
				wxCpConfigStorage.setToken(token);
				logger.info("微信token已设置");
			} catch (WxErrorException e) {
				logger.error("获取微信token出错", e);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns null until the first scheduled run has set it.
	 */
	public static WxCpService getWxCpService() {
		return wxCpService;
	}

	public static String getToken() {
		return token;
	}

	private static volatile WxCpService wxCpService;
	private final Logger logger = LoggerFactory.getLogger(WeiXinConfig.class);

}
