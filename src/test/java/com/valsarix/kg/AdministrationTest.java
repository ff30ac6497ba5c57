/*
 * Walks each admin resource through the HTTP API: it adds rows named with run, reads them back by
 * list, page, search and id, edits them, then deletes them. Assertions pin the refusal messages
 * for taken names and for id -1, and check that empty search text is refused. Several checks rely
 * on pages listing newest first, and on seed rows: the admin account and role 1, named 超级管理员.
 */
package com.valsarix.kg;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.DocumentContext;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Users, roles, rights, departments, majors, logs, data sources, faults and flight data records.
 */
class AdministrationTest extends ApiTestBase {

    /**
     * Returns the id of the first row whose field equals value exactly; value goes inside a quoted
     * JSONPath filter, so it must not contain a single quote, and no match makes get(0) throw.
     */
    private int idOf(DocumentContext list, String field, String value) {
        List<Integer> ids = list.read("$.data[?(@." + field + " == '" + value + "')].id");
        return ids.get(0);
    }

    /**
     * Unchecked read; the list's element type comes from the call site.
     */
    private static List<String> values(DocumentContext answer, String path) {
        return answer.read(path);
    }

    @Test
    void users() throws Exception {
        String a = "ua" + run;
        String b = "ub" + run;
        // Departments 7 and 8 and role 5 are bare filter values; no department or role with those
        // ids is created.
        assertThat(status(post("user/add", "{\"userName\":\"" + a + "\",\"password\":\"p\",\"realName\":\"Ann " + run
                + "\",\"departmentId\":7,\"roleId\":5}"))).isZero();
        assertThat(status(post("user/add", "{\"userName\":\"" + b + "\",\"password\":\"p\",\"realName\":\"Ben " + run
                + "\",\"departmentId\":8,\"roleId\":5}"))).isZero();
        // A taken userName is refused even when nothing else is sent.
        assertThat(post("user/add", "{\"userName\":\"" + a + "\"}").read("$.msg", String.class)).isEqualTo("用户已存在!");

        int idA = idOf(get("user/listAll"), "userName", a);
        // getByName matches on part of the name, so run alone finds both users.
        int idB = idOf(get("user/getByName", "name", run), "userName", b);
        assertThat(values(get("user/getByName", "name", run), "$.data[*].userName")).containsExactlyInAnyOrder(a, b);
        // Empty search text is an error, not a match for everything.
        assertThat(status(get("user/getByName", "name", ""))).isNotZero();
        assertThat(values(get("user/listpage", "page", "1", "size", "2"), "$.data.list[*].userName")).hasSize(2);
        assertThat(values(get("user/listBy", "departmentId", "7", "roleId", "5"), "$.data[*].userName")).contains(a).doesNotContain(b);
        // In searchData, 0 for department or role means no filter; nameType 1 searches realName
        // and nameType 0 searches userName.
        assertThat(values(get("user/searchData", "departmentId", "0", "roleId", "5", "nameType", "1", "name", "Ben " + run,
                "page", "1", "size", "10"), "$.data.list[*].userName")).containsExactly(b);
        assertThat(values(get("user/searchData", "departmentId", "0", "roleId", "0", "nameType", "0", "name", a,
                "page", "1", "size", "10"), "$.data.list[*].userName")).containsExactly(a);
        // Even when filtering on role 1, the admin account is not listed.
        assertThat(values(get("user/searchData", "departmentId", "0", "roleId", "1", "nameType", "0", "page", "1", "size", "1000"),
                "$.data.list[*].userName")).doesNotContain("admin");
        // At least the admin and the two new users.
        assertThat(get("user/getCount").read("$.data", Integer.class)).isGreaterThanOrEqualTo(3);
        // findByUser filters on the fields sent in the body, here department 8 and role 5.
        assertThat(values(post("user/findByUser", "{\"departmentId\":8,\"roleId\":5}"), "$.data[*].userName")).contains(b).doesNotContain(a);

        assertThat(status(post("user/edit", "{\"id\":" + idA + ",\"realName\":\"Changed\"}"))).isZero();
        assertThat(get("user/get", "id", "" + idA).read("$.data.realName", String.class)).isEqualTo("Changed");
        // Unknown id -1 is refused with its own message.
        assertThat(post("user/edit", "{\"id\":-1}").read("$.msg", String.class)).isEqualTo("用户不存在!");
        assertThat(status(post("user/delete", "{\"ids\":[" + idA + "," + idB + "]}"))).isZero();
        // A deleted id reads back as null data.
        assertThat((Object) get("user/get", "id", "" + idA).read("$.data")).isNull();
    }

