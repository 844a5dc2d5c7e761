/*
 * Stand-in for the maker's encrypt library: the kinds of encryption.
 */
package encrypt.cons;

public enum EncryptTypeEnum {
    RSA
}
