/*
 * Spring Boot creates this class as a single component and fills it from the properties under the
 * weixin prefix through the setters. Other beans read the corporate WeChat settings through the
 * getters.
 */
package com.caldavio.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Bound from the weixin.* properties; ageentListUrl holds one %s for the access token.
 */
@Component
@ConfigurationProperties(prefix = "weixin")
public class WeixinProperties {
	private String corpId;
	private String secret;
	private String encodingAesKey;
	/**
	 * Holds a template, so a reader fills it with String.format before use. The binder matches the
	 * property key to this setter's name, so renaming the field changes the expected key.
	 */
	private String ageentListUrl;

	public String getCorpId() {
		return corpId;
	}

	public void setCorpId(String corpId) {
		this.corpId = corpId;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getEncodingAesKey() {
		return encodingAesKey;
	}

	public void setEncodingAesKey(String encodingAesKey) {
		this.encodingAesKey = encodingAesKey;
	}

	public String getAgeentListUrl() {
		return ageentListUrl;
	}

	public void setAgeentListUrl(String ageentListUrl) {
		this.ageentListUrl = ageentListUrl;
	}

}
