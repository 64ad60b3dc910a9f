package in.cyvadex.daas.fss.spi;

import in.cyvadex.daas.fss.core.FileObject;
import in.cyvadex.daas.fss.core.FileStorage;
import in.cyvadex.daas.fss.core.FileStorageRequest;

import java.io.InputStream;
import java.util.Map;

/**
 * The service to store the file
 */
public interface FileStorageService {

  /**
   * find by given path
   *
   * @param filePath
   * @return
   */
  FileStorage findById(String filePath);

  /**
   * find by given filename
   *
   * @param filename
   * @return
   */
  FileStorage findByFilename(String filename);

  /**
   * Keys and values are left to each implementation; the signature fixes only String keys and
   * Object values.
   */
  Map<String, Object> buildExtraAttributes(FileObject fileObject);

  /**
   * store input stream to the file storage
   *
   * @param inputStream
   * @param fileInfo
   * @return
   */
  FileStorage store(InputStream inputStream, FileStorageRequest fileInfo);

  /**
   * restore input stream to the file storage
   *
   * @param existingId
   * @param inputStream
   * @param fileInfo
   * @return
   */
  FileStorage restore(String existingId, InputStream inputStream, FileStorageRequest fileInfo);

}
