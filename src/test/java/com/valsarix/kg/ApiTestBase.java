/*
 * Drives the service's endpoints for the integration tests through MockMvc and hands back each
 * JSON body as a JsonPath document. get, post and upload put /api/ in front of the path and ask
 * adminToken for a token. They pass the request to call, which uses send to attach the token
 * header and then parses the answer. adminToken logs in as admin through login on first use and
 * keeps that token for every later request. Test classes extend this base and read fields of the
 * answers, such as status, from the returned documents.
 */
package com.valsarix.kg;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Calls the service's endpoints through the whole Spring context (interceptor, log aspect,
 * MariaDB and Neo4j) and reads the JSON answers.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestBase {
    @Autowired
    protected MockMvc mvc;

    /** Unique suffix so that names stay free across runs against the same database. */
    protected final String run = Long.toString(System.nanoTime(), 36);

    /**
     * Static, so one token is shared by every subclass and test instance in the same JVM; it is
     * null until adminToken first runs.
     */
    private static String adminToken;

    protected String adminToken() throws Exception {
        // Logs in only on the first call; later calls reuse the cached token.
        if (adminToken == null) {
            adminToken = login("admin", "admin123").read("$.data.token");
        }
        return adminToken;
    }

    protected DocumentContext login(String userName, String password) throws Exception {
        return call(MockMvcRequestBuilders.post("/api/common/login").param("userName", userName).param("password", password), null);
    }

    protected DocumentContext get(String path, String... params) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.get("/api/" + path);
        // params are read as name/value pairs, so ("page","1","size","1") adds page=1 and size=1;
        // an odd count throws on the missing value.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return call(request, adminToken());
    }

    protected DocumentContext post(String path, String json) throws Exception {
        return call(MockMvcRequestBuilders.post("/api/" + path).contentType(MediaType.APPLICATION_JSON).content(json), adminToken());
    }

    protected DocumentContext upload(String path, String fileName, byte[] content) throws Exception {
        return call(MockMvcRequestBuilders.multipart("/api/" + path).file(new MockMultipartFile("file", fileName, null, content)), adminToken());
    }

    protected DocumentContext call(MockHttpServletRequestBuilder request, String token) throws Exception {
        // The body is decoded as UTF-8 explicitly so that the Chinese messages the tests compare
        // come through intact.
        return JsonPath.parse(send(request, token).getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected MvcResult send(MockHttpServletRequestBuilder request, String token) throws Exception {
        // A null token sends the request with no token header, which is how the tests reach the
        // not-logged-in path.
        if (token != null) {
            request.header("token", token);
        }
        return mvc.perform(request).andReturn();
    }

    protected static int status(DocumentContext answer) {
        return answer.read("$.status", Integer.class);
    }
}
