/*
 * Lists the encryption kinds, each holding the string code that batch requests pass as their type.
 */
package com.drararix.framework.pt.api.encrypt.domain.cons;

public enum EncryptTypeEnum {
    AES("aes"), DES("des"), RSA("res"), CONFUSE("confuse");
    private String value;

    public String getValue() {
        return value;
    }

    EncryptTypeEnum(String value) {
        this.value = value;
    }

}
