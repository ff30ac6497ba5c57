/*
 * Stand-in launcher, not part of the service: starts a real embedded Neo4j 3.5 database with a
 * Bolt connector on 127.0.0.1 (port from the first argument, default 7687), authentication off,
 * and blocks until the process is stopped. Store folder: second argument, default data/neo4j/graph.db.
 */
package stub;

import java.io.File;

import org.neo4j.graphdb.GraphDatabaseService;
import org.neo4j.graphdb.factory.GraphDatabaseFactory;
import org.neo4j.graphdb.factory.GraphDatabaseSettings;
import org.neo4j.kernel.configuration.BoltConnector;

public class Neo4jLauncher {
    public static void main(String[] args) throws InterruptedException {
        String port = args.length > 0 ? args[0] : "7687";
        File store = new File(args.length > 1 ? args[1] : "data/neo4j/graph.db");
        BoltConnector bolt = new BoltConnector("bolt");
        GraphDatabaseService db = new GraphDatabaseFactory()
                .newEmbeddedDatabaseBuilder(store)
                .setConfig(bolt.type, "BOLT")
                .setConfig(bolt.enabled, "true")
                .setConfig(bolt.listen_address, "127.0.0.1:" + port)
                .setConfig(bolt.encryption_level, BoltConnector.EncryptionLevel.DISABLED.name())
                .setConfig(GraphDatabaseSettings.pagecache_memory, "64m")
                .newGraphDatabase();
        Runtime.getRuntime().addShutdownHook(new Thread(db::shutdown));
        System.out.println("Neo4j 3.5 Bolt listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
