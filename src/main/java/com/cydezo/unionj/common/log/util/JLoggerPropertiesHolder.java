/*
 * Keeps one shared reference to the jlog Properties, so the configurer that loads them and the web
 * service that edits them work on the same object.
 */
package com.cydezo.unionj.common.log.util;

import java.util.Properties;

/**
 * 单例形式缓存jlog配置并提供动态修改LogProperties
 *
 * 
 */
public class JLoggerPropertiesHolder {
    private static JLoggerPropertiesHolder holder;
    private Properties jlogProperties;

    private JLoggerPropertiesHolder() {

    }

    public static JLoggerPropertiesHolder getInstance() {

        // Created on first call.
        if (null == holder) {
            holder = new JLoggerPropertiesHolder();
        }

        return holder;
    }

    public void setJlogProperties(Properties jlogProperties) {
        this.jlogProperties = jlogProperties;
    }

    /**
     * Returns null until a configurer has stored properties.
     */
    public Properties getJlogProperties() {
        return jlogProperties;
    }

}
