/*
 * Exercises login, logout, the per-request token and rights checks, and the operation log through
 * the HTTP API, using the ApiTestBase helpers to send requests and read the status in the body.
 * The tests depend on seed data: admin/admin123 as user 1 with role 1, and t_rights rows for
 * /api/major/listAll and /api/fault/listAll. User and role names end in run, and lookups filter on
 * those names. LogService and plain SQL reach rows that the API does not expose.
 */
package com.valsarix.kg;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.jayway.jsonpath.DocumentContext;
import com.valsarix.kg.constant.ErrorCode;
import com.valsarix.kg.entity.LogEntity;
import com.valsarix.kg.service.LogService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Log in and out, the token and rights check on every request, and the operation log.
 */
class AccountsAndRightsTest extends ApiTestBase {
    /**
     * Read directly to find the log row written for each call.
     */
    @Autowired
    private LogService logService;
    /**
     * Plain SQL for steps the API does not offer: reading a right's id, nulling img and deleting a
     * rights row.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Adds a user with password pw, a real name of R plus the user name, department 0 and the
     * given role, then takes the id of findByUser's first match; isEnable 0 lets the user log in,
     * 1 blocks it.
     */
    private int addUser(String userName, int roleId, int isEnable) throws Exception {
        post("user/add", "{\"userName\":\"" + userName + "\",\"password\":\"pw\",\"realName\":\"R " + userName
                + "\",\"departmentId\":0,\"roleId\":" + roleId + ",\"isEnable\":" + isEnable + "}");
        return post("user/findByUser", "{\"userName\":\"" + userName + "\"}").read("$.data[0].id");
    }

    /**
     * Answers the HTTP status of a GET under /api/, not the status field of the JSON body.
     */
    private int statusOf(String path, String token) throws Exception {
        return send(MockMvcRequestBuilders.get("/api/" + path), token).getResponse().getStatus();
    }

    /**
     * Takes the last row findByLog returns for that exact URL, which the assertions treat as the
     * call just made; with no row, get(-1) throws.
     */
    private LogEntity lastLog(String url) {
        LogEntity filter = new LogEntity();
        filter.setRequestUrl(url);
        List<LogEntity> logs = logService.findByLog(filter).getData();
        return logs.get(logs.size() - 1);
    }

    @Test
    void loginAnswersATokenThatOtherEndpointsAcceptAndLogoutAnswers() throws Exception {
        DocumentContext login = login("admin", "admin123");
        assertThat(login.read("$.data.id", Integer.class)).isEqualTo(1);
        assertThat(login.read("$.data.userName", String.class)).isEqualTo("admin");
        assertThat(login.read("$.data.realName", String.class)).isEqualTo("超级管理员");
        assertThat(login.read("$.data.role", Integer.class)).isEqualTo(1);
        String token = login.read("$.data.token");
        // The same token then passes a plain call and logout, which names the user through the id
        // parameter.
        assertThat(status(call(MockMvcRequestBuilders.post("/api/common/statusTest"), token))).isZero();
        assertThat(status(call(MockMvcRequestBuilders.post("/api/common/logout").param("id", "1"), token))).isZero();
        // a stale, unreadable token header does not stop a new login
        assertThat(call(MockMvcRequestBuilders.post("/api/common/login").param("userName", "admin").param("password", "admin123"),
                "not-a-jwt").read("$.data.id", Integer.class)).isEqualTo(1);
        // the answers allow any origin, but without credentials
        MockHttpServletResponse crossOrigin = send(MockMvcRequestBuilders.get("/api/user/listAll").header("Origin", "http://client.example"), token)
                .getResponse();
        assertThat(crossOrigin.getHeader("Access-Control-Allow-Origin")).isEqualTo("*");
        assertThat(crossOrigin.getHeader("Access-Control-Allow-Credentials")).isNull();
    }

    @Test
    void loginRefusesWrongPasswordUnknownAndDisabledUsersAndEmptyFields() throws Exception {
        String name = "off" + run;
        addUser(name, 1, 1);
        // A disabled user with a wrong password gets a password error, and only the right password
        // shows that it is disabled, so the password is checked before the enabled flag.
        assertThat(status(login(name, "wrong"))).isEqualTo(ErrorCode.RET_PASSWORD_ERROR.code);
        assertThat(status(login("nobody" + run, "pw"))).isEqualTo(ErrorCode.RET_ACCOUNT_ERROR_NO_USER.code);
        assertThat(status(login(name, "pw"))).isEqualTo(ErrorCode.RET_ACCOUNT_NOT_ENABLE.code);
        // Empty name and password give a parameter error with null data, not a no-such-user
        // answer.
        DocumentContext empty = login("", "");
        assertThat(status(empty)).isEqualTo(ErrorCode.RET_PARAMETER_ERROR.code);
        assertThat((Object) empty.read("$.data")).isNull();
    }

