/*
 * Spring binds properties under the url prefix into this bean through its setters, so each field
 * is filled from the matching url.* key. ThirdBeanRegister reads the timeouts, the OA server
 * address and the workflow endpoints from it when it builds the web-service clients.
 */
package com.caldavio.third;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "url")
public class InterfaceUrl {
	private String oakey;
	private String oaServerUrl;

	/**
	 * Both values go unchanged into SimpleClientHttpRequestFactory as milliseconds. Left unset
	 * they stay 0, which HttpURLConnection treats as no timeout.
	 */
	private int oaReadTimeout;
	private int oaConnectTimeout;

	/**
	 * Both flags default to false when no property is set.
	 */
	private boolean oaIsExec;
	private boolean workflowIsExec;

	/**
	 * workflowAsmx becomes WorkFlowClient's asmx URL. workflowActionPrefix serves as both that
	 * client's default URI and its action prefix.
	 */
	private String workflowAsmx;
	private String workflowActionPrefix;

	public String getWorkflowAsmx() {
		return workflowAsmx;
	}

	public String getWorkflowActionPrefix() {
		return workflowActionPrefix;
	}

	public void setWorkflowAsmx(String workflowAsmx) {
		this.workflowAsmx = workflowAsmx;
	}

	public void setWorkflowActionPrefix(String workflowActionPrefix) {
		this.workflowActionPrefix = workflowActionPrefix;
	}

	public String getOakey() {
		return oakey;
	}

	public void setOakey(String oakey) {
		this.oakey = oakey;
	}

	public int getOaReadTimeout() {
		return oaReadTimeout;
	}

	public int getOaConnectTimeout() {
		return oaConnectTimeout;
	}

	public void setOaReadTimeout(int oaReadTimeout) {
		this.oaReadTimeout = oaReadTimeout;
	}

	public void setOaConnectTimeout(int oaConnectTimeout) {
		this.oaConnectTimeout = oaConnectTimeout;
	}

	public String getOaServerUrl() {
		return oaServerUrl;
	}

	public void setOaServerUrl(String oaServerUrl) {
		this.oaServerUrl = oaServerUrl;
	}

	public boolean isOaIsExec() {
		return oaIsExec;
	}

	public boolean isWorkflowIsExec() {
		return workflowIsExec;
	}

	public void setOaIsExec(boolean oaIsExec) {
		this.oaIsExec = oaIsExec;
	}

	public void setWorkflowIsExec(boolean workflowIsExec) {
		this.workflowIsExec = workflowIsExec;
	}

}
