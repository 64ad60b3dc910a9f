/*
 * Configures the Mongo-backed business message module for Spring. It scans this package, enables
 * Spring Data repositories under the repository subpackage, and declares the message service, the
 * builder, the batch handler and the request handler. The builder needs a MessageReceiverResolver
 * bean from elsewhere, and the batch handler is built from the service and the builder. Once the
 * fields are injected, the service and batch handler go into the "bm" Edms registry and the
 * request handler goes to the BusinessMessageManager.
 */
package in.cyvadex.daas.bm.support.mongodb;

import in.cyvadex.daas.bm.core.BusinessMessageManager;
import in.cyvadex.daas.bm.core.BusinessMessageRequestHandler;
import in.cyvadex.daas.bm.core.MessageReceiverResolver;
import in.cyvadex.daas.bm.domain.service.BusinessMessageService;
import in.cyvadex.daas.bm.support.mongodb.spiImpl.BusinessMessageBatchHandler;
import in.cyvadex.daas.bm.support.mongodb.spiImpl.BusinessMessageBuilder;
import in.cyvadex.daas.bm.support.mongodb.spiImpl.BusinessMessageRequestMongodbHandler;
import in.cyvadex.daas.bm.support.mongodb.spiImpl.BusinessMessageServiceImpl;
import in.cyvadex.daas.edm.Edms;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;

@Configuration
@ComponentScan({"in.cyvadex.daas.bm.support.mongodb"})
@EnableMongoRepositories(basePackages = {"in.cyvadex.daas.bm.support.mongodb.repository"})
public class MongoModuleConfiguration implements InitializingBean {

    @Autowired
    private BusinessMessageService businessMessageService;

    @Autowired
    private BusinessMessageBatchHandler businessMessageBatchHandler;

    @Autowired
    private BusinessMessageManager businessMessageManager;

    // Static, so the service can be made before this configuration, whose fields need it, however
    // the caller orders the beans.
    @Bean
    public static BusinessMessageService businessMessageService() {
        return new BusinessMessageServiceImpl();
    }

    @Bean
    public BusinessMessageBuilder businessMessageBuilder(MessageReceiverResolver messageReceiverResolver) {
        return new BusinessMessageBuilder(messageReceiverResolver);
    }

    @Bean
    public BusinessMessageBatchHandler businessMessageBatchHandler(BusinessMessageService businessMessageService,
                                                                   BusinessMessageBuilder businessMessageBuilder) {
        return new BusinessMessageBatchHandler(businessMessageService, businessMessageBuilder);
    }

    @Bean
    public BusinessMessageRequestHandler businessMessageRequestMongodbHandler() {
        return new BusinessMessageRequestMongodbHandler();
    }

    // Runs only after the fields are injected, so the "bm" registry receives the
    // container-managed beans under the keys "mongodb/single" and "mongodb/batch".
    @Override
    public void afterPropertiesSet() throws Exception {
        Edms.getEdm("bm").register("mongodb/single", businessMessageService);
        Edms.getEdm("bm").register("mongodb/batch", businessMessageBatchHandler);
        // Calling the @Bean method here goes through Spring's configuration proxy, so the manager
        // gets the container's singleton handler rather than a fresh instance.
        businessMessageManager.register(businessMessageRequestMongodbHandler());
    }

}
