/*
 * Spring configuration that registers the beans found in the spiImpl package and turns on Spring
 * Data MongoDB repositories for the repository package.
 */
package in.cyvadex.daas.sbpm.mongodb;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;

@Configuration
@ComponentScan(value = { "in.cyvadex.daas.sbpm.mongodb.spiImpl" })
@EnableMongoRepositories(value = { "in.cyvadex.daas.sbpm.mongodb.repository" })
public class WorkflowMongodbModuleConfiguration {

}
