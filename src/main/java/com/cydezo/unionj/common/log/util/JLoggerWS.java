/*
 * Web service that reads or changes single keys of the shared jlog Properties at runtime.
 */
package com.cydezo.unionj.common.log.util;

import com.cydezo.common.logger.JLogger;

import java.util.Properties;

import javax.jws.WebMethod;
import javax.jws.WebService;

/**
 * JLoggerWS提供webservice形式的jlog运行时动态配置
 *
 * 
 */
@WebService
public class JLoggerWS {
    @WebMethod
    public boolean changeJLoggerProeperties(String key, String value) {
        // Before logging is initialized the holder returns null, so both methods throw
        // NullPointerException.
        Properties jlogProperties = JLoggerPropertiesHolder.getInstance().getJlogProperties();

        // Only keys already present can be changed; new keys get false. Otherwise the result is
        // what JLogger.reconfigure returns, and the shared Properties keeps the new value either
        // way.
        if (jlogProperties.containsKey(key)) {
            jlogProperties.setProperty(key, value);
            return JLogger.reconfigure(jlogProperties);
        }
        return false;
    }

    @WebMethod
    public String getJLoggerProperties(String key) {
        Properties jlogProperties = JLoggerPropertiesHolder.getInstance().getJlogProperties();

        return jlogProperties.getProperty(key);
    }
}
