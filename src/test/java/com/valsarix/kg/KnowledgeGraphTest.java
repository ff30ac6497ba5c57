/*
 * Exercises the add, edit, delete and query endpoints for aircraft, devices, algorithms,
 * experiments, algorithm calls and movies. After each change it checks that the graph views
 * (findAircraftKg, findExperimentKg and the movie queries) follow the stored rows. Every name
 * carries the run suffix, so name searches match only this test's rows. The helpers add a row
 * through the API and read its id back by name, and values collects every match of a JsonPath as a
 * list.
 */
package com.valsarix.kg;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.valsarix.kg.dao.AlgorithmCall1Dao;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * MariaDB rows and their Neo4j mirror: aircraft, devices, algorithms, experiments, algorithm calls, movies.
 */
class KnowledgeGraphTest extends ApiTestBase {
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private AlgorithmCall1Dao algorithmCall1Dao;

    private static List<Object> values(DocumentContext answer, String path) {
        return answer.read(path);
    }

    /**
     * Takes the id of the first search hit; each caller searches by a name that only the row just
     * added contains.
     */
    private int firstId(DocumentContext answer) {
        return answer.read("$.data[0].id");
    }

    /**
     * Asserts that the add succeeded, then looks the row up by its type to learn the generated id.
     */
    private int addAircraft(String type) throws Exception {
        assertThat(status(post("aircraft/add", "{\"aircraft_type\":\"" + type + "\",\"aircraft_describe\":\"d\"}"))).isZero();
        return firstId(get("aircraft/getByName", "name", type));
    }

    /**
     * links is a raw JSON fragment of parent fields appended to the body; the lookup also filters
     * by deviceType, which is passed as a string.
     */
    private int addDevice(String name, int type, String links) throws Exception {
        assertThat(status(post("device/add", "{\"device_name\":\"" + name + "\",\"device_type\":" + type + "," + links + "}"))).isZero();
        return firstId(get("device/getByName", "name", name, "deviceType", "" + type));
    }

    @Test
    void aircraftRowsAndNodes() throws Exception {
        String type = "ac" + run;
        int id = addAircraft(type);
        addAircraft(type + "b");
        // Adding the same type again is refused with the duplicate message, even without a
        // describe field.
        assertThat(post("aircraft/add", "{\"aircraft_type\":\"" + type + "\"}").read("$.msg", String.class)).isEqualTo("机型已存在!");
        // An empty name search is rejected with a non-zero status instead of listing every row.
        assertThat(status(get("aircraft/getByName", "name", ""))).isNotZero();
        // Page 1 of size 1 holds type+"b", the row added last, so listpage is expected to sort
        // newest first.
        assertThat(get("aircraft/listpage", "page", "1", "size", "1").read("$.data.list[0].aircraft_type", String.class)).isEqualTo(type + "b");
        assertThat(values(get("aircraft/listAll"), "$.data[*].aircraft_type")).contains(type, type + "b");
        // getAircraftByAircraftType takes the row id and returns the graph node, whose name is the
        // aircraft type.
        assertThat(get("aircraft/getAircraftByAircraftType", "id", "" + id).read("$.data.name", String.class)).isEqualTo(type);

        // The edit must reach both stores: the row and the node both show the new type and
        // describe.
        assertThat(status(post("aircraft/edit", "{\"id\":" + id + ",\"aircraft_type\":\"" + type + "x\",\"aircraft_describe\":\"e\"}"))).isZero();
        assertThat(get("aircraft/get", "id", "" + id).read("$.data.aircraft_type", String.class)).isEqualTo(type + "x");
        DocumentContext node = get("aircraft/getAircraftByAircraftType", "id", "" + id);
        assertThat(node.read("$.data.name", String.class)).isEqualTo(type + "x");
        assertThat(node.read("$.data.aircraftDescribe", String.class)).isEqualTo("e");
        assertThat(post("aircraft/edit", "{\"id\":-1}").read("$.msg", String.class)).isEqualTo("信息不存在!");
        assertThat(status(post("aircraft/delete", "{\"ids\":[" + id + "]}"))).isZero();
        // After a delete, get answers with a null data field rather than an error status.
        assertThat((Object) get("aircraft/get", "id", "" + id).read("$.data")).isNull();
    }