    @Test
    void requestsWithoutABadOrAnOrphanTokenAreRefused() throws Exception {
        // A missing header and the literal text undefined both count as not logged in; unreadable
        // text is a token error instead.
        assertThat(status(call(MockMvcRequestBuilders.get("/api/user/listAll"), null)))
                .isEqualTo(ErrorCode.RET_NO_LOGIN.code);
        assertThat(status(call(MockMvcRequestBuilders.get("/api/user/listAll"), "undefined")))
                .isEqualTo(ErrorCode.RET_NO_LOGIN.code);
        assertThat(status(call(MockMvcRequestBuilders.get("/api/user/listAll"), "not-a-jwt")))
                .isEqualTo(ErrorCode.RET_ACCOUNT_ERROR_TOKEN.code);
        String name = "gone" + run;
        // Role 1 and enabled, so only the token decides the calls below.
        int id = addUser(name, 1, 0);
        // This token is later cut after its last dot, leaving header and payload with an empty
        // signature, and is reused once the user is deleted.
        String token = login(name, "pw").read("$.data.token");
        // a token whose signature was cut off is not taken
        assertThat(status(call(MockMvcRequestBuilders.get("/api/user/listAll"), token.substring(0, token.lastIndexOf('.') + 1))))
                .isEqualTo(ErrorCode.RET_ACCOUNT_ERROR_TOKEN.code);
        // a user row without an image name is deleted too
        jdbc.update("UPDATE t_user SET img = NULL WHERE id = ?", id);
        // Deleting while the token is still held leaves a correctly signed token for a user that
        // no longer exists.
        post("user/delete", "{\"ids\":[" + id + "]}");
        assertThat(status(call(MockMvcRequestBuilders.get("/api/user/listAll"), token)))
                .isEqualTo(ErrorCode.RET_ACCOUNT_ERROR_NO_USER.code);
    }

    @Test
    void aUserPassesOnlyWhereItsRoleHoldsTheRightOfThePath() throws Exception {
        String roleName = "role" + run;
        // A new role starts with no rights.
        post("role/add", "{\"roleName\":\"" + roleName + "\"}");
        // Searched by its unique name, so the first hit is the new role.
        int roleId = get("role/searchData", "roleName", roleName, "page", "1", "size", "5").read("$.data.list[0].id");
        String name = "user" + run;
        addUser(name, roleId, 0);
        String token = login(name, "pw").read("$.data.token");
        // Relies on a seeded right for that path.
        int rightId = jdbc.queryForObject("SELECT id FROM t_rights WHERE rights_path = '/api/major/listAll'", Integer.class);

        // Without the right, the HTTP status itself is 401.
        assertThat(statusOf("major/listAll", token)).isEqualTo(401);
        assertThat(status(post("role/addRights", "{\"id\":" + roleId + ",\"ids\":[" + rightId + "]}"))).isZero();
        assertThat(statusOf("major/listAll", token)).isEqualTo(200);
        // isHave marks the rights the role holds, and only the granted one is marked.
        assertThat(get("rights/listByRole", "roleId", "" + roleId).read("$.data[?(@.isHave == 1)].id", List.class))
                .containsExactly(rightId);
        assertThat(status(post("role/deleteRights", "{\"id\":" + roleId + ",\"ids\":[" + rightId + "]}"))).isZero();
        assertThat(status(call(MockMvcRequestBuilders.get("/api/major/listAll"), token)))
                .isEqualTo(ErrorCode.RET_PERMISSION_DENIED.code);
        // The admin's role still reaches user/listAll.
        assertThat(statusOf("user/listAll", adminToken())).isEqualTo(200);

        // a path with no right recorded passes
        jdbc.update("DELETE FROM t_rights WHERE rights_path = '/api/fault/listAll'");
        // Same role with no rights, but the path now has no rights row.
        assertThat(statusOf("fault/listAll", token)).isEqualTo(200);
    }

    @Test
    void everyLoggedCallLeavesARowWithItsUserRightAndStatus() throws Exception {
        String name = "longname" + run;
        int id = addUser(name, 1, 0);
        // a token header of "undefined" on the login call counts as no token
        call(MockMvcRequestBuilders.post("/api/common/login").param("userName", name).param("password", "pw"), "undefined");
        // The login row names the user found by userName, with that name as its arguments and a
        // success status.
        LogEntity log = lastLog("/api/common/login");
        assertThat(log.getUserId()).isEqualTo(id);
        assertThat(log.getRealName()).isEqualTo("R " + name);
        assertThat(log.getArguments()).isEqualTo(name);
        assertThat(log.getRequestDescription()).isEqualTo("通用接口,登陆");
        assertThat(log.getExecStatus()).isZero();
        assertThat(log.getBeginTime()).isNotEmpty();
        assertThat(log.getFinishTime()).isNotEmpty();

        // A login with an unknown name still leaves a row, with placeholder user fields and a
        // failed status.
        login("unknownuser" + run, "pw");
        log = lastLog("/api/common/login");
        assertThat(log.getUserId()).isEqualTo(-1);
        assertThat(log.getRealName()).isEqualTo("无用户");
        assertThat(log.getExecStatus()).isEqualTo(1);

        // Editing a missing id fails, yet the row names the admin who sent the call and MockMvc's
        // loopback address.
        post("user/edit", "{\"id\":-5}");
        log = lastLog("/api/user/edit");
        assertThat(log.getUserId()).isEqualTo(1);
        assertThat(log.getUserIp()).isEqualTo("127.0.0.1");
        assertThat(log.getExecStatus()).isEqualTo(1);

        // a call that fails inside reaches the client as an error, and is logged as failed
        StringBuilder tooLong = new StringBuilder();
        // 100 characters are more than the user_name column holds, so the database refuses the
        // insert.
        for (int i = 0; i < 100; i++) {
            tooLong.append('u');
        }
        assertThatThrownBy(() -> post("user/add", "{\"userName\":\"" + tooLong + "\",\"password\":\"pw\"}"))
                .hasMessageContaining("Data too long");
        assertThat(lastLog("/api/user/add").getExecStatus()).isEqualTo(1);
        // a search text with an unclosed bracket is logged as it is
        assertThat(status(get("user/getByName", "name", "a[" + run))).isZero();
        assertThat(lastLog("/api/user/getByName").getArguments()).isEqualTo("a[" + run);
    }
}