    @Test
    void rolesHideTheFirstRoleAndRefuseATakenName() throws Exception {
        String name = "r" + run;
        assertThat(status(post("role/add", "{\"roleName\":\"" + name + "\"}"))).isZero();
        assertThat(status(post("role/add", "{\"roleName\":\"" + name + "2\"}"))).isZero();
        // A taken roleName is refused.
        assertThat(post("role/add", "{\"roleName\":\"" + name + "\"}").read("$.msg", String.class)).isEqualTo("角色已存在!");
        int id = idOf(get("role/listAll"), "roleName", name);
        assertThat(values(get("role/listpage", "page", "1", "size", "50"), "$.data.list[*].roleName")).contains(name, name + "2");
        assertThat(values(get("role/searchData", "roleName", name, "page", "1", "size", "10"), "$.data.list[*].roleName"))
                .containsExactlyInAnyOrder(name, name + "2");
        // Empty roleName lists every role except 超级管理员.
        assertThat(values(get("role/searchData", "roleName", "", "page", "1", "size", "1000"), "$.data.list[*].roleName"))
                .contains(name).doesNotContain("超级管理员");
        // Role 1 is also hidden from get by id.
        assertThat((Object) get("role/get", "id", "1").read("$.data")).isNull();
        assertThat(status(post("role/edit", "{\"id\":" + id + ",\"roleName\":\"" + name + "x\"}"))).isZero();
        assertThat(get("role/get", "id", "" + id).read("$.data.roleName", String.class)).isEqualTo(name + "x");
        assertThat(status(post("role/delete", "{\"ids\":[" + id + "]}"))).isZero();
        assertThat((Object) get("role/get", "id", "" + id).read("$.data")).isNull();
    }

    @Test
    void rightsRefuseATakenNameOrPathEachWithItsMessage() throws Exception {
        String name = "right" + run;
        String path = "/api/test/" + run;
        assertThat(status(post("rights/add", "{\"rightsName\":\"" + name + "\",\"rightsPath\":\"" + path + "\"}"))).isZero();
        // The name is checked on its own: a new path does not help a taken name.
        assertThat(post("rights/add", "{\"rightsName\":\"" + name + "\",\"rightsPath\":\"/other" + run + "\"}")
                .read("$.msg", String.class)).isEqualTo("权限已存在!");
        // The path is checked separately, and each refusal has its own message.
        assertThat(post("rights/add", "{\"rightsName\":\"other" + run + "\",\"rightsPath\":\"" + path + "\"}")
                .read("$.msg", String.class)).isEqualTo("路径已存在!");
        // A one-row page holds the newest right, the one just added, as the next line confirms.
        int id = get("rights/listpage", "page", "1", "size", "1").read("$.data.list[0].id");
        assertThat(get("rights/get", "id", "" + id).read("$.data.rightsPath", String.class)).isEqualTo(path);
        assertThat(status(post("rights/edit", "{\"id\":" + id + ",\"remark\":\"r\"}"))).isZero();
        // An unknown right id is refused with its message.
        assertThat(post("rights/edit", "{\"id\":-1}").read("$.msg", String.class)).isEqualTo("权限不存在!");
        assertThat(status(post("rights/delete", "{\"ids\":[" + id + "]}"))).isZero();
    }

