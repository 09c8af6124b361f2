/*
 * Base of the API tests, running each subclass against the full Spring context through MockMvc.
 * Tests send requests with call, check answers with assertHas, and may prepare rows through the
 * JdbcTemplate. Because assertHas checks only the keys the expected object names, a test states
 * just the parts it cares about.
 */
package com.eltavel.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The program's own context, with MariaDB, Redis and the stand-in of the back-end services up.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTest {

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /** Calls the program; a body is sent as JSON, headers come as name, value pairs. */
    protected JSONObject call(String method, String path, String body, String... headers) throws Exception {
        // MockMvcRequestBuilders.request builds a request for any HTTP method given by name, such
        // as "GET" or "POST".
        MockHttpServletRequestBuilder request = request(HttpMethod.valueOf(method), path);
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(body);
        }
        // Headers are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException at the
        // last name.
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        // The body is read as UTF-8 so Chinese messages compare correctly. An exception from the
        // handler escapes perform wrapped, which the upload test unwraps with getCause.
        String answer = mockMvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(answer);
    }

    /** Every key of expected is in actual with the same value; nested objects are compared the same way. */
    protected static void assertHas(Object expected, Object actual, String where) {
        // Keys present only in actual are ignored, so expected {code:'200'} passes for
        // {code:'200',msg:'x'}.
        if (expected instanceof Map) {
            assertTrue(actual instanceof Map, where + ": not an object: " + actual);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) expected).entrySet()) {
                Map<?, ?> map = (Map<?, ?>) actual;
                assertTrue(map.containsKey(entry.getKey()), where + ": no " + entry.getKey() + " in " + actual);
                assertHas(entry.getValue(), map.get(entry.getKey()), where + "." + entry.getKey());
            }
        } else if (expected instanceof List) {
            // Lists must match in length and then element by element, in order.
            assertEquals(((List<?>) expected).size(), ((List<?>) actual).size(), where + ": " + actual);
            for (int i = 0; i < ((List<?>) expected).size(); i++) {
                assertHas(((List<?>) expected).get(i), ((List<?>) actual).get(i), where + "[" + i + "]");
            }
        } else {
            // Leaves compare as text, so 2 and '2' are equal, and so are null and "null". The
            // where path names the failing spot, as in answer.data.body.current.
            assertEquals(String.valueOf(expected), String.valueOf(actual), where);
        }
    }
}
