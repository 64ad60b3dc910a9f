/*
 * Spring configuration that scans the domain package for components and registers one
 * BusinessMessageManager bean, built directly as a BusinessMessageManagerImpl, since core.impl
 * lies outside the scanned package.
 */
package in.cyvadex.daas.bm;

import in.cyvadex.daas.bm.core.BusinessMessageManager;
import in.cyvadex.daas.bm.core.impl.BusinessMessageManagerImpl;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@ComponentScan("in.cyvadex.daas.bm.domain")
@Configuration
public class CoreModuleConfiguration {

    @Bean
    public BusinessMessageManager businessMessageManager() {
        return new BusinessMessageManagerImpl();
    }

}