    @Test
    void departmentsByTypeParentAndName() throws Exception {
        String name = "dep" + run;
        // Top-level parent with parentId 0 and type 3; its children get types 3 and 4.
        assertThat(status(post("department/add", "{\"departmentName\":\"" + name + "\",\"parentId\":0,\"department_type\":3}"))).isZero();
        int parent = idOf(get("department/getByName", "name", name), "departmentName", name);
        post("department/add", "{\"departmentName\":\"" + name + "a\",\"parentId\":" + parent + ",\"department_type\":3}");
        post("department/add", "{\"departmentName\":\"" + name + "b\",\"parentId\":" + parent + ",\"department_type\":4}");
        // A taken departmentName is refused even with no other fields.
        assertThat(post("department/add", "{\"departmentName\":\"" + name + "\"}").read("$.msg", String.class)).isEqualTo("部门已存在!");

        // listAll filters on both type and parent, so only the type-3 child matches.
        assertThat(values(get("department/listAll", "departmentType", "3", "parentId", "" + parent), "$.data[*].departmentName"))
                .containsExactly(name + "a");
        // The paged list uses the same two filters and finds only the type-4 child.
        assertThat(values(get("department/listpage", "departmentType", "4", "parentId", "" + parent, "page", "1", "size", "5"),
                "$.data.list[*].departmentName")).containsExactly(name + "b");
        // listSub returns the direct children whatever their type.
        assertThat(values(get("department/listSub", "id", "" + parent), "$.data[*].departmentName"))
                .containsExactlyInAnyOrder(name + "a", name + "b");
        assertThat(status(get("department/getByName", "name", ""))).isNotZero();
        assertThat(status(post("department/edit", "{\"id\":" + parent + ",\"departmentName\":\"" + name + "z\"}"))).isZero();
        assertThat(get("department/get", "id", "" + parent).read("$.data.departmentName", String.class)).isEqualTo(name + "z");
        // An unknown department id is refused with its message.
        assertThat(post("department/edit", "{\"id\":-1}").read("$.msg", String.class)).isEqualTo("部门不存在!");
        assertThat(status(post("department/delete", "{\"ids\":[" + parent + "]}"))).isZero();
    }

    @Test
    void majors() throws Exception {
        post("major/add", "{\"major\":\"m" + run + "\"}");
        post("major/add", "{\"major\":\"n" + run + "\"}");
        int id = idOf(get("major/listAll"), "major", "m" + run);
        // Pages list newest first, so n comes before m.
        assertThat(values(get("major/listpage", "page", "1", "size", "2"), "$.data.list[*].major")).containsExactly("n" + run, "m" + run);
        assertThat(status(post("major/edit", "{\"id\":" + id + ",\"major\":\"x" + run + "\"}"))).isZero();
        assertThat(get("major/get", "id", "" + id).read("$.data.major", String.class)).isEqualTo("x" + run);
        // An unknown major id is refused with its own message.
        assertThat(post("major/edit", "{\"id\":-1}").read("$.msg", String.class)).isEqualTo("专业信息不存在!");
        assertThat(status(post("major/delete", "{\"ids\":[" + id + "]}"))).isZero();
    }

    @Test
    void logsFoundByNonNullFieldsAndByRealName() throws Exception {
        String name = "log" + run;
        // Both rows share this realName, so lookups by it see only these two.
        post("log/add", "{\"realName\":\"" + name + "\",\"requestUrl\":\"/a\",\"execStatus\":0}");
        post("log/add", "{\"realName\":\"" + name + "\",\"requestUrl\":\"/b\",\"execStatus\":1}");
        // findByLog matches every field sent: realName plus execStatus 1 leaves only /b.
        assertThat(values(post("log/findByLog", "{\"realName\":\"" + name + "\",\"execStatus\":1}"), "$.data[*].requestUrl"))
                .containsExactly("/b");
        DocumentContext page = get("log/listByName", "realName", name, "page", "1", "size", "10");
        // Newest first: /b, then /a.
        assertThat(values(page, "$.data.list[*].requestUrl")).containsExactly("/b", "/a");
        // Id of the /b row.
        int id = page.read("$.data.list[0].id");
        // The table already holds more than three rows from this test's own calls, so the page is
        // full.
        assertThat(get("log/listpage", "page", "1", "size", "3").read("$.data.list", List.class)).hasSize(3);
        assertThat(status(post("log/edit", "{\"id\":" + id + ",\"arguments\":\"x\"}"))).isZero();
        assertThat(get("log/get", "id", "" + id).read("$.data.arguments", String.class)).isEqualTo("x");
        assertThat(post("log/edit", "{\"id\":-1}").read("$.msg", String.class)).isEqualTo("日志不存在!");
        assertThat(status(post("log/delete", "{\"ids\":[" + id + "]}"))).isZero();
    }

