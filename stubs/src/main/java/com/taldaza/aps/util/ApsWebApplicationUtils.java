/*
 * Stand-in for the host portal framework (not in the repository): the Spring beans of the web
 * application, reached from a tag or a request.
 */
package com.taldaza.aps.util;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import org.springframework.web.context.support.WebApplicationContextUtils;

public class ApsWebApplicationUtils {

	public static Object getBean(String beanName, PageContext pageContext) {
		return getBean(beanName, pageContext.getServletContext());
	}

	public static Object getBean(String beanName, HttpServletRequest request) {
		return getBean(beanName, request.getSession().getServletContext());
	}

	public static Object getBean(String beanName, ServletContext servletContext) {
		return WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext).getBean(beanName);
	}

}