    @Test
    void systemsSubsystemsAndDevicesHangUnderTheirAircraft() throws Exception {
        String type = "air" + run;
        int air = addAircraft(type);
        // Each level's link fragment extends the one above, so a device carries the aircraft,
        // system and subsystem ids and names.
        String onAir = "\"aircraft_id\":" + air + ",\"aircraft_type\":\"" + type + "\"";
        // device_type 0, 1 and 2 show up below as the end nodes of AircraftSystemRe,
        // SystemSubsystemRe and SubsystemDeviceRe respectively.
        int sys = addDevice("sys" + run, 0, onAir);
        String onSys = onAir + ",\"syst_id\":" + sys + ",\"syst_name\":\"sys" + run + "\"";
        int sub = addDevice("sub" + run, 1, onSys);
        String onSub = onSys + ",\"subsys_id\":" + sub + ",\"subsys_name\":\"sub" + run + "\"";
        int dev = addDevice("dev" + run, 2, onSub);
        int dev2 = addDevice("dev2" + run, 2, onSub);

        // The graph answer is grouped by relation kind, and each entry holds startNode and endNode
        // maps.
        DocumentContext kg = get("device/findAircraftKg", "name", type);
        assertThat(values(kg, "$.data.AircraftSystemRe[*].endNode.name")).containsExactly("sys" + run);
        assertThat(values(kg, "$.data.SystemSubsystemRe[*].endNode.name")).containsExactly("sub" + run);
        assertThat(values(kg, "$.data.SystemSubsystemRe[*].endNode.syst_name")).containsExactly("sys" + run);
        // Nodes below the system keep the system name of their branch, so both device nodes report
        // sys+run.
        assertThat(values(kg, "$.data.SubsystemDeviceRe[*].endNode.syst_name")).containsOnly("sys" + run);
        assertThat(values(kg, "$.data.SubsystemDeviceRe[*].endNode.name")).containsExactlyInAnyOrder("dev" + run, "dev2" + run);
        assertThat(values(get("device/findAllAircraftSystemRe"), "$.data[*].endNode.name")).contains("sys" + run);

        // getByAir lists every level under the aircraft in creation order, and deviceType narrows
        // the list to one level.
        assertThat(values(get("device/getByAir", "airId", "" + air), "$.data[*].id")).containsExactly(sys, sub, dev, dev2);
        assertThat(values(get("device/getByAir", "airId", "" + air, "deviceType", "1"), "$.data[*].id")).containsExactly(sub);
        // getBySys returns the subsystem and the devices but not the system itself.
        assertThat(values(get("device/getBySys", "sysId", "" + sys), "$.data[*].id")).containsExactly(sub, dev, dev2);
        assertThat(values(get("device/getBySys", "sysId", "" + sys, "deviceType", "2"), "$.data[*].id")).containsExactly(dev, dev2);
        assertThat(values(get("device/getBySubSys", "subSysId", "" + sub), "$.data[*].id")).containsExactly(dev, dev2);
        // The name search matches a substring: run alone finds all four devices and nothing from
        // the aircraft table.
        assertThat(values(get("device/getByName", "name", run), "$.data[*].id")).containsExactly(sys, sub, dev, dev2);
        assertThat(status(get("device/getByName", "name", ""))).isNotZero();
        assertThat(values(get("device/listAll", "deviceType", "1"), "$.data[*].id")).contains(sub).doesNotContain(sys);
        // The newest type 2 device comes first, so dev2 heads page 1.
        assertThat(get("device/listpage", "deviceType", "2", "page", "1", "size", "1").read("$.data.list[0].id", Integer.class)).isEqualTo(dev2);
        assertThat(get("device/get", "id", "" + dev).read("$.data.subsys_name", String.class)).isEqualTo("sub" + run);

        // Renaming dev and deleting dev2 must both reach the graph: only devx remains under the
        // subsystem, still under the same system.
        assertThat(status(post("device/edit", "{\"id\":" + dev + ",\"device_name\":\"devx" + run + "\",\"device_type\":2," + onSub + "}"))).isZero();
        assertThat(status(post("device/delete", "{\"ids\":[" + dev2 + "]}"))).isZero();
        kg = get("device/findAircraftKg", "name", type);
        assertThat(values(kg, "$.data.SubsystemDeviceRe[*].endNode.name")).containsExactly("devx" + run);
        assertThat(values(kg, "$.data.SubsystemDeviceRe[*].endNode.syst_name")).containsExactly("sys" + run);
        assertThat((Object) get("device/get", "id", "" + dev2).read("$.data")).isNull();
        assertThat(post("device/edit", "{\"id\":-1}").read("$.msg", String.class)).isEqualTo("信息不存在!");
        // A device with no type and no parent links is still accepted.
        assertThat(status(post("device/add", "{\"device_name\":\"untyped" + run + "\"}"))).isZero();

        // a second aircraft type is linked to the same system node
        int other = addAircraft("air2" + run);
        // The relation body is built from node maps exactly as the API returned them: the new
        // aircraft's node and the system node from the refreshed graph in kg.
        Map<String, Object> aircraftNode = get("aircraft/getAircraftByAircraftType", "id", "" + other).read("$.data");
        Map<String, Object> systemNode = kg.read("$.data.AircraftSystemRe[0].endNode");
        Map<String, Object> relation = new HashMap<>();
        relation.put("startNode", aircraftNode);
        relation.put("endNode", systemNode);
        relation.put("relation", "包含");
        // After linking, the second aircraft's graph lists the same system, so one system node now
        // hangs under two aircraft.
        assertThat(status(post("device/addAircraftSystemRelation", JsonPath.parse(relation).jsonString()))).isZero();
        assertThat(values(get("device/findAircraftKg", "name", "air2" + run), "$.data.AircraftSystemRe[*].endNode.name"))
                .containsExactly("sys" + run);
    }

