/*
 * Write side of the file-object lookup service: it merges a storage request into an existing
 * record, saves records, deletes one by id and saves a record as history, which the inherited
 * lookup by id then returns.
 */
package in.cyvadex.daas.fss.spi;

import in.cyvadex.daas.fss.core.FileObject;
import in.cyvadex.daas.fss.core.FileObjectHistory;
import in.cyvadex.daas.fss.core.FileStorageRequest;

public interface MutableFileObjectService extends FileObjectService {

  /**
   * merge file information
   *
   * @param request
   * @param existingFile
   * @return
   */
  FileObject merge(FileStorageRequest request, FileObject existingFile);

  FileObject save(FileObject fileObject);

  FileObject deleteById(String id);

  FileObjectHistory saveAsHistory(FileObject fileObject);

}
