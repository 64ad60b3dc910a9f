/*
 * Blocks after binding, so the in-memory server runs until the process is stopped.
 */
package in.cyvadex.daas.stubs;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stand-in for a MongoDB server: runs the in-memory mongo-java-server on the host and port of the
 * system properties stubs.mongo.host and stubs.mongo.port (localhost:27017 by default). What it
 * stores is lost when it stops.
 */
public class MongoStandIn {

    public static void main(String[] args) throws InterruptedException {
        String host = System.getProperty("stubs.mongo.host", "localhost");
        int port = Integer.parseInt(System.getProperty("stubs.mongo.port", "27017"));
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind(host, port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::shutdown));
        System.out.println(String.format("MongoDB stand-in listening on %s:%d", host, port));
        Thread.currentThread().join();
    }

}