    @Test
    void algorithmsExperimentsAndCallsFormTheExperimentGraph() throws Exception {
        // The add's status is not checked here; the name lookup that follows is what shows the row
        // was created.
        post("algorithm/add", "{\"algorithm_type\":\"cnn\",\"algorithm_name\":\"alg" + run + "\",\"create_time\":\"2026-01-01\"}");
        int alg = firstId(get("algorithm/getByName", "name", "alg" + run));
        assertThat(get("algorithm/listpage", "page", "1", "size", "1").read("$.data.list[0].id", Integer.class)).isEqualTo(alg);
        assertThat(values(get("algorithm/listAll"), "$.data[*].id")).contains(alg);
        assertThat(status(get("algorithm/getByName", "name", ""))).isNotZero();
        assertThat(post("algorithm/edit", "{\"id\":-1}").read("$.msg", String.class)).isEqualTo("算法信息不存在!");

        post("experiment/add", "{\"experiment_name\":\"exp" + run + "\",\"data_type\":\"csv\"}");
        int exp = firstId(get("experiment/getByName", "name", "exp" + run));
        assertThat(get("experiment/get", "id", "" + exp).read("$.data.data_type", String.class)).isEqualTo("csv");
        assertThat(get("experiment/listpage", "page", "1", "size", "1").read("$.data.list[0].id", Integer.class)).isEqualTo(exp);
        assertThat(values(get("experiment/listAll"), "$.data[*].id")).contains(exp);
        assertThat(status(get("experiment/getByName", "name", ""))).isNotZero();
        assertThat(post("experiment/edit", "{\"id\":-1,\"experiment_name\":\"x\"}").read("$.msg", String.class)).isEqualTo("信息不存在!");

        // The call links the experiment and the algorithm by their row ids; its predict_results
        // text is what getByResult searches.
        post("algorithmCall/add", "{\"experiment_id\":" + exp + ",\"algorithm_id\":" + alg
                + ",\"predict_results\":\"leak" + run + "\",\"diagnosis_results\":\"seal\"}");
        int call = firstId(get("algorithmCall/getByResult", "name", "leak" + run));
        // Exactly one call is found from each side, since both parents are new in this run.
        assertThat(values(get("algorithmCall/getByAlgorithmId", "id", "" + alg), "$.data[*].id")).containsExactly(call);
        assertThat(values(get("algorithmCall/getByExperimentId", "id", "" + exp), "$.data[*].id")).containsExactly(call);
        assertThat(get("algorithmCall/get", "id", "" + call).read("$.data.diagnosis_results", String.class)).isEqualTo("seal");
        assertThat(get("algorithmCall/listpage", "page", "1", "size", "1").read("$.data.list[0].id", Integer.class)).isEqualTo(call);
        assertThat(values(get("algorithmCall/listAll"), "$.data[*].id")).contains(call);
        assertThat(status(get("algorithmCall/getByResult", "name", ""))).isNotZero();

        // These edits send only the id and the changed field, and the call edit also leaves out
        // algorithm_id.
        post("algorithm/edit", "{\"id\":" + alg + ",\"algorithm_name\":\"algx" + run + "\"}");
        post("experiment/edit", "{\"id\":" + exp + ",\"experiment_name\":\"expx" + run + "\"}");
        post("algorithmCall/edit", "{\"id\":" + call + ",\"experiment_id\":" + exp + ",\"predict_results\":\"ok" + run + "\"}");
        assertThat(post("algorithmCall/edit", "{\"id\":-1}").read("$.msg", String.class)).isEqualTo("算法记录不存在!");
        // The experiment graph chains experiment to algorithm and algorithm to call result, and
        // both nodes carry the edited names.
        DocumentContext kg = get("algorithmCall/findExperimentKg", "experimentId", "" + exp);
        assertThat(values(kg, "$.data.ExperimentAlgorithmRe[*].startNode.name")).containsExactly("expx" + run);
        assertThat(values(kg, "$.data.ExperimentAlgorithmRe[*].relation")).containsExactly("调用");
        assertThat(values(kg, "$.data.AlgorithmResultsRe[*].startNode.name")).containsExactly("algx" + run);
        assertThat(values(kg, "$.data.AlgorithmResultsRe[*].endNode.name")).containsExactly("ok" + run);
        // fields an edit leaves out keep their stored values in the nodes too
        assertThat(values(kg, "$.data.ExperimentAlgorithmRe[*].startNode.data_type")).containsExactly("csv");
        assertThat(values(kg, "$.data.AlgorithmResultsRe[*].startNode.algorithmType")).containsExactly("cnn");
        assertThat(values(kg, "$.data.AlgorithmResultsRe[*].endNode.diagnosis_results")).containsExactly("seal");
        // deleteNR is called on the DAO directly with the call's row id; afterwards the graph has
        // no AlgorithmResultsRe entries, while the rows remain.
        algorithmCall1Dao.deleteNR(call);
        assertThat(values(get("algorithmCall/findExperimentKg", "experimentId", "" + exp), "$.data.AlgorithmResultsRe")).isEmpty();

        // deleteExperiment takes the graph node id read from the start node, not the experiment's
        // row id.
        long node = kg.read("$.data.ExperimentAlgorithmRe[0].startNode.id", Long.class);
        assertThat(status(get("experiment/deleteExperiment", "id", "" + node))).isZero();
        // The experiment node is gone from the graph, while its row and the call row are still
        // there to be deleted through the API.
        assertThat(values(get("algorithmCall/findExperimentKg", "experimentId", "" + exp), "$.data.ExperimentAlgorithmRe")).isEmpty();
        assertThat(status(post("algorithmCall/delete", "{\"ids\":[" + call + "]}"))).isZero();
        assertThat(status(post("experiment/delete", "{\"ids\":[" + exp + "]}"))).isZero();
        assertThat(status(post("algorithm/delete", "{\"ids\":[" + alg + "]}"))).isZero();
        assertThat((Object) get("algorithm/get", "id", "" + alg).read("$.data")).isNull();
    }

