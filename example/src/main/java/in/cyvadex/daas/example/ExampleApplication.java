/*
 * Runs the application with two beans that turn caller input into User objects. The resolver hands
 * each target value to the visitor, and the parser builds one User for each part of the pattern.
 * User's trimmed id serves as its id, name and username.
 */
package in.cyvadex.daas.example;

import in.cyvadex.daas.bm.CoreModuleConfiguration;
import in.cyvadex.daas.bm.core.MessageReceiver;
import in.cyvadex.daas.bm.core.MessageReceiverResolver;
import in.cyvadex.daas.bm.support.mongodb.MongoModuleConfiguration;
import in.cyvadex.daas.sbpm.core.model.Participant;
import in.cyvadex.daas.sbpm.core.spi.ParticipantParser;
import in.cyvadex.daas.sbpm.mongodb.WorkflowMongodbModuleConfiguration;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

/**
 * Loads the business message and workflow parts on MongoDB, and supplies what a caller hands in:
 * every value of a message target, and every comma-separated name of a participant pattern, is one
 * user.
 */
@SpringBootApplication
@Import({CoreModuleConfiguration.class, MongoModuleConfiguration.class, WorkflowMongodbModuleConfiguration.class})
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Bean
    public MessageReceiverResolver messageReceiverResolver() {
        // Nothing is visited when the resolver is called; each call of the returned lambda visits
        // one User per value, in order, so duplicate values give duplicate visits.
        return target -> visitor -> Arrays.stream(target.getValues()).forEach(id -> visitor.visit(new User(id)));
    }

    @Bean
    public ParticipantParser<Participant> participantParser() {
        // String.split drops trailing empty parts, so "a, b," gives two Users, "a" and "b", while
        // "a,,b" gives one with an empty id.
        return pattern -> Arrays.stream(pattern.split(",")).map(User::new).collect(Collectors.toList());
    }

    static class User implements MessageReceiver, Participant {

        private final String id;

        User(String id) {
            // Trimming makes " b" equal to "b"; a null id throws here.
            this.id = id.trim();
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getType() {
            return "user";
        }

        @Override
        public String getName() {
            return id;
        }

        @Override
        public String getUsername() {
            return id;
        }
    }
}
