package in.cyvadex.daas.fss.spi;

import in.cyvadex.daas.fss.core.FileObject;
import in.cyvadex.daas.fss.core.FileObjectHistory;

import java.util.List;

/**
 * Read-only queries; merge, save and delete are declared in MutableFileObjectService, which
 * extends this.
 */
public interface FileObjectService {

  /**
   * find by given id
   *
   * @param idOrFilename
   * @return
   */
  FileObject findById(String idOrFilename);

  /**
   * find by given filename
   *
   * @param filename
   * @return
   */
  FileObject findByFinalFilename(String filename);

  /**
   * find all histories by given id
   * @param id
   * @return
   */
  List<FileObjectHistory> findHistoryById(String id);
}