    @Test
    void rowsWithoutANodeAreEditedAlone() throws Exception {
        // Each entry holds a table suffix, the text column to set, and the success message that
        // table's edit endpoint returns.
        String[][] rows = {{"aircraft", "aircraft_type", "信息修改成功"}, {"algorithm", "algorithm_name", "算法信息修改成功"},
                {"experiment", "experiment_name", "信息修改成功"}, {"device", "device_name", "信息修改成功"},
                {"algorithm_call", "predict_results", "算法记录修改成功"}};
        for (String[] row : rows) {
            // Rows are inserted with SQL, so no add endpoint runs for them, yet the edit must
            // still succeed and write the column.
            jdbc.update("INSERT INTO t_" + row[0] + " (" + row[1] + ") VALUES (?)", "bare" + run);
            // MAX(id) picks the row just inserted; this holds only while nothing else inserts into
            // the table at the same time.
            int id = jdbc.queryForObject("SELECT MAX(id) FROM t_" + row[0], Integer.class);
            // Only algorithm_call has an endpoint path that differs from its table suffix.
            String path = row[0].equals("algorithm_call") ? "algorithmCall" : row[0];
            DocumentContext edit = post(path + "/edit", "{\"id\":" + id + ",\"" + row[1] + "\":\"edited" + run + "\"}");
            assertThat(edit.read("$.msg", String.class)).isEqualTo(row[2]);
            assertThat(jdbc.queryForObject("SELECT " + row[1] + " FROM t_" + row[0] + " WHERE id = ?", String.class, id))
                    .isEqualTo("edited" + run);
        }
    }

