/*
 * Registers a Spring bean named glusterfsStorage that supplies FileStorageImpl as the FileStorage
 * implementation.
 */
package in.cyvadex.daas.fss.glusterfs;

import in.cyvadex.daas.fss.core.FileStorage;
import in.cyvadex.daas.fss.glusterfs.impl.FileStorageImpl;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class GlusterfsAutoConfiguration {

  /**
   * the glusterfs implementation.
   */
  @Bean(name = "glusterfsStorage")
  public FileStorage fileStorage() {
    // Injection points can request this instance by the bean name glusterfsStorage when other
    // FileStorage beans exist.
    FileStorageImpl fileStorage = new FileStorageImpl();
    return fileStorage;
  }

}
