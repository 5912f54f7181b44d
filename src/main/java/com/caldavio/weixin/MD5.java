package com.caldavio.weixin;

import java.nio.charset.StandardCharsets;

import org.springframework.stereotype.Component;
import org.springframework.util.DigestUtils;

/**
 * Hex MD5 of a text, read as UTF-8.
 */
@Component
public class MD5 {

	public String getMD5ofStr(String str) {
		// Gives 32 lowercase hex characters; a null str throws NullPointerException.
		return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8));
	}

	public String toMD5(String str) {
		return getMD5ofStr(str);
	}
}
