/*
 * Jasypt StringEncryptor used only for decryption: decrypt logs the incoming text and passes it,
 * with a fixed id argument, to EncryptUtil's RSA decryption. encrypt returns null.
 */
package com.drararix.framework.config.property;

import encrypt.EncryptUtil;
import encrypt.cons.EncryptTypeEnum;

import org.jasypt.encryption.StringEncryptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomizeStringEncryptor implements StringEncryptor {

    private static Logger log =  LoggerFactory.getLogger(CustomizeStringEncryptor.class);

    @Override
    public String encrypt(String message) {
        return null;
    }

    @Override
    public String decrypt(String encryptedMessage) {
        log.info("CustomizeStringEncryptor data: " + encryptedMessage);
        return EncryptUtil.decrypt(-1L, encryptedMessage, EncryptTypeEnum.RSA);
    }
}
