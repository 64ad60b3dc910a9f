package in.cyvadex.daas.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import org.junit.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class ExampleApplicationTest {

    @Test
    public void startsAndAnswersTheFailureMessageList() {
        MongoServer mongoServer = new MongoServer(new MemoryBackend());
        // With no arguments, bind picks a free local port, so parallel runs don't collide with a
        // real MongoDB.
        int mongoPort = mongoServer.bind().getPort();
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class,
                "--server.port=0", "--spring.data.mongodb.port=" + mongoPort)) {
            String port = context.getEnvironment().getProperty("local.server.port");
            ResponseEntity<String> response = new RestTemplate().getForEntity(
                    "http://localhost:" + port + "/api/failureMessages", String.class);
            assertEquals(HttpStatus.OK, response.getStatusCode());
            // A fresh store holds no failure messages, so the count is 0; the body is the failure
            // message.
            assertTrue(response.getBody(), response.getBody().contains("\"totalElements\":0"));
        } finally {
            mongoServer.shutdown();
        }
    }
}
