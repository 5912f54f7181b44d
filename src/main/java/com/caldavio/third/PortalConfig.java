/*
 * Holds the single portal annouceMentUrl setting, which Spring binds from properties under the
 * portal prefix through the setter; it stays null if no such property exists.
 */
package com.caldavio.third;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "portal")
public class PortalConfig {
	private String annouceMentUrl;

	public String getAnnouceMentUrl() {
		return annouceMentUrl;
	}

	public void setAnnouceMentUrl(String annouceMentUrl) {
		this.annouceMentUrl = annouceMentUrl;
	}

}
