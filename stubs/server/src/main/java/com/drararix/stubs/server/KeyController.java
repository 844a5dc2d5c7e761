/*
 * Stand-in for the key service: answers every tenant the RSA key pair kept in <data>/keys/
 * (public.pem, X.509, and private.pem, PKCS#8) as [public, private] Base64.
 */
package com.drararix.stubs.server;

import com.drararix.commons.web.response.Response;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class KeyController {

    @Value("${stub.data-dir:stubs/server/data}")
    private File dataDir;

    @PostMapping({"/encrypt/getKeysByCid", "/data/getKeysBycid"})
    public Response<String[]> keys(@RequestBody Map<String, Object> request) throws IOException {
        System.out.println("key service: keys of cid " + request.get("cid"));
        Response<String[]> response = new Response<>();
        response.setMsg("success");
        response.setData(new String[]{pemBody("public.pem"), pemBody("private.pem")});
        return response;
    }

    private String pemBody(String name) throws IOException {
        return Files.readString(new File(dataDir, "keys/" + name).toPath())
                .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
    }
}
