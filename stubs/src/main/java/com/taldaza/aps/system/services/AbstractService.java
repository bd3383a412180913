/*
 * Stand-in for the host portal framework (not in the repository): base of the Spring-managed
 * services. Spring calls init() once the properties are set.
 */
package com.taldaza.aps.system.services;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractService implements BeanNameAware, BeanFactoryAware, InitializingBean {

	public abstract void init() throws Exception;

	@Override
	public void afterPropertiesSet() throws Exception {
		this.init();
	}

	public String getName() {
		return _name;
	}

	@Override
	public void setBeanName(String name) {
		this._name = name;
	}

	@Override
	public void setBeanFactory(BeanFactory beanFactory) {
		this._beanFactory = beanFactory;
	}

	protected Object getService(String name) {
		return this._beanFactory.getBean(name);
	}

	private String _name;
	private BeanFactory _beanFactory;

}
