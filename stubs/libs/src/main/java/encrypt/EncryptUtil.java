/*
 * Stand-in for the maker's encrypt library: fetches a tenant's RSA key pair from the key service
 * (POST {"cid": n}, answer Response<String[]> of Base64 public and private keys) and decrypts
 * Base64 text with the private key (PKCS#1 v1.5 padding).
 */
package encrypt;

import com.drararix.commons.util.JsonUtil;
import com.drararix.commons.web.response.Response;

import encrypt.cons.EncryptTypeEnum;
import encrypt.service.impl.EncryptSupport;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

public class EncryptUtil {

    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();

    public static String decrypt(Long cid, String data, EncryptTypeEnum type) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(EncryptSupport.getUrl()))
                    .timeout(Duration.ofSeconds(10))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(JsonUtil.toJson(Map.of("cid", cid))))
                    .build();
            String body = CLIENT.send(request, HttpResponse.BodyHandlers.ofString()).body();
            Response<?> keys = JsonUtil.toObj(body, Response.class);
            if (!keys.isSuccess() || !(keys.getData() instanceof List) || ((List<?>) keys.getData()).size() < 2) {
                throw new IllegalStateException("no keys for cid " + cid + ": " + body);
            }
            String privateKeyText = (String) ((List<?>) keys.getData()).get(1);
            PrivateKey privateKey = KeyFactory.getInstance(type.name())
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKeyText)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.trim())), StandardCharsets.UTF_8);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (Exception e) {
            throw new IllegalStateException("decrypt failed: " + e.getMessage(), e);
        }
    }
}