    @Test
    void dataSources() throws Exception {
        post("dataSource/add", "{\"source_name\":\"s" + run + "\",\"source_ip\":\"127.0.0.1\",\"port_number\":1}");
        // The second source is sent with only its name.
        post("dataSource/add", "{\"source_name\":\"t" + run + "\"}");
        int id = idOf(get("dataSource/listAll"), "source_name", "s" + run);
        // Both names contain run.
        assertThat(values(get("dataSource/getByName", "name", run), "$.data[*].source_name")).hasSize(2);
        assertThat(status(get("dataSource/getByName", "name", ""))).isNotZero();
        // Newest first: the t source heads page 1.
        assertThat(get("dataSource/listpage", "page", "1", "size", "1").read("$.data.list[0].source_name", String.class)).isEqualTo("t" + run);
        assertThat(status(post("dataSource/edit", "{\"id\":" + id + ",\"remarks\":\"r\"}"))).isZero();
        assertThat(get("dataSource/get", "id", "" + id).read("$.data.remarks", String.class)).isEqualTo("r");
        // Unknown id -1 gives a nonzero status; the message is not checked.
        assertThat(status(post("dataSource/edit", "{\"id\":-1}"))).isNotZero();
        assertThat(status(post("dataSource/delete", "{\"ids\":[" + id + "]}"))).isZero();
    }

    @Test
    void faults() throws Exception {
        post("fault/add", "{\"fault_name\":\"leak" + run + "\",\"fault_describe\":\"d\"}");
        post("fault/add", "{\"fault_name\":\"drift" + run + "\"}");
        int id = idOf(get("fault/listAll"), "fault_name", "leak" + run);
        // The full leak name finds only that fault.
        assertThat(values(get("fault/getByName", "name", "leak" + run), "$.data[*].fault_name")).containsExactly("leak" + run);
        assertThat(status(get("fault/getByName", "name", ""))).isNotZero();
        // Newest first: drift heads page 1.
        assertThat(get("fault/listpage", "page", "1", "size", "1").read("$.data.list[0].fault_name", String.class)).isEqualTo("drift" + run);
        assertThat(status(post("fault/edit", "{\"id\":" + id + ",\"fault_describe\":\"e\"}"))).isZero();
        assertThat(get("fault/get", "id", "" + id).read("$.data.fault_describe", String.class)).isEqualTo("e");
        // An unknown fault id is refused with its message.
        assertThat(post("fault/edit", "{\"id\":-1}").read("$.msg", String.class)).isEqualTo("故障信息不存在!");
        assertThat(status(post("fault/delete", "{\"ids\":[" + id + "]}"))).isZero();
    }

    @Test
    void flightDataRecords() throws Exception {
        post("flightData/add", "{\"aircraft_type\":\"a" + run + "\",\"aircraft_id\":1,\"file_path\":\"/f\"}");
        // The second record has no file path.
        post("flightData/add", "{\"aircraft_type\":\"b" + run + "\",\"aircraft_id\":2}");
        int id = idOf(get("flightData/listAll"), "aircraft_type", "a" + run);
        // Newest first: record b heads page 1.
        assertThat(get("flightData/listpage", "page", "1", "size", "1").read("$.data.list[0].aircraft_type", String.class)).isEqualTo("b" + run);
        assertThat(status(post("flightData/edit", "{\"id\":" + id + ",\"file_path\":\"/g\"}"))).isZero();
        assertThat(get("flightData/get", "id", "" + id).read("$.data.file_path", String.class)).isEqualTo("/g");
        // Unknown id -1 gives a nonzero status.
        assertThat(status(post("flightData/edit", "{\"id\":-1}"))).isNotZero();
        assertThat(status(post("flightData/delete", "{\"ids\":[" + id + "]}"))).isZero();
    }
}