    @Test
    void movieGraph() throws Exception {
        // The status of these three posts is not checked; the reads that follow show what they
        // created.
        post("movie/addMovie", "{\"title\":\"m" + run + "\"}");
        post("movie/addPerson", "{\"name\":\"p" + run + "\"}");
        // The relation names its own person q and movie n, separate from the m and p added above;
        // both show up in the reads below.
        post("movie/addRelation", "{\"startNode\":{\"name\":\"q" + run + "\"},\"endNode\":{\"title\":\"n" + run + "\"},\"relation\":\"acted\"}");
        // movies answers with a bare JSON array of titles rather than the status/data wrapper, so
        // the body is parsed here at the root.
        List<String> titles = JsonPath.parse(send(MockMvcRequestBuilders.get("/api/movie/movies"), adminToken())
                .getResponse().getContentAsString(StandardCharsets.UTF_8)).read("$");
        assertThat(titles).contains("m" + run, "n" + run);

        // getMovieByTitle1 searches relations by the person's name; the first hit gives the
        // relation, movie and person ids.
        DocumentContext relations = get("movie/getMovieByTitle1", "name", "q" + run);
        assertThat(values(relations, "$.data[*].endNode.title")).containsExactly("n" + run);
        long relation = relations.read("$.data[0].id", Long.class);
        long movie = relations.read("$.data[0].endNode.id", Long.class);
        long person = relations.read("$.data[0].startNode.id", Long.class);
        assertThat(get("movie/getMovieById", "id", "" + movie).read("$.data.title", String.class)).isEqualTo("n" + run);
        assertThat(get("movie/getPersonById", "id", "" + person).read("$.data.name", String.class)).isEqualTo("q" + run);
        // getMovieByTitle with the person's name finds nothing.
        assertThat(values(get("movie/getMovieByTitle", "name", "q" + run), "$.data")).isEmpty();

        // The relation id travels in the query string, with an empty JSON body.
        assertThat(status(post("movie/deleteRelation?id=" + relation, ""))).isZero();
        assertThat(values(get("movie/getMovieByTitle1", "name", "q" + run), "$.data")).isEmpty();
        get("movie/deleteMovie", "id", "" + movie);
        get("movie/deletePerson", "id", "" + person);
        // The delete answers are not checked; these null lookups show that both nodes are gone.
        assertThat((Object) get("movie/getMovieById", "id", "" + movie).read("$.data")).isNull();
        assertThat((Object) get("movie/getPersonById", "id", "" + person).read("$.data")).isNull();
    }
}
