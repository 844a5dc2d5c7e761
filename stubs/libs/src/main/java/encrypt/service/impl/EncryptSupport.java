/*
 * Stand-in for the maker's encrypt library: keeps the address of the key service.
 */
package encrypt.service.impl;

public class EncryptSupport {

    private static volatile String url;

    public static void setUrl(String url) {
        EncryptSupport.url = url;
    }

    public static String getUrl() {
        return url;
    }
}
