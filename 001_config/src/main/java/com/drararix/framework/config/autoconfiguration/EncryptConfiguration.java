/*
 * Reads the encryption service address from Spring properties and, once every singleton exists,
 * passes EncryptSupport the key-lookup URL.
 */
package com.drararix.framework.config.autoconfiguration;

import encrypt.service.impl.EncryptSupport;

import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class EncryptConfiguration implements SmartInitializingSingleton {

    @Value("${encrypt.url:127.0.0.1:8088}")
    private String encryptUrl;

    @Override
    public void afterSingletonsInstantiated() {
        // The property holds only host and port, so the endpoint path is appended here.
        EncryptSupport.setUrl(encryptUrl + "/encrypt/getKeysByCid");
    }
}
